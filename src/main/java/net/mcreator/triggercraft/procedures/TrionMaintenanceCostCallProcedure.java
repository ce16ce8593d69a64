/*
 * Charges an entity's Trion for upkeep, on the server side only. The cost is first reduced by the
 * TRION_EFFICIENCY attribute. It is then subtracted from current Trion and added to the daily
 * total, and the recovery grace is set to 40.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class TrionMaintenanceCostCallProcedure {
	public static void execute(LevelAccessor world, Entity entity, double maintenanceCost) {
		if (entity == null)
			return;
		double cost = 0;
		if (!world.isClientSide()) {
			// Each efficiency point removes 4% of the cost, so a cost of 10 with efficiency 5
			// becomes 10 × 0.8 = 8. An entity without the attribute pays the full cost.
			cost = maintenanceCost * (1 - (((entity instanceof LivingEntity _livEnt ? _livEnt.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_EFFICIENCY) : false)
					? (entity instanceof LivingEntity _entGetAttr77 ? _entGetAttr77.getAttribute(TriggercraftModAttributes.TRION_EFFICIENCY).getValue() : 0)
					: 0) * 0.04));
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.TrionConsumptionRecoveryGrace = 40;
				_vars.TrionCurrent = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent - cost;
				_vars.totalDailyTrionUsed = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).totalDailyTrionUsed + cost;
				_vars.markSyncDirty();
			}
		}
	}
}

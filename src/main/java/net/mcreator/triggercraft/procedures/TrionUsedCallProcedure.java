/*
 * Charges a use of trion: the pending spent amount is divided by the TRION_EFFICIENCY attribute
 * and subtracted from current trion. The recovery grace is then set from the charged amount.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TrionUsedCallProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double totalTrionSpent = 0;
		// Higher efficiency lowers the cost, so a spend of 10 at efficiency 2 charges 5.
		totalTrionSpent = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).currentTrionSpent
				/ (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_EFFICIENCY)
						? _livEnt1.getAttribute(TriggercraftModAttributes.TRION_EFFICIENCY).getValue()
						: 0.0);
		{
			TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			_vars.TrionCurrent = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent - totalTrionSpent;
			// That charge of 5 gives a grace of 8 + 2.5 = 10.5, and any charge of 384 or more hits
			// the 200 cap.
			_vars.TrionConsumptionRecoveryGrace = Math.clamp(8 + (totalTrionSpent * 0.5), 0, 200);
			_vars.markSyncDirty();
		}
	}
}

/*
 * Computes the trion cost of activating the trigger. When the trigger is not active yet and trion
 * exceeds that cost, it also deducts the cost. The cost is returned in every non-null case.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TriggerActivationTrionCostProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double trionCost = 0;
		// Each point of trion efficiency cuts the cost by 4%: with efficiency 5 the cost is 10 ×
		// (1 − 0.2) = 8, and an entity without the attribute pays the full 10.
		trionCost = 10 * (1 - (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_EFFICIENCY) ? _livEnt
				.getAttribute(TriggercraftModAttributes.TRION_EFFICIENCY).getValue() : 0) * 0.04);
		// This only deducts trion when there is strictly more than the cost; it never changes
		// TriggerActivated itself.
		if (!(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionCurrent > trionCost) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.TrionCurrent = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionCurrent - trionCost;
				_vars.markSyncDirty();
			}
		}
		return trionCost;
	}
}

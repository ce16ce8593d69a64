/*
 * Turns the entity's TrionCurrent, as a percentage of its TRION_MAX attribute, into a number that
 * is 0 at full trion and 81 at empty.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TrionBodyHealthFrameIndexProcedure {

	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double trionBodyHPPercent = 0;
		double finalReturnValue = 0;
		trionBodyHPPercent = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionCurrent
				/ (entity instanceof LivingEntity _livingEntity0 && _livingEntity0.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_MAX) ? _livingEntity0.getAttribute(TriggercraftModAttributes.TRION_MAX).getValue() : 0) * 100;
		// Example: 50 of 200 trion is 25%, and floor(25 × 81 / 100) = floor(20.25) = 20, so the
		// result is 61.
		finalReturnValue = 81 - Math.floor(trionBodyHPPercent * 81 / 100);
		return finalReturnValue;
	}
}

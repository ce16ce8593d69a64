/*
 * Returns an ability's trion cost reduced by the entity's TRION_EFFICIENCY attribute at 4% per
 * point; for example, base 50 with efficiency 5 gives 50 × (1 − 0.2) = 40. Client-side calls and
 * null entities get 0.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class AbilityTrionActivationCostProcedure {
	public static double execute(LevelAccessor world, Entity entity, double abilityTrionCost) {
		if (entity == null)
			return 0;
		double trionCost = 0;
		if (!world.isClientSide()) {
			trionCost = abilityTrionCost * (1 - 0.04 * (entity instanceof LivingEntity _livingEntity1 && _livingEntity1.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_EFFICIENCY)
					? _livingEntity1.getAttribute(TriggercraftModAttributes.TRION_EFFICIENCY).getValue()
					: 0));
		}
		return trionCost;
	}
}

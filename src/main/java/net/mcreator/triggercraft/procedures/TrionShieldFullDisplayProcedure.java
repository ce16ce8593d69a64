/*
 * True above 80% of maximum health. Because non-living entities compute -1 / -1 = 100%, they
 * always show the full state.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TrionShieldFullDisplayProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double PercentageHealth = 0;
		PercentageHealth = ((double) (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) * 100;
		return PercentageHealth > 80;
	}
}

/*
 * Replaces the entity's velocity with a straight-up speed of 2, dropping any horizontal motion;
 * null is ignored.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class GrasshopperMotionProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.setDeltaMovement(new Vec3(0, 2, 0));
	}
}

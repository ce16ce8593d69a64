/*
 * Runs on each flight tick of an asteroid projectile and hands it to the Trion path controller
 * with path type 1, which fires it straight along the shooter's look direction.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class AsteroidWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;

		TrionProjectileFlyingPathControllerProcedure.execute(world, x, y, z, entity, immediatesourceentity, 1);
	}
}

package net.mcreator.triggercraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class AsteroidWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		double projectileSpeed = 0;
		double distanceForwards = 0;
		double forwardX = 0;
		double forwardZ = 0;
		double projectileCenterX = 0;
		double projectileCenterY = 0;
		double projectileCenterZ = 0;
		boolean followingPlayer = false;

		TrionProjectileFlyingPathControllerProcedure.execute(world, x, y, z, entity, immediatesourceentity, 1);
	}
}

/*
 * Adds one spark particle at (x, y, z) on each call and ages the projectile through
 * trionProjectileLifeTime in its persistent data, firing the impact visuals (variant 2) once.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class GunnerTrionProjectileWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		if (world instanceof ServerLevel _level)
			_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), x, y, z, 1, 0.1, 0.1, 0.1, 0.04);
		// The counter stops at 60, so the == 60 check is true only on the call that reaches 60,
		// and the visuals never repeat.
		if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0.0) < 60) {
			{
				Entity _ent = immediatesourceentity;
				_ent.getPersistentData().putDouble("trionProjectileLifeTime", (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0.0) + 1));
			}
			if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0.0) == 60) {
				TrionProjectileImpactVisualsProcedure.execute(world, immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(),
						immediatesourceentity, entity, 2);
			}
		}
	}
}

/*
 * Runs per flight tick of a projectile. It emits an ink particle at x, y, z and counts the
 * projectile's age in its persistent data under trionProjectileLifeTime. When the count reaches
 * 120, it runs the impact visuals at the projectile's position with the shooter, then discards the
 * projectile on the server.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class LeadBulletFlyTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		if (world instanceof ServerLevel _level)
			_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.INKY_SUBSTANCE.get()), x, y, z, 1, 0.1, 0.1, 0.1,
					0.04);
		// A missing key reads as 0. The count stops rising at 120, so the expiry branch runs
		// exactly once. For example, a fresh projectile reaches 120 on its 120th call.
		if ((immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0)) < 120) {
			immediatesourceentity.getPersistentData()
					.putDouble("trionProjectileLifeTime", (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) + 1));
			if ((immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0)) == 120) {
				TrionProjectileImpactVisualsProcedure.execute(world, immediatesourceentity.getX(), immediatesourceentity.getY(),
						immediatesourceentity.getZ(), immediatesourceentity, entity, 5);
				if (!immediatesourceentity.level().isClientSide())
					immediatesourceentity.discard();
			}
		}
	}
}

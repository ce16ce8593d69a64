/*
 * Emits four trion line particles at the bullet's position on each call and counts up its lifetime
 * in persistent data, so the bullet lasts 100 ticks.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class IbisTrionBulletFlyTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		if (world instanceof ServerLevel _level)
			_level.sendParticles((SimpleParticleType) TriggercraftModParticleTypes.TRION_LINE.get(), x, y, z, 4, 0.1, 0.1, 0.1, 0.04);
		// The counter stops at 100, so the discard is reached only once, and only on the server.
		if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) < 100) {
			immediatesourceentity.getPersistentData().putDouble("trionProjectileLifeTime", (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) + 1));
			if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) == 100) {
				if (!immediatesourceentity.level().isClientSide())
					immediatesourceentity.discard();
			}
		}
	}
}

/*
 * Drives a straight-flying projectile fired by entity: the first call fixes its direction, and
 * later calls keep it moving. On the first call, flagged by shotForward in the projectile's
 * persistent data, it adds camera shake to the shooter and stores the shooter's look direction as
 * projectileDirX/Y/Z. Later calls emit trail particles and age the projectile toward a one-time
 * impact visual. They also overwrite its velocity with the stored direction times 0.8.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class GunnerTrionProjectileMeteorTypeFlyTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		double projectileSpeed = 0;
		// Gravity is switched off on every call, so the stored direction alone decides the path.
		immediatesourceentity.setNoGravity(true);
		if (!immediatesourceentity.getPersistentData().getBooleanOr("shotForward", false)) {
			{
				Entity _ent = immediatesourceentity;
				_ent.getPersistentData().putBoolean("shotForward", true);
			}
			{
				// Adds 22 to the shooter's cameraShake and marks the variables for syncing; this
				// runs only on the first call.
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.cameraShake = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).cameraShake + 22);
				_vars.markSyncDirty();
			}
			{
				Entity _ent = immediatesourceentity;
				// getLookAngle gives a unit vector, so the stored direction has length 1 and the
				// velocity set below has magnitude 0.8.
				_ent.getPersistentData().putDouble("projectileDirX", entity.getLookAngle().x);
			}
			{
				Entity _ent = immediatesourceentity;
				_ent.getPersistentData().putDouble("projectileDirY", entity.getLookAngle().y);
			}
			{
				Entity _ent = immediatesourceentity;
				_ent.getPersistentData().putDouble("projectileDirZ", entity.getLookAngle().z);
			}
		} else {
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_LINE.get()), x, y, z, 2, 0.3, 0.3, 0.3, 0.04);
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), x, y, z, 3, 0.3, 0.3, 0.3, 0.04);
			// Mth.nextInt includes both bounds, so each call sends 0 or 1 gas particles.
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_GAS.get()), x, y, z,
						Mth.nextInt(RandomSource.create(), 0, 1), 0.3, 0.3, 0.3, 0.04);
			// Lifetime stops at 100; the impact visuals (variant 3) fire once, on the call that
			// reaches 100.
			if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0.0) < 100) {
				{
					Entity _ent = immediatesourceentity;
					_ent.getPersistentData().putDouble("trionProjectileLifeTime", (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0.0) + 1));
				}
				if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0.0) == 100) {
					TrionProjectileImpactVisualsProcedure.execute(world, immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(),
							immediatesourceentity, entity, 3);
				}
			}
			projectileSpeed = 0.8;
			// setDeltaMovement replaces any other change to the motion on each call, keeping speed
			// and direction constant; the first call sets no velocity at all.
			immediatesourceentity.setDeltaMovement(new Vec3(immediatesourceentity.getPersistentData().getDoubleOr("projectileDirX", 0.0) * projectileSpeed,
					immediatesourceentity.getPersistentData().getDoubleOr("projectileDirY", 0.0) * projectileSpeed,
					immediatesourceentity.getPersistentData().getDoubleOr("projectileDirZ", 0.0) * projectileSpeed));
		}
	}
}

/*
 * Moves a Trion projectile each tick through two phases that are stored in the projectile's
 * persistent data. In the first phase it hovers in a formation in front of its shooter. Holding
 * the trigger while asteroidSpawnCool is below 1 sets "shotForward". After a random countdown the
 * projectile fires, either straight along the captured look direction (path type 1) or upward and
 * then homing on the nearest living entity (path type 2). One lifetime counter, shared by both
 * phases, decides when the impact visuals run.
 */
package net.mcreator.triggercraft.procedures;

import java.util.Comparator;

import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TrionProjectileFlyingPathControllerProcedure {
	/**
	 * entity is the shooter and must carry the PLAYER_VARIABLES attachment, and
	 * immediatesourceentity is the projectile. For a flightPathType other than 1 or 2, this method
	 * leaves a fired projectile's motion alone.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity, double flightPathType) {
		if (entity == null || immediatesourceentity == null)
			return;
		boolean followingPlayer = false;
		double projectileCenterX = 0;
		double projectileCenterY = 0;
		double projectileCenterZ = 0;
		double forwardZ = 0;
		double forwardX = 0;
		double projectileSpeed = 0;
		double distanceForwards = 0;

		Entity entityTarget = null;
		// Until the trigger sets this flag, the else branch keeps the projectile in formation.
		if (immediatesourceentity.getPersistentData().getBooleanOr("shotForward", false)) {
			if (immediatesourceentity.getPersistentData().getDoubleOr("randomStartupShoot", 0) > 0) {
				// This is the startup countdown, one step per tick. For example, starting from 3,
				// the ticks that reach 2 and 1 keep hovering, and the tick that reaches 0 fires.
				immediatesourceentity.getPersistentData().putDouble("randomStartupShoot", (immediatesourceentity.getPersistentData().getDoubleOr("randomStartupShoot", 0) - 1));
				if (immediatesourceentity.getPersistentData().getDoubleOr("randomStartupShoot", 0) < 1) {
					{
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trion_projectile_shoot")), SoundSource.NEUTRAL, (float) 0.7, (float) 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trion_projectile_shoot")), SoundSource.NEUTRAL,
										(float) 0.7, (float) 1, false);
							}
						}
					}
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						// Each projectile adds 8 to the shooter's camera shake once, on the tick
						// it fires.
						_vars.cameraShake = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).cameraShake + 8;
						_vars.markSyncDirty();
					}
					if (flightPathType == 1) {
						// The look direction is captured once, so the flight stays straight even
						// if the shooter turns afterwards.
						immediatesourceentity.getPersistentData().putDouble("projectileDirX", entity.getLookAngle().x);
						immediatesourceentity.getPersistentData().putDouble("projectileDirY", entity.getLookAngle().y);
						immediatesourceentity.getPersistentData().putDouble("projectileDirZ", entity.getLookAngle().z);
					} else if (flightPathType == 2) {
						// Mth.nextInt(…, 0, 0) returns 0. So this keeps the horizontal velocity
						// and sets the vertical velocity to 0.4, launching the projectile upward
						// before homing starts.
						immediatesourceentity
								.setDeltaMovement(new Vec3((immediatesourceentity.getDeltaMovement().x() + Mth.nextInt(RandomSource.create(), 0, 0)), (0.4 + Mth.nextInt(RandomSource.create(), 0, 0)),
										(immediatesourceentity.getDeltaMovement().z() + Mth.nextInt(RandomSource.create(), 0, 0))));
					}
				} else {
					// The countdown is still running, so the projectile keeps hovering this tick.
					followingPlayer = true;
				}
			} else {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(TriggercraftModParticleTypes.TRION_LINE.get(), x, y, z, 1, 0.1, 0.1, 0.1, 0.04);
				// The counter stops at 40, so the impact visuals below fire exactly once, on the
				// tick it reaches 40.
				if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) < 40) {
					immediatesourceentity.getPersistentData().putDouble("trionProjectileLifeTime", (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) + 1));
					if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) == 40) {
						TrionProjectileImpactVisualsProcedure.execute(world, immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(), immediatesourceentity, entity, 0);
					}
				}
				if (flightPathType == 1) {
					projectileSpeed = 2.1;
					// The stored unit direction times 2.1 gives 2.1 blocks per tick. The velocity
					// is rewritten every tick, so the speed stays constant.
					immediatesourceentity.setDeltaMovement(new Vec3((immediatesourceentity.getPersistentData().getDoubleOr("projectileDirX", 0) * projectileSpeed),
							(immediatesourceentity.getPersistentData().getDoubleOr("projectileDirY", 0) * projectileSpeed), (immediatesourceentity.getPersistentData().getDoubleOr("projectileDirZ", 0) * projectileSpeed)));
				} else if (flightPathType == 2) {
					// Home in on the nearest living entity other than the shooter
					entityTarget = findEntityInWorldRange(world, LivingEntity.class, x, y, z, 50, entity);
					if (entityTarget != null) {
						if (entityTarget != entity) {
							projectileSpeed = 0.04;
							// The pull is added to the existing velocity, so it builds up over
							// ticks. For example, a target 10 blocks east adds 0.4 to the x
							// velocity on this tick.
							immediatesourceentity.setDeltaMovement(new Vec3((immediatesourceentity.getDeltaMovement().x() + ((entityTarget.getX() - immediatesourceentity.getX()) * projectileSpeed)),
									(immediatesourceentity.getDeltaMovement().y() + ((entityTarget.getY() - immediatesourceentity.getY()) * projectileSpeed)),
									(immediatesourceentity.getDeltaMovement().z() + ((entityTarget.getZ() - immediatesourceentity.getZ()) * projectileSpeed))));
						}
					}
				}
			}
		} else {
			followingPlayer = true;
			// Firing needs the trigger held and the spawn cooldown below 1. It also clears
			// asteroidUsed.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerHoldActivatorHold && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).asteroidSpawnCool < 1) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.asteroidUsed = false;
					_vars.markSyncDirty();
				}
				immediatesourceentity.getPersistentData().putBoolean("shotForward", true);
			}
		}
		if (followingPlayer) {
			// This runs once, on the first hover tick, which is always before the countdown is
			// read. Mth.nextInt is inclusive, so each offset is -1, 0 or 1, the startup delay is 1
			// to 15 ticks, and the inactive-trigger lifetime is 2 to 15.
			if (!immediatesourceentity.getPersistentData().getBooleanOr("firstSpawn", false)) {
				immediatesourceentity.getPersistentData().putBoolean("firstSpawn", true);
				immediatesourceentity.getPersistentData().putDouble("offsetX", Mth.nextInt(RandomSource.create(), -1, 1));
				immediatesourceentity.getPersistentData().putDouble("offsetY", Mth.nextInt(RandomSource.create(), -1, 1));
				immediatesourceentity.getPersistentData().putDouble("offsetZ", Mth.nextInt(RandomSource.create(), -1, 1));
				immediatesourceentity.getPersistentData().putDouble("randomStartupShoot", Mth.nextInt(RandomSource.create(), 1, 15));
				immediatesourceentity.getPersistentData().putDouble("randomLifeTimeInactiveTrigger", Mth.nextInt(RandomSource.create(), 2, 15));
			}
			distanceForwards = 2.6;
			// Formation types 0 and 1 place the center only along the look direction. Higher types
			// also push it 2.6 blocks forward along the shooter's horizontal facing.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType <= 1) {
				forwardX = 0;
				forwardZ = 0;
			} else {
				// For example, yaw 0 gives forwardX 0 and forwardZ 1 (facing +Z), and yaw 90 gives
				// forwardX -1 and forwardZ 0.
				forwardX = (Math.sin(Math.toRadians(entity.getYRot()))) * -1;
				forwardZ = (Math.cos(Math.toRadians(entity.getYRot())));
			}
			// The center is 2 blocks along the look vector from a point 1.8 blocks above the
			// shooter's feet.
			projectileCenterX = (entity.getX()) + (forwardX * distanceForwards) + (entity.getLookAngle().x * 2);
			projectileCenterY = (entity.getY()) + 1.8 + (entity.getLookAngle().y * 2);
			projectileCenterZ = (entity.getZ()) + (forwardZ * distanceForwards) + (entity.getLookAngle().z * 2);
			// Formation type controls how far the projectiles spread around the center point
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 0) {
				// Formation types outside 0 to 4 leave the stored multiplier unchanged. If it was
				// never set, it reads as 0 and every projectile collapses onto the center.
				immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 0.05);
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 1) {
				immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 0.35);
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 2) {
				immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 0.8);
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 3) {
				immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 1.5);
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 4) {
				immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 2.6);
			}
			// Each tick the projectile closes 5% of the gap to its slot. For example, a slot 4
			// blocks away gives 0.2 blocks per tick, so the motion eases in as it gets closer.
			immediatesourceentity.setDeltaMovement(new Vec3(
					((projectileCenterX + (immediatesourceentity.getPersistentData().getDoubleOr("offsetX", 0) * immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileFormationMultiplier", 0))) - immediatesourceentity.getX())
							* 0.05,
					((projectileCenterY + (immediatesourceentity.getPersistentData().getDoubleOr("offsetY", 0) * immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileFormationMultiplier", 0))) - immediatesourceentity.getY())
							* 0.05,
					((projectileCenterZ + (immediatesourceentity.getPersistentData().getDoubleOr("offsetZ", 0) * immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileFormationMultiplier", 0))) - immediatesourceentity.getZ())
							* 0.05));
		}
		// The same lifetime counter is used here: while the shooter's trigger is not activated,
		// the projectile ages one tick per call. The impact visuals run when the counter reaches
		// the projectile's random inactive limit. Ticks counted here also count toward the 40-tick
		// flight limit.
		if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) < immediatesourceentity.getPersistentData().getDoubleOr("randomLifeTimeInactiveTrigger", 0)) {
			if (!(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated) {
				immediatesourceentity.getPersistentData().putDouble("trionProjectileLifeTime", (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) + 1));
				if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) == immediatesourceentity.getPersistentData().getDoubleOr("randomLifeTimeInactiveTrigger", 0)) {
					TrionProjectileImpactVisualsProcedure.execute(world, immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(), immediatesourceentity, entity, 0);
				}
			}
		}
		{
			// The cooldown is rewritten to 15 on every call, so it cannot drop below 15 while any
			// of the shooter's projectiles is ticking through here.
			TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			_vars.AsteriodCooldown = 15;
			_vars.markSyncDirty();
		}
	}

	/**
	 * The search box has side length range and is centered on the point, so a range of 50 covers
	 * ±25 on each axis. The shooter is excluded, the rest are sorted by squared distance, and the
	 * method returns the nearest, or null if none is found.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range, Entity shooter) {
		return world.getEntitiesOfClass(clazz, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> e != shooter).stream().sorted(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).findFirst()
				.orElse(null);
	}
}

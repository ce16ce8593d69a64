/*
 * Runs each server-side call for one projectile (immediatesourceentity) owned by a shooter
 * (entity), using the projectile's persistent data as its state between calls. Until the flag
 * "shotForward" is set, the projectile hovers in a formation slot ahead of the shooter. Holding
 * trigger 14 with viperSpawnCool below 1 sets the flag. A random countdown then runs out, fixing a
 * launch direction from the shooter's look. From then on the projectile flies along that
 * direction, can be re-aimed while the trigger is held, or homes on a nearby target while the
 * shooter sneaks.
 */
package net.mcreator.triggercraft.procedures;

import java.util.Comparator;

import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ViperFlyTickProcedure {
	/**
	 * The world and shooter drive all behaviour; x, y, z is used as the projectile's position for
	 * sounds, particles and the target search.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		Entity entityTarget = null;
		double projectileCenterX = 0.0;
		double projectileCenterY = 0.0;
		double projectileCenterZ = 0.0;
		double forwardZ = 0.0;
		double forwardX = 0.0;
		double projectileSpeed = 0.0;
		double distanceForwards = 0.0;
		double projectileDX = 0.0;
		double projectileDY = 0.0;
		double projectileDZ = 0.0;
		double projectileLength = 0.0;
		boolean followingPlayer = false;
		boolean viperFollow = false;
		// Every change below, including the cooldown at the end, happens only on the server.
		if (!world.isClientSide()) {
			if ((immediatesourceentity.getPersistentData().getBooleanOr("shotForward", false))) {
				// Launch countdown: randomStartupShoot starts at 1..15 (set on first spawn), so
				// each projectile fires 1 to 15 calls after the launch flag, staggering a volley.
				if ((immediatesourceentity.getPersistentData().getDoubleOr("randomStartupShoot", 0)) > 0) {
					immediatesourceentity.getPersistentData().putDouble("randomStartupShoot",
							((immediatesourceentity.getPersistentData().getDoubleOr("randomStartupShoot", 0)) - 1));
					// This is the firing call. The launch sound, camera shake and direction happen
					// once, and no velocity is set this call because followingPlayer stays false.
					if ((immediatesourceentity.getPersistentData().getDoubleOr("randomStartupShoot", 0)) < 1) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trion_projectile_shoot")), SoundSource.NEUTRAL,
										0.5f, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trion_projectile_shoot")),
										SoundSource.NEUTRAL, 0.5f, 1, false);
							}
						}
						{
							TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
							_vars.cameraShake = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).cameraShake + 0.3;
							_vars.markSyncDirty();
						}
						// The stored direction starts as the unit look vector, so plain flight
						// moves 0.8 blocks per call.
						immediatesourceentity.getPersistentData().putDouble("directionX", entity.getLookAngle().x);
						immediatesourceentity.getPersistentData().putDouble("directionY", entity.getLookAngle().y);
						immediatesourceentity.getPersistentData().putDouble("directionZ", entity.getLookAngle().z);
					} else {
						// While still counting down, the projectile keeps holding its formation
						// slot.
						followingPlayer = true;
					}
				} else {
					if (world instanceof ServerLevel _level)
						_level.sendParticles(TriggercraftModParticleTypes.MATERIALIZED_TRION_SPARK.get(), x, y, z, 1, 0, 0, 0, 0);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(TriggercraftModParticleTypes.TRION_SPARK.get(), x, y, z, 1, 0, 0, 0, 0.01);
					// Flight lifetime caps at 180. Impact visuals fire only on the call that
					// reaches exactly 180, then the counter stops growing here.
					if ((immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0)) < 180) {
						immediatesourceentity.getPersistentData().putDouble("trionProjectileLifeTime",
								((immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0)) + 1));
						if ((immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0)) == 180) {
							TrionProjectileImpactVisualsProcedure.execute(world, immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(),
									immediatesourceentity, entity, 2);
						}
					}
					projectileSpeed = 0.8;
					if (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerHoldActivatorHold
							&& (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingMainTrigger
									&& CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 14)
									|| ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingSubTrigger
											&& CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 14)))) {
						// Re-aiming while the trigger is held. The new direction is look × 1.3, so
						// flight speed becomes 0.8 × 1.3 = 1.04. The 0.25 threshold skips re-aims
						// when the look has barely moved, which avoids restarting the cooldown and
						// sound.
						if ((immediatesourceentity.getPersistentData().getDoubleOr("viperTrajectoryCorrectionCooldown", 0)) < 1) {
							if ((new Vec3((immediatesourceentity.getPersistentData().getDoubleOr("directionX", 0)), (immediatesourceentity.getPersistentData().getDoubleOr("directionY", 0)), (immediatesourceentity.getPersistentData().getDoubleOr("directionZ", 0))))
									.distanceTo(new Vec3(entity.getLookAngle().x * 1.3, entity.getLookAngle().y * 1.3, entity.getLookAngle().z * 1.3)) >= 0.25) {
								immediatesourceentity.getPersistentData().putDouble("directionX", (entity.getLookAngle().x * 1.3));
								immediatesourceentity.getPersistentData().putDouble("directionY", (entity.getLookAngle().y * 1.3));
								immediatesourceentity.getPersistentData().putDouble("directionZ", (entity.getLookAngle().z * 1.3));
								immediatesourceentity.getPersistentData().putDouble("viperTrajectoryCorrectionCooldown", 6);
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null,
												BlockPos.containing(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ()),
												BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trion_projectile_shoot")), SoundSource.NEUTRAL,
												0.1f, 1);
									} else {
										_level.playLocalSound(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(),
												BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trion_projectile_shoot")), SoundSource.NEUTRAL,
												0.1f, 1, false);
									}
								}
							}
						} else {
							// The correction cooldown only counts down on calls where this hold
							// condition is true. The homing branch reads the same counter.
							immediatesourceentity.getPersistentData().putDouble("viperTrajectoryCorrectionCooldown",
									((immediatesourceentity.getPersistentData().getDoubleOr("viperTrajectoryCorrectionCooldown", 0)) - 1));
						}
					}
					if (entity.isShiftKeyDown()) {
						// The search area is a cube 11 blocks wide centred on the projectile,
						// reaching 5.5 blocks each way.
						projectileLength = 11;
						// Homing only starts when a living entity other than the shooter is inside
						// the cube. Otherwise the projectile flies straight.
						if ((findEntityInWorldRange(world, LivingEntity.class, x, y, z, projectileLength, entity)) != null) {
							if (!world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(projectileLength / 2),
									e -> true).isEmpty()) {
								// If the nearest player in the cube is the shooter, the nearest
								// non-shooter living entity is chosen. Otherwise the nearest other
								// player wins, even if a mob is closer.
								if (!((findEntityInWorldRange(world, Player.class, x, y, z, projectileLength, null)) != entity)) {
									entityTarget = findEntityInWorldRange(world, LivingEntity.class, x, y, z, projectileLength, entity);
								} else {
									entityTarget = findEntityInWorldRange(world, Player.class, x, y, z, projectileLength, null);
								}
							} else {
								entityTarget = findEntityInWorldRange(world, LivingEntity.class, x, y, z, projectileLength, entity);
							}
							if (entityTarget != entity) {
								if ((immediatesourceentity.getPersistentData().getDoubleOr("viperTrajectoryCorrectionCooldown", 0)) < 1) {
									// The aim point is 0.4 below the target's eye height.
									projectileDX = (entityTarget.getX() - immediatesourceentity.getX());
									projectileDY = (entityTarget.getY() + entityTarget.getEyeHeight() - 0.4 - immediatesourceentity.getY());
									projectileDZ = (entityTarget.getZ() - immediatesourceentity.getZ());
									projectileSpeed = 0.5;
									// Each axis of the gap is halved and clamped to ±0.5. Example:
									// a target 4 blocks away on x gives 4 × 0.5 = 2, clamped to
									// 0.5; a gap of 0.6 gives 0.3. While the cooldown is at 1 or
									// more, velocity is left unchanged from the last call.
									immediatesourceentity.setDeltaMovement(
											new Vec3(Math.clamp(projectileDX * projectileSpeed, (projectileSpeed * -1), projectileSpeed),
													Math.clamp(projectileDY * projectileSpeed, (projectileSpeed * -1), projectileSpeed),
													Math.clamp(projectileDZ * projectileSpeed, (projectileSpeed * -1), projectileSpeed)));
									immediatesourceentity.getPersistentData().putDouble("viperTrajectoryCorrectionCooldown", 7);
								}
							}
						} else {
							viperFollow = true;
						}
					} else {
						viperFollow = true;
					}
					if (viperFollow) {
						// Straight flight along the stored direction at the default speed of 0.8.
						immediatesourceentity.setDeltaMovement(new Vec3(
								((immediatesourceentity.getPersistentData().getDoubleOr("directionX", 0)) * projectileSpeed),
								((immediatesourceentity.getPersistentData().getDoubleOr("directionY", 0)) * projectileSpeed),
								((immediatesourceentity.getPersistentData().getDoubleOr("directionZ", 0)) * projectileSpeed)));
					}
				}
			} else {
				// Before launch, the projectile always follows the shooter.
				followingPlayer = true;
				if ((((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerHoldActivatorHold
						&& (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingMainTrigger
								&& CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 14)
								|| ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingSubTrigger
										&& CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 14))))
						&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).viperSpawnCool < 1) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.viperUsed = false;
						_vars.markSyncDirty();
					}
					immediatesourceentity.getPersistentData().putBoolean("shotForward", true);
				}
			}
			if (followingPlayer) {
				if (!(immediatesourceentity.getPersistentData().getBooleanOr("firstSpawn", false))) {
					immediatesourceentity.getPersistentData().putBoolean("firstSpawn", true);
					// Each offset is an integer from -1 to 1, placing the projectile in one of 27
					// slots of a 3×3×3 grid around the formation centre.
					immediatesourceentity.getPersistentData().putDouble("offsetX", Mth.nextInt(RandomSource.create(), -1, 1));
					immediatesourceentity.getPersistentData().putDouble("offsetY", Mth.nextInt(RandomSource.create(), -1, 1));
					immediatesourceentity.getPersistentData().putDouble("offsetZ", Mth.nextInt(RandomSource.create(), -1, 1));
					immediatesourceentity.getPersistentData().putDouble("randomStartupShoot", Mth.nextInt(RandomSource.create(), 1, 15));
					// The number of calls the projectile survives with the trigger switched off,
					// from 2 to 15, checked at the end of this method.
					immediatesourceentity.getPersistentData().putDouble("randomLifeTimeInactiveTrigger", Mth.nextInt(RandomSource.create(), 2, 15));
				}
				distanceForwards = 2.6;
				// Formation types 0 and 1 centre on the shooter. Higher types push the centre 2.6
				// blocks forward along the body yaw.
				if (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType <= 1)) {
					forwardX = 0;
					forwardZ = 0;
				} else {
					// yaw is in degrees
					forwardX = (Math.sin(Math.toRadians(entity.getYRot())) * (-1));
					forwardZ = Math.cos(Math.toRadians(entity.getYRot()));
				}
				projectileCenterX = (entity.getX() + (forwardX * distanceForwards) + entity.getLookAngle().x * 2);
				// The centre sits 1.8 above the shooter's feet, plus 2 blocks along the look
				// vector.
				projectileCenterY = (entity.getY() + 1.8 + entity.getLookAngle().y * 2);
				projectileCenterZ = (entity.getZ() + (forwardZ * distanceForwards) + entity.getLookAngle().z * 2);
				// The multiplier spreads the grid slots apart, from 0.05 for type 0 to 2.6 for
				// type 4. Other type values keep whatever multiplier was stored earlier, or 0.
				if (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 0)) {
					immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 0.05);
				} else if (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 1)) {
					immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 0.35);
				} else if (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 2)) {
					immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 0.8);
				} else if (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 3)) {
					immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 1.5);
				} else if (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 4)) {
					immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 2.6);
				}
				// Each call moves 5% of the remaining gap to the slot. Example: 10 blocks away
				// gives 0.5 per call, so the projectile eases in and slows as it nears.
				immediatesourceentity.setDeltaMovement(new Vec3(
						(((projectileCenterX
								+ ((immediatesourceentity.getPersistentData().getDoubleOr("offsetX", 0)) * (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileFormationMultiplier", 0))))
								- immediatesourceentity.getX()) * 0.05),
						(((projectileCenterY
								+ ((immediatesourceentity.getPersistentData().getDoubleOr("offsetY", 0)) * (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileFormationMultiplier", 0))))
								- immediatesourceentity.getY()) * 0.05),
						(((projectileCenterZ
								+ ((immediatesourceentity.getPersistentData().getDoubleOr("offsetZ", 0)) * (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileFormationMultiplier", 0))))
								- immediatesourceentity.getZ()) * 0.05)));
			}
			// With the trigger off, the lifetime counter advances here as well. The call that
			// brings it equal to randomLifeTimeInactiveTrigger plays the impact visuals.
			if (((immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0)) < (immediatesourceentity.getPersistentData().getDoubleOr("randomLifeTimeInactiveTrigger", 0)))) {
				if (!((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated)) {
					immediatesourceentity.getPersistentData().putDouble("trionProjectileLifeTime", (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0)) + 1);
					if ((immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0)) == (immediatesourceentity.getPersistentData().getDoubleOr("randomLifeTimeInactiveTrigger", 0))) {
						TrionProjectileImpactVisualsProcedure.execute(world, immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(),
								immediatesourceentity, entity, 2);
					}
				}
			}
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				// Reset to 30 on every server call, so the shooter's viperCooldown holds at 30
				// while any projectile is active.
				_vars.viperCooldown = 30;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the class member nearest (x, y, z) inside a cube of side range, skipping shooter, or
	 * null if there is none. Passing null as shooter excludes nothing.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range, Entity shooter) {
		return world.getEntitiesOfClass(clazz, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> e != shooter).stream()
				.sorted(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).findFirst().orElse(null);
	}
}

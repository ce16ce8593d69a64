/*
 * Runs each server tick for a projectile entity (immediatesourceentity) owned by entity, and keeps
 * all of its state in the projectile's persistent data. While "shotForward" is unset, the
 * projectile hovers in a formation slot in front of the owner. It is launched once the owner holds
 * a trigger whose selected id is 6 and houndSpawnCool is below 1. After a random startup countdown
 * it is fired along the owner's look vector, then ages toward 180 ticks and, from its third flight
 * tick, steers toward the nearest valid target every fourth tick. Each tick it also writes the
 * owner's synced player variables.
 */
package net.mcreator.triggercraft.procedures;

import java.util.Comparator;

import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HoundFlyTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		Entity entityTarget = null;
		double projectileCenterX = 0;
		double projectileCenterY = 0;
		double projectileCenterZ = 0;
		double forwardZ = 0;
		double forwardX = 0;
		double projectileSpeed = 0;
		double distanceForwards = 0;
		double projectileDX = 0;
		double projectileDY = 0;
		double projectileDZ = 0;
		double projectileLength = 0;
		boolean followingPlayer = false;
		// Every step is server-only; the client side does nothing.
		if (!world.isClientSide()) {
			if (immediatesourceentity.getPersistentData().getBooleanOr("shotForward", false)) {
				// Launch delay: a stored value of n fires the projectile on the nth tick after
				// shotForward is set, and the projectile keeps following the owner until then. For
				// example, 3 goes to 2, then 1, then 0, which launches.
				if (immediatesourceentity.getPersistentData().getDoubleOr("randomStartupShoot", 0) > 0) {
					immediatesourceentity.getPersistentData()
							.putDouble("randomStartupShoot", (immediatesourceentity.getPersistentData().getDoubleOr("randomStartupShoot", 0) - 1));
					if (immediatesourceentity.getPersistentData().getDoubleOr("randomStartupShoot", 0) < 1) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trion_projectile_shoot")),
										SoundSource.NEUTRAL, 0.5f, 1f);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trion_projectile_shoot")),
										SoundSource.NEUTRAL, 0.5f, 1f, false);
							}
						}
						{
							TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
							// Each launched projectile adds 0.3 to the owner's cameraShake, so a
							// volley stacks the shake.
							_vars.cameraShake = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).cameraShake + 0.3;
							_vars.markSyncDirty();
						}
						projectileSpeed = 1.3;
						// Sets the launch velocity to the look vector times 1.3, and stores the
						// unscaled direction as the starting heading that homing blends from.
						immediatesourceentity.setDeltaMovement(new Vec3((entity.getLookAngle().x * projectileSpeed), (entity.getLookAngle().y * projectileSpeed), (entity.getLookAngle().z * projectileSpeed)));
						immediatesourceentity.getPersistentData().putDouble("directionX", entity.getLookAngle().x);
						immediatesourceentity.getPersistentData().putDouble("directionY", entity.getLookAngle().y);
						immediatesourceentity.getPersistentData().putDouble("directionZ", entity.getLookAngle().z);
					} else {
						followingPlayer = true;
					}
				} else {
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) TriggercraftModParticleTypes.TRION_LINE.get(), x, y, z, 1, 0.1, 0.1, 0.1, 0.04);
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) TriggercraftModParticleTypes.TRION_SPARK.get(), x, y, z, 1, 0.1, 0.1, 0.1, 0.04);
					// The counter stops at 180, so the impact visuals fire exactly once. The same
					// key is also advanced by the inactive-trigger check further down.
					if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) < 180) {
						immediatesourceentity.getPersistentData().putDouble("trionProjectileLifeTime", (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) + 1));
						if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) == 180) {
							TrionProjectileImpactVisualsProcedure.execute(world, immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(), immediatesourceentity,
									entity, 2);
						}
					}
					// "homing" counts up during the first two flight ticks, so target search
					// begins on the third.
					if (immediatesourceentity.getPersistentData().getDoubleOr("homing", 0) >= 2) {
						projectileLength = 160;
						if (findEntityInWorldRange(world, LivingEntity.class, x, y, z, 160, entity) != null) {
							// Inflating a zero-size box by 80 gives the same 160-wide cube that
							// findEntityInWorldRange searches.
							if (!world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate((projectileLength) / 2), e -> true).isEmpty()) {
								// Players take priority: if the nearest player (the owner
								// included) is someone else, that player is the target even when a
								// nearer non-player exists, and the hound_nontarget tag is not
								// checked for them. Otherwise the nearest living entity other than
								// the owner is used, unless its type carries that tag.
								if (findEntityInWorldRange(world, Player.class, x, y, z, 160, null) != entity) {
									entityTarget = findEntityInWorldRange(world, Player.class, x, y, z, 160, null);
								} else {
									if (!findEntityInWorldRange(world, LivingEntity.class, x, y, z, 160, entity).getType()
											.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("triggercraft:hound_nontarget")))) {
										entityTarget = findEntityInWorldRange(world, LivingEntity.class, x, y, z, 160, entity);
									}
								}
							} else {
								if (!findEntityInWorldRange(world, LivingEntity.class, x, y, z, 160, entity).getType()
										.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("triggercraft:hound_nontarget")))) {
									entityTarget = findEntityInWorldRange(world, LivingEntity.class, x, y, z, 160, entity);
								}
							}
							if (entityTarget != null && entityTarget != entity) {
								// Steering runs only when steererRun is below 1; it then resets to
								// 3 and counts down 3, 2, 1, 0, so steering repeats every fourth
								// tick.
								if (immediatesourceentity.getPersistentData().getDoubleOr("steererRun", 0) < 1) {
									immediatesourceentity.getPersistentData().putDouble("steererRun", 3);
									// 0.3 is used here as a blend factor, not a speed: the stored
									// heading moves 30% of the way toward the unit vector pointing
									// at the target.
									projectileSpeed = 0.3;
									if (entityTarget != null) {
										if (world instanceof ServerLevel _level)
											_level.sendParticles((SimpleParticleType) TriggercraftModParticleTypes.MATERIALIZED_TRION_SPARK.get(), entityTarget.getX(), (entityTarget.getY() + 1),
													entityTarget.getZ(), 1, 0.15, 0.35, 0.15, 0.04);
										projectileDX = (entityTarget.getX() - immediatesourceentity.getX());
										// Aims 1.2 above the target's feet rather than at its
										// base.
										projectileDY = ((entityTarget.getY() + 1.2) - immediatesourceentity.getY());
										projectileDZ = (entityTarget.getZ() - immediatesourceentity.getZ());
									}
									projectileLength = Math.sqrt(Math.pow((projectileDX), 2) + Math.pow((projectileDY), 2) + Math.pow((projectileDZ), 2));
									projectileDX = (projectileDX / projectileLength);
									projectileDY = (projectileDY / projectileLength);
									projectileDZ = (projectileDZ / projectileLength);
									// Example: an old heading of (1,0,0) and a target direction of
									// (0,0,1) give (0.7,0,0.3). The stored heading is left
									// unnormalized and becomes the base for the next blend.
									immediatesourceentity.getPersistentData().putDouble("directionX",
											immediatesourceentity.getPersistentData().getDoubleOr("directionX", 0) + ((projectileDX) - immediatesourceentity.getPersistentData().getDoubleOr("directionX", 0)) * projectileSpeed);
									immediatesourceentity.getPersistentData().putDouble("directionY",
											immediatesourceentity.getPersistentData().getDoubleOr("directionY", 0) + ((projectileDY) - immediatesourceentity.getPersistentData().getDoubleOr("directionY", 0)) * projectileSpeed);
									immediatesourceentity.getPersistentData().putDouble("directionZ",
											immediatesourceentity.getPersistentData().getDoubleOr("directionZ", 0) + ((projectileDZ) - immediatesourceentity.getPersistentData().getDoubleOr("directionZ", 0)) * projectileSpeed);
									// The blended heading is normalized only for the push.
									// Continuing the example, the length is about 0.762, so the
									// push is about (0.551,0,0.236).
									projectileLength = Math.sqrt(Math.pow((immediatesourceentity.getPersistentData().getDoubleOr("directionX", 0)), 2)
											+ Math.pow((immediatesourceentity.getPersistentData().getDoubleOr("directionY", 0)), 2)
											+ Math.pow((immediatesourceentity.getPersistentData().getDoubleOr("directionZ", 0)), 2));
									projectileSpeed = 0.6;
									// push adds to the current velocity instead of replacing it,
									// so each correction bends the existing flight path.
									immediatesourceentity.push(
											(immediatesourceentity.getPersistentData().getDoubleOr("directionX", 0) / projectileLength) * projectileSpeed,
											(immediatesourceentity.getPersistentData().getDoubleOr("directionY", 0) / projectileLength) * projectileSpeed,
											(immediatesourceentity.getPersistentData().getDoubleOr("directionZ", 0) / projectileLength) * projectileSpeed);
								} else {
									immediatesourceentity.getPersistentData().putDouble("steererRun", (immediatesourceentity.getPersistentData().getDoubleOr("steererRun", 0) - 1));
								}
							}
						}
					} else {
						immediatesourceentity.getPersistentData().putDouble("homing", (immediatesourceentity.getPersistentData().getDoubleOr("homing", 0) + 1));
					}
				}
			} else {
				// Before launch the projectile always follows the owner, including on the tick
				// that sets shotForward.
				followingPlayer = true;
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TriggerHoldActivatorHold
						&& ((((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).holdingMainTrigger) && (CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 6))
								|| ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).holdingSubTrigger) && (CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 6)))))
						&& entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).houndSpawnCool < 1) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.houndUsed = false;
						_vars.markSyncDirty();
					}
					immediatesourceentity.getPersistentData().putBoolean("shotForward", true);
				}
			}
			if (followingPlayer) {
				// One-time setup on the first following tick. Mth.nextInt is inclusive, so each
				// offset is -1, 0 or 1, the startup delay is 1 to 15 ticks and the inactive
				// lifetime is 2 to 15 ticks.
				if (!immediatesourceentity.getPersistentData().getBooleanOr("firstSpawn", false)) {
					immediatesourceentity.getPersistentData().putBoolean("firstSpawn", true);
					immediatesourceentity.getPersistentData().putDouble("offsetX", Mth.nextInt(RandomSource.create(), -1, 1));
					immediatesourceentity.getPersistentData().putDouble("offsetY", Mth.nextInt(RandomSource.create(), -1, 1));
					immediatesourceentity.getPersistentData().putDouble("offsetZ", Mth.nextInt(RandomSource.create(), -1, 1));
					immediatesourceentity.getPersistentData().putDouble("randomStartupShoot", Mth.nextInt(RandomSource.create(), 1, 15));
					immediatesourceentity.getPersistentData().putDouble("randomLifeTimeInactiveTrigger", Mth.nextInt(RandomSource.create(), 2, 15));
				}
				distanceForwards = 2.6;
				// Formation types 0 and 1 centre the cluster on the owner. Higher types push it
				// 2.6 blocks ahead along the horizontal facing: -sin(yaw), cos(yaw), so a yaw of 0
				// gives (0,1), pointing toward +Z.
				if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).trionProjectileFormationType <= 1) {
					forwardX = 0;
					forwardZ = 0;
				} else {
					forwardX = Math.sin(Math.toRadians(entity.getYRot())) * -1;
					forwardZ = Math.cos(Math.toRadians(entity.getYRot()));
				}
				// The slot centre sits 2 blocks along the look vector from a point 1.8 above the
				// owner's feet.
				projectileCenterX = (entity.getX()) + (forwardX) * distanceForwards + entity.getLookAngle().x * 2;
				projectileCenterY = (entity.getY() + 1.8) + entity.getLookAngle().y * 2;
				projectileCenterZ = (entity.getZ()) + (forwardZ) * distanceForwards + entity.getLookAngle().z * 2;
				// The multiplier spreads the -1..1 offsets. A type outside 0–4 leaves the
				// previously stored value, which is 0 if none was ever stored and collapses every
				// projectile onto the centre.
				if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).trionProjectileFormationType == 0) {
					immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 0.05);
				} else if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).trionProjectileFormationType == 1) {
					immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 0.35);
				} else if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).trionProjectileFormationType == 2) {
					immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 0.8);
				} else if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).trionProjectileFormationType == 3) {
					immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 1.5);
				} else if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).trionProjectileFormationType == 4) {
					immediatesourceentity.getPersistentData().putDouble("trionProjectileFormationMultiplier", 2.6);
				}
				// Velocity is replaced each tick by 5% of the gap to the slot, which eases the
				// projectile in. For example, a slot 4 blocks away in X gives 0.2 on that axis.
				immediatesourceentity.setDeltaMovement(new Vec3(
						(((projectileCenterX + immediatesourceentity.getPersistentData().getDoubleOr("offsetX", 0) * immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileFormationMultiplier", 0))
								- immediatesourceentity.getX()) * 0.05),
						(((projectileCenterY + immediatesourceentity.getPersistentData().getDoubleOr("offsetY", 0) * immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileFormationMultiplier", 0))
								- immediatesourceentity.getY()) * 0.05),
						(((projectileCenterZ + immediatesourceentity.getPersistentData().getDoubleOr("offsetZ", 0) * immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileFormationMultiplier", 0))
								- immediatesourceentity.getZ()) * 0.05)));
			}
			// This check runs in every state. While the owner's TriggerActivated is false, the
			// shared lifetime counter advances until it equals randomLifeTimeInactiveTrigger, and
			// the impact visuals fire on that tick. In flight, this can advance the counter by two
			// per tick.
			if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) < immediatesourceentity.getPersistentData().getDoubleOr("randomLifeTimeInactiveTrigger", 0)
					&& !(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TriggerActivated)) {
				immediatesourceentity.getPersistentData().putDouble("trionProjectileLifeTime", (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) + 1));
				if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) == immediatesourceentity.getPersistentData().getDoubleOr("randomLifeTimeInactiveTrigger", 0)) {
					TrionProjectileImpactVisualsProcedure.execute(world, immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(), immediatesourceentity, entity, 2);
				}
			}
			{
				// Rewritten on every server tick that this procedure runs, so houndCooldown reads
				// 30 for as long as any projectile is ticking.
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.houndCooldown = 30;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the entity of the given class nearest to (x,y,z) by squared distance, inside a cube
	 * of side range centred on that point and excluding shooter. Passing null as shooter excludes
	 * nothing, and the result is null when the cube holds no match.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range, Entity shooter) {
		return world.getEntitiesOfClass(clazz, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> e != shooter).stream().sorted(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).findFirst()
				.orElse(null);
	}
}

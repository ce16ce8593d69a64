/*
 * Steers one projectile (immediatesourceentity) for its owner (entity), on the server only,
 * keeping all of the projectile's state in its persistent NBT. Before launch, the projectile eases
 * toward a hover point near the owner, spread by a random per-projectile offset scaled by the
 * formation multiplier. A qualifying trigger hold sets "shotForward". After that, the random
 * "randomStartupShoot" countdown runs, and when it ends the code plays a sound, adds camera shake
 * and records the owner's look direction. From the next call on, the projectile flies along that
 * direction at a fixed speed and emits particles. Every call also resets the owner's
 * AsteriodCooldown to 15.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class AsteroidFlyTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		// Both entities are read and written below, so a missing one ends the call with no
		// changes.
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
		// Client-side calls do nothing, so all NBT and player-variable changes happen only on the
		// server.
		if (!world.isClientSide()) {
			if (immediatesourceentity.getPersistentData().getBooleanOr("shotForward", false)) {
				// Countdown phase: the value starts at 1..15 (set at first spawn) and drops by one
				// per call. For example, a start value of 3 goes 2 (hover), 1 (hover), 0 (launch),
				// and on the fourth call the check fails and flight begins.
				if (immediatesourceentity.getPersistentData().getDoubleOr("randomStartupShoot", 0) > 0) {
					{
						CompoundTag _tag = immediatesourceentity.getPersistentData();
						_tag.putDouble("randomStartupShoot", immediatesourceentity.getPersistentData().getDoubleOr("randomStartupShoot", 0) - 1);
					}
					// Falling below 1 marks the launch call, which happens once because the next
					// call no longer passes the "> 0" check.
					if (immediatesourceentity.getPersistentData().getDoubleOr("randomStartupShoot", 0) < 1) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trion_projectile_shoot")), SoundSource.NEUTRAL, 0.5f, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trion_projectile_shoot")),
										SoundSource.NEUTRAL, 0.5f, 1, false);
							}
						}
						{
							// Adds 0.3 of camera shake to the owner per launched projectile and
							// flags the variables for sync.
							TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
							_vars.cameraShake = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).cameraShake + 0.3;
							_vars.markSyncDirty();
						}
						{
							// The look direction is stored once, so turning the owner after launch
							// does not steer the projectile.
							CompoundTag _tag = immediatesourceentity.getPersistentData();
							_tag.putDouble("projectileDirX", entity.getLookAngle().x);
							_tag.putDouble("projectileDirY", entity.getLookAngle().y);
							_tag.putDouble("projectileDirZ", entity.getLookAngle().z);
						}
					} else {
						// While the countdown is still running, the projectile keeps hovering in
						// formation.
						followingPlayer = true;
					}
				} else {
					// Flight phase: emits one trail particle at the given position on each call.
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_LINE.get()), x, y, z, 1, 0.1, 0.1, 0.1, 0.04);
					// The lifetime counter stops at 40, so impact visuals run exactly once, on the
					// call that reaches 40. The same counter is also advanced by the
					// inactive-trigger check further down.
					if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) < 40) {
						{
							CompoundTag _tag = immediatesourceentity.getPersistentData();
							_tag.putDouble("trionProjectileLifeTime", immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) + 1);
						}
						if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) == 40) {
							TrionProjectileImpactVisualsProcedure.execute(world, immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(),
									immediatesourceentity, entity, 0);
						}
					}
					// Velocity is reassigned on every call, so the speed stays constant. A
					// horizontal look of (1,0,0) gives 2.1 blocks per tick along x.
					projectileSpeed = 2.1;
					immediatesourceentity.setDeltaMovement(new Vec3(immediatesourceentity.getPersistentData().getDoubleOr("projectileDirX", 0) * projectileSpeed,
							immediatesourceentity.getPersistentData().getDoubleOr("projectileDirY", 0) * projectileSpeed,
							immediatesourceentity.getPersistentData().getDoubleOr("projectileDirZ", 0) * projectileSpeed));
				}
			} else {
				// The projectile has not launched yet, so it hovers this call even if the hold
				// below starts the launch.
				followingPlayer = true;
				// Launch needs TriggerHoldActivatorHold, plus either the main trigger or the sub
				// trigger held with selection 5, plus asteroidSpawnCool below 1. When these are
				// met, asteroidUsed is cleared and the countdown starts on the next call.
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerHoldActivatorHold && ((CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 5
						&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingMainTrigger)
						|| (CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 5 && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingSubTrigger))
						&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).asteroidSpawnCool < 1) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.asteroidUsed = false;
						_vars.markSyncDirty();
					}
					{
						CompoundTag _tag = immediatesourceentity.getPersistentData();
						_tag.putBoolean("shotForward", true);
					}
				}
			}
			if (followingPlayer) {
				// One-time setup, guarded by "firstSpawn". Mth.nextInt includes both bounds, so
				// each offset is -1, 0 or 1, the startup delay is 1..15 and the inactive lifetime
				// is 2..15.
				if (!immediatesourceentity.getPersistentData().getBooleanOr("firstSpawn", false)) {
					{
						CompoundTag _tag = immediatesourceentity.getPersistentData();
						_tag.putBoolean("firstSpawn", true);
					}
					{
						CompoundTag _tag = immediatesourceentity.getPersistentData();
						_tag.putDouble("offsetX", Mth.nextInt(RandomSource.create(), -1, 1));
					}
					{
						CompoundTag _tag = immediatesourceentity.getPersistentData();
						_tag.putDouble("offsetY", Mth.nextInt(RandomSource.create(), -1, 1));
					}
					{
						CompoundTag _tag = immediatesourceentity.getPersistentData();
						_tag.putDouble("offsetZ", Mth.nextInt(RandomSource.create(), -1, 1));
					}
					{
						CompoundTag _tag = immediatesourceentity.getPersistentData();
						_tag.putDouble("randomStartupShoot", Mth.nextInt(RandomSource.create(), 1, 15));
					}
					{
						CompoundTag _tag = immediatesourceentity.getPersistentData();
						_tag.putDouble("randomLifeTimeInactiveTrigger", Mth.nextInt(RandomSource.create(), 2, 15));
					}
				}
				// Formation types 0 and 1 center the hover point on the owner. Higher types push
				// it 2.6 blocks along the horizontal facing taken from yaw; for example, yaw 0
				// gives forward (0, 1) on x/z, which is 2.6 blocks toward +Z.
				distanceForwards = 2.6;
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType <= 1) {
					forwardX = 0;
					forwardZ = 0;
				} else {
					forwardX = Math.sin(Math.toRadians(entity.getYRot())) * -1;
					forwardZ = Math.cos(Math.toRadians(entity.getYRot()));
				}
				projectileCenterX = entity.getX() + forwardX * distanceForwards + entity.getLookAngle().x * 2;
				// The center sits 1.8 above the owner's position plus two look-vector lengths.
				projectileCenterY = entity.getY() + 1.8 + entity.getLookAngle().y * 2;
				projectileCenterZ = entity.getZ() + forwardZ * distanceForwards + entity.getLookAngle().z * 2;
				// Types 0..4 map to multipliers from 0.05 to 2.6. Any other type leaves the stored
				// multiplier unchanged, defaulting to 0, which collapses all offsets onto the
				// center.
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 0) {
					{
						CompoundTag _tag = immediatesourceentity.getPersistentData();
						_tag.putDouble("trionProjectileFormationMultiplier", 0.05);
					}
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 1) {
					{
						CompoundTag _tag = immediatesourceentity.getPersistentData();
						_tag.putDouble("trionProjectileFormationMultiplier", 0.35);
					}
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 2) {
					{
						CompoundTag _tag = immediatesourceentity.getPersistentData();
						_tag.putDouble("trionProjectileFormationMultiplier", 0.8);
					}
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 3) {
					{
						CompoundTag _tag = immediatesourceentity.getPersistentData();
						_tag.putDouble("trionProjectileFormationMultiplier", 1.5);
					}
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionProjectileFormationType == 4) {
					{
						CompoundTag _tag = immediatesourceentity.getPersistentData();
						_tag.putDouble("trionProjectileFormationMultiplier", 2.6);
					}
				}
				// Each axis moves 5% of the remaining gap per call, so the projectile slows as it
				// nears the target. A 10-block gap on x gives 0.5, then 0.475 once the gap is 9.5.
				immediatesourceentity.setDeltaMovement(new Vec3(
						(((projectileCenterX + immediatesourceentity.getPersistentData().getDoubleOr("offsetX", 0) * immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileFormationMultiplier", 0))
								- immediatesourceentity.getX())
								* 0.05),
						(((projectileCenterY + immediatesourceentity.getPersistentData().getDoubleOr("offsetY", 0) * immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileFormationMultiplier", 0))
								- immediatesourceentity.getY())
								* 0.05),
						(((projectileCenterZ + immediatesourceentity.getPersistentData().getDoubleOr("offsetZ", 0) * immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileFormationMultiplier", 0))
								- immediatesourceentity.getZ())
								* 0.05)));
			}
			// While the owner's TriggerActivated is false, lifetime counts up to the random 2..15
			// limit, and impact visuals fire on the call where it equals that limit. Both values
			// are whole numbers, so the equality test can match.
			if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) < immediatesourceentity.getPersistentData().getDoubleOr("randomLifeTimeInactiveTrigger", 0)
					&& !(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated) {
				{
					CompoundTag _tag = immediatesourceentity.getPersistentData();
					_tag.putDouble("trionProjectileLifeTime", immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) + 1);
				}
				if (immediatesourceentity.getPersistentData().getDoubleOr("trionProjectileLifeTime", 0) == immediatesourceentity.getPersistentData().getDoubleOr("randomLifeTimeInactiveTrigger", 0)) {
					TrionProjectileImpactVisualsProcedure.execute(world, immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(), immediatesourceentity, entity, 0);
				}
			}
			{
				// Written on every server call, so the cooldown stays at 15 while any projectile
				// is ticking and can only count down after that.
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.AsteriodCooldown = 15;
				_vars.markSyncDirty();
			}
		}
	}
}

/*
 * Plays the aftermath of a projectile hit at (x, y, z), chosen by the numeric effect code. Codes
 * 0, 2 and 3 first clear the shooter's asteroidUsed, houndUsed or meteorUsed flag, and each code
 * then spawns its own particles; codes 3 and 4 also explode and shake nearby players' cameras.
 * Afterwards, every code except 5 plays the Trion impact sound, adds one impact ring and discards
 * the projectile. Code 5 plays a lead bullet sound and leaves the projectile alive, and codes
 * outside 0 to 5 skip the per-code step but still get the shared ending.
 */
package net.mcreator.triggercraft.procedures;

import java.util.Comparator;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TrionProjectileImpactVisualsProcedure {
	/**
	 * Both entities must be non-null. The shooter supplies the player variables and TRION_MAX,
	 * while the immediate source supplies the speed and is the entity that gets discarded.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity, Entity shooterEntity, double effect) {
		if (immediatesourceentity == null || shooterEntity == null)
			return;
		double amount = 0;
		if (effect == 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = shooterEntity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.asteroidUsed = false;
				_vars.markSyncDirty();
			}
			// Particles spawn centred half a block in and one block above the given coordinates,
			// spread 0.4 on each axis; amount serves only as a particle count.
			amount = 12;
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_LINE.get()), x + 0.5, y + 1, z + 0.5, (int) amount, 0.4, 0.4, 0.4, 0.15);
		} else if (effect == 1) {
			// Code 1 resets no flag and only spawns a smaller burst of the same particle.
			amount = 5;
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_LINE.get()), x + 0.5, y + 1, z + 0.5, (int) amount, 0.4, 0.4, 0.4, 0.15);
		} else if (effect == 2) {
			{
				TriggercraftModVariables.PlayerVariables _vars = shooterEntity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.houndUsed = false;
				_vars.markSyncDirty();
			}
			amount = 17;
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), x + 0.5, y + 1, z + 0.5, (int) amount, 0.4, 0.4, 0.4, 0.07);
		} else if (effect == 3) {
			{
				TriggercraftModVariables.PlayerVariables _vars = shooterEntity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.meteorUsed = false;
				_vars.markSyncDirty();
			}
			// Four stacked bursts (ring, lines, gas, sparks), all spread 0.8 around the same
			// centre, come before the explosion.
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.LARGE_IMPACT_TRION_RING.get()), x + 0.5, y + 1, z + 0.5, 1, 0, 0, 0, 0);
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_LINE.get()), x + 0.5, y + 1, z + 0.5, 80, 0.8, 0.8, 0.8, 0);
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_GAS.get()), x + 0.5, y + 1, z + 0.5, 100, 0.8, 0.8, 0.8, 0.11);
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), x + 0.5, y + 1, z + 0.5, 50, 0.8, 0.8, 0.8, 0.15);
			// Power is 5 plus half the projectile speed plus 2 × (max Trion / 100)^1.5, clamped to
			// the range 2–16. Speed 2 and max Trion 100 give 5 + 1 + 2 = 8, while max Trion 400
			// gives 22, which clamps to 16. A source that is not a projectile adds no speed, and
			// with a null source entity the blast has no attributed cause.
			if (world instanceof Level _level && !_level.isClientSide())
				_level.explode(null, x, y, z,
						(float) Math.clamp(5 + (immediatesourceentity instanceof Projectile _projectile ? _projectile.getDeltaMovement().length() : 0) * 0.5
								+ Math.pow((shooterEntity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_MAX)
										? (shooterEntity instanceof LivingEntity _entGetAttr287 ? _entGetAttr287.getAttribute(TriggercraftModAttributes.TRION_MAX).getValue() : 0)
										: 0) / 100, 1.5) * 2,
								2, 16),
						Level.ExplosionInteraction.MOB);
			{
				final Vec3 _center = new Vec3(x, y, z);
				// The inflated box is a 15-block cube, not a sphere, around the unshifted impact
				// point. The distance sort does not change the outcome, since every player inside
				// gets the same update.
				for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(7.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
					if (entityiterator instanceof Player) {
						if (entityiterator instanceof LivingEntity _livEntity) {
							// The fixed id allows at most one shake modifier per player. A repeat
							// hit, or a later code 4 hit with its 0.6 value, leaves the first copy
							// in place.
							AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:meteor_impact_shake"), 0.8, AttributeModifier.Operation.ADD_VALUE);
							if (!_livEntity.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).hasModifier(modifier.id()))
								_livEntity.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).addPermanentModifier(modifier);
						}
						{
							TriggercraftModVariables.PlayerVariables _vars = entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES);
							// Shake accumulates: each code 3 hit adds 4 to whatever cameraShake is
							// already stored.
							_vars.cameraShake = entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES).cameraShake + 4;
							_vars.markSyncDirty();
						}
					}
				}
			}
		} else if (effect == 4) {
			// Code 4 does nothing of its own unless the shooter's base TRION_MAX is at least 70;
			// the explosion below uses the modified value instead.
			if ((shooterEntity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_MAX)
					? (shooterEntity instanceof LivingEntity _entGetAttr345 ? _entGetAttr345.getAttribute(TriggercraftModAttributes.TRION_MAX).getBaseValue() : 0)
					: 0) >= 70) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.LARGE_IMPACT_TRION_RING.get()), x + 0.5, y + 1, z + 0.5, 1, 0.15, 0.15, 0.15, 0);
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), x + 0.5, y + 1, z + 0.5, 32, 0.15, 0.15, 0.15, 0.07);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.CAMPFIRE_SIGNAL_SMOKE, x + 0.5, y + 1, z + 0.5, 50, 0.15, 0.15, 0.15, 0.02);
				// Same formula with a base of 1.2 and a range of 0–12, so speed 2 and max Trion
				// 100 give 1.2 + 1 + 2 = 4.2.
				if (world instanceof Level _level && !_level.isClientSide())
					_level.explode(null, x, y, z,
							(float) Math.clamp(1.2 + (immediatesourceentity instanceof Projectile _projectile ? _projectile.getDeltaMovement().length() : 0) * 0.5
									+ Math.pow((shooterEntity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_MAX)
											? (shooterEntity instanceof LivingEntity _entGetAttr351 ? _entGetAttr351.getAttribute(TriggercraftModAttributes.TRION_MAX).getValue() : 0)
											: 0) / 100, 1.5) * 2,
									0, 12),
							Level.ExplosionInteraction.MOB);
				{
					final Vec3 _center = new Vec3(x, y, z);
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(7.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						if (entityiterator instanceof Player) {
							if (entityiterator instanceof LivingEntity _livEntity) {
								// Shares the code 3 modifier id, so an existing 0.8 copy blocks
								// this 0.6 one.
								AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:meteor_impact_shake"), 0.6, AttributeModifier.Operation.ADD_VALUE);
								if (!_livEntity.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).hasModifier(modifier.id()))
									_livEntity.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).addPermanentModifier(modifier);
							}
							{
								TriggercraftModVariables.PlayerVariables _vars = entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES);
								// Adds 3 per hit instead of 4.
								_vars.cameraShake = entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES).cameraShake + 3;
								_vars.markSyncDirty();
							}
						}
					}
				}
			}
		} else if (effect == 5) {
			// Code 5 spawns a tight ink and gas puff and, unlike every other code, no impact ring.
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.INKY_SUBSTANCE.get()), x + 0.5, y + 1, z + 0.5, 32, 0.05, 0.05, 0.05, 0.12);
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_GAS.get()), x + 0.5, y + 1, z + 0.5, 5, 0.02, 0.02, 0.02, 0.05);
		}
		// Every code except 5, including unknown values, gets the Trion impact sound and one
		// impact ring.
		if (effect != 5) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// A null player in playSound means every nearby player hears it, the shooter
					// included; the client branch plays the sound only locally.
					_level.playSound(null, BlockPos.containing(x + 0.5, y + 0.5, z + 0.5),
							BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trion_projectile_impact")), SoundSource.NEUTRAL, 0.6f, 1f);
				} else {
					_level.playLocalSound(x + 0.5, y + 0.5, z + 0.5, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trion_projectile_impact")),
							SoundSource.NEUTRAL, 0.6f, 1f, false);
				}
			}
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.IMPACT_TRION_RING.get()), x + 0.5, y + 1, z + 0.5, 1, 0, 0, 0, 1);
		} else {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// Code 5 plays the lead bullet sound at the same volume and pitch.
					_level.playSound(null, BlockPos.containing(x + 0.5, y + 0.5, z + 0.5),
							BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:lead-bullet-impact")), SoundSource.NEUTRAL, 0.6f, 1f);
				} else {
					_level.playLocalSound(x + 0.5, y + 0.5, z + 0.5, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:lead-bullet-impact")),
							SoundSource.NEUTRAL, 0.6f, 1f, false);
				}
			}
		}
		// Discarding happens only on the server, and code 5 projectiles are kept alive.
		if (!immediatesourceentity.level().isClientSide()) {
			if (effect != 5) {
				immediatesourceentity.discard();
			}
		}
	}
}

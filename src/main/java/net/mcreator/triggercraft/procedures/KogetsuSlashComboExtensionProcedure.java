/*
 * Performs one sweep of a slash around the caster. It records the slash in the caster's synced
 * variables, then picks a reach and a hit-box width based on whether SenkuuActive is positive. It
 * then advances an angle pair once per arc step and casts a short ray at each step. Each ray
 * samples points every 0.2 blocks, where it draws particles, in Senkuu mode removes soft blocks,
 * and damages and pushes living entities near the point. randomAngleVar picks one of four arc
 * orientations, slashArcSize sets the number of steps, and one hit sound plays at the end if
 * anything was struck.
 */
package net.mcreator.triggercraft.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class KogetsuSlashComboExtensionProcedure {
	/**
	 * randomAngleVar is compared against bands within 0..1. A value outside every band leaves both
	 * angles at 0 with no change per step, so every ray points along +x. slashArcSize is truncated
	 * to an int, so for example 0.9 casts no rays at all.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double randomAngleVar,
			double slashArcSize) {
		if (entity == null)
			return;

		Entity entityEntityToExecute = null;
		// This is set by any damaging hit in any ray and is read only once, after the sweep, to
		// decide whether the hit sound plays.
		boolean hitTrue = false;
		double locateZ = 0;
		// The current distance along the active ray. It starts at 1 and is raised before sampling,
		// so the first sample of each ray lies 1.2 blocks from the origin.
		double distance = 0;
		double slashLength = 0;
		double xorigin = 0;
		double slashWidth = 0;
		double yorigin = 0;
		double zorigin = 0;
		double angle = 0;
		double _speed = 0;
		double locateY = 0;
		double locateX = 0;
		double ranNum = 0;
		double slashStartWidth = 0;
		double angleorigin = 0;
		double _attackModifierSenkuu = 0;
		{
			// slashSuccess is written before any geometry or hit test, so it becomes 6 even when
			// nothing is hit.
			TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			_vars.slashSuccess = 6;
			_vars.markSyncDirty();
		}
		ranNum = randomAngleVar;
		slashLength = slashArcSize;
		entityEntityToExecute = entity;
		// Senkuu mode stretches each ray to about 20 blocks with a 1.5-wide hit box. Otherwise the
		// ray stops just past 2.55, sampling at 1.2, 1.4 … 2.6, which is 8 points per ray, each
		// testing a 0.7-wide box.
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).SenkuuActive > 0) {
			slashStartWidth = 20;
			slashWidth = 1.5;
			if (entityEntityToExecute instanceof LivingEntity _attribEnt) {
				AttributeModifier modifier = new AttributeModifier(
						ResourceLocation.parse("triggercraft:camerashake_senkuu"), 0.7, AttributeModifier.Operation.ADD_VALUE);
				// The id check stops a repeated call from adding the same modifier twice. Nothing
				// in this method removes the modifier, so it stays on the attribute after the
				// call.
				if (!_attribEnt.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).hasModifier(modifier.id())) {
					_attribEnt.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).addPermanentModifier(modifier);
				}
			}
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.cameraShake = 7;
				_vars.markSyncDirty();
			}
			{
				// On the server the sound is broadcast with no excluded player. On a client it is
				// only played locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:senku-activate")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z,
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:senku-activate")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		} else {
			slashStartWidth = 2.55;
			slashWidth = 0.7;
		}
		xorigin = entityEntityToExecute.getX();
		// Every ray starts 1.5 blocks above the entity's position, not at x, y, z.
		yorigin = entityEntityToExecute.getY() + 1.5;
		zorigin = entityEntityToExecute.getZ();
		// Each band sets a starting yaw (angle) and a second angle (angleorigin) relative to the
		// caster's rotation. For example, 0.5 starts behind the caster at yaw+180 with its current
		// pitch, and the loop then sweeps yaw alone, by -10 per step.
		if (ranNum >= 0 && ranNum < 0.4) {
			angle = entityEntityToExecute.getYRot() - 5;
			angleorigin = entityEntityToExecute.getXRot() + 90;
		} else if (ranNum >= 0.4 && ranNum < 0.6) {
			angle = entityEntityToExecute.getYRot() + 180;
			angleorigin = entityEntityToExecute.getXRot();
		} else if (ranNum >= 0.6 && ranNum <= 0.8) {
			angle = entityEntityToExecute.getYRot() + 180;
			angleorigin = entityEntityToExecute.getXRot() + 90;
		} else if (ranNum >= 0.8 && ranNum <= 1.0) {
			angle = entityEntityToExecute.getYRot() + 90;
			angleorigin = entityEntityToExecute.getXRot() - 90;
		}
		distance = 1;
		// The angles advance at the top of every iteration, so even the first ray is already one
		// step past the starting orientation.
		for (int index0 = 0; index0 < (int) slashLength; index0++) {
			if (ranNum >= 0 && ranNum < 0.4) {
				angle = angle + 10;
				angleorigin = angleorigin - 9.12;
			} else if (ranNum >= 0.4 && ranNum < 0.6) {
				angle = angle - 10;
			} else if (ranNum >= 0.6 && ranNum < 0.8) {
				angle = angle - 10;
				angleorigin = angleorigin - 9.12;
			} else if (ranNum >= 0.8 && ranNum <= 1.0) {
				angleorigin = angleorigin + 9.12;
			}
			// In the top band, cos(angleorigin) scales the horizontal part of the direction, so
			// the +9.12 change per step traces an arc through the vertical. The other bands keep
			// horizontal reach equal to distance and only add a vertical offset of distance times
			// sin(-angleorigin).
			if (ranNum >= 0.8 && ranNum <= 1.0) {
				if (ranNum >= 0.8 && ranNum <= 1.0) {
					while (!(distance > slashStartWidth)) {
						distance = distance + 0.2;
						locateX = xorigin + (distance * Math.cos(Math.toRadians(angle)) * Math.cos(Math.toRadians(angleorigin)));
						locateY = yorigin + (distance * Math.sin(Math.toRadians(angleorigin * -1)));
						locateZ = zorigin + (distance * Math.cos(Math.toRadians(angleorigin)) * Math.sin(Math.toRadians(angle)));
						if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).SenkuuActive > 0) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), locateX,
										locateY, locateZ, 1, 0, 0, 0, 0.07);
							// Only non-air blocks with a destroy speed from 0 to 2.8 are removed,
							// and the second test excludes negative values. About 35% of removals
							// also fire the level event with the block's id before the block is
							// set to air.
							if (!world.isEmptyBlock(BlockPos.containing(locateX, locateY, locateZ))
									&& (world.getBlockState(BlockPos.containing(locateX, locateY, locateZ)).getDestroySpeed(world,
											BlockPos.containing(locateX, locateY, locateZ)) <= 2.8
											&& (!(world.getBlockState(BlockPos.containing(locateX, locateY, locateZ)).getDestroySpeed(world,
													BlockPos.containing(locateX, locateY, locateZ)) < 0)))) {
								if (Math.random() <= 0.35)
									world.levelEvent(2001, BlockPos.containing(locateX, locateY, locateZ),
											Block.getId(world.getBlockState(BlockPos.containing(locateX, locateY, locateZ))));
								world.setBlock(BlockPos.containing(locateX, locateY, locateZ), Blocks.AIR.defaultBlockState(), 3);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_LINE.get()), locateX, locateY,
									locateZ, 1, 0, 0, 0, 0);
						{
							Vec3 _center = new Vec3(locateX, locateY, locateZ);
							// This collects every entity touching a cube of side slashWidth
							// centred on the sample point, nearest first. An entity that overlaps
							// several sample points is processed again at each of them, within one
							// ray and across rays.
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(slashWidth / 2),
											e -> true)
									.stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// The caster, non-living entities, and living entities at zero or
								// lower health are all skipped.
								if (!(entityEntityToExecute == entityiterator)
										&& (((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth()
												: -1) > 0)
												&& (entityiterator instanceof LivingEntity))) {
									hitTrue = true;
									// Damage is the caster's ATTACK_DAMAGE value (0 if absent)
									// plus a bonus of 17 in Senkuu mode or 8 without it. Only the
									// bonus is multiplied by 10 when the target's TriggerActivated
									// flag is set. For example, attack 3 in Senkuu mode against a
									// triggered target gives 3 + 170 = 173.
									if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).SenkuuActive > 0)
										_attackModifierSenkuu = 17;
									else
										_attackModifierSenkuu = 8;
									if ((entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES).TriggerActivated))
										_attackModifierSenkuu = _attackModifierSenkuu * 10;
									entityiterator.hurt(new DamageSource(
											world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityEntityToExecute),
											(float) (((entityEntityToExecute
													instanceof LivingEntity _livEnt
													&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
															? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE)
																	.getValue()
															: 0)
													+ _attackModifierSenkuu));
									// Speed is the caster's base ATTACK_KNOCKBACK times (1 minus
									// the target's base KNOCKBACK_RESISTANCE), plus 0.2, so
									// attribute modifiers are ignored. For example, knockback 1
									// against resistance 0.5 gives 0.7, and with no knockback
									// attribute the target still gets 0.2.
									_speed = ((entityEntityToExecute instanceof LivingEntity _livEnt0
											&& _livEnt0.getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK))
													? _livEnt0.getAttribute(Attributes.ATTACK_KNOCKBACK)
															.getBaseValue()
													: 0)
											* (1 - ((entityiterator instanceof LivingEntity _livEnt
													&& _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
															? _livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE)
																	.getBaseValue()
															: 0))
											+ 0.2;
									// The target's motion is replaced, not added to, and it
									// follows the caster's look direction rather than the slash
									// direction.
									entityiterator.setDeltaMovement(new Vec3(
											entity.getLookAngle().x * _speed, entity.getLookAngle().y * _speed,
											entity.getLookAngle().z * _speed));
								}
							}
						}
					}
					// restart the ray from its start for the next arc step
					while (!(distance < slashStartWidth)) {
						// This runs once after each ray, because the ray loop leaves distance
						// above slashStartWidth. Resetting to 1 is required, since without it the
						// next step's ray loop would not sample at all.
						distance = 1;
					}
				}
			} else {
				// The sampling, block and hit handling match the top band. Only the direction
				// differs: here angleorigin affects height alone.
				while (!(distance > slashStartWidth)) {
					distance = distance + 0.2;
					locateX = xorigin + (distance * Math.cos(Math.toRadians(angle)));
					locateY = yorigin + (distance * Math.sin(Math.toRadians(angleorigin * -1)));
					locateZ = zorigin + (distance * Math.sin(Math.toRadians(angle)));
					if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).SenkuuActive > 0) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), locateX,
									locateY, locateZ, 1, 0, 0, 0, 0.07);
						if (!world.isEmptyBlock(BlockPos.containing(locateX, locateY, locateZ))
								&& (world.getBlockState(BlockPos.containing(locateX, locateY, locateZ)).getDestroySpeed(world,
										BlockPos.containing(locateX, locateY, locateZ)) <= 2.8
										&& (!(world.getBlockState(BlockPos.containing(locateX, locateY, locateZ)).getDestroySpeed(world,
												BlockPos.containing(locateX, locateY, locateZ)) < 0)))) {
							if (Math.random() <= 0.35)
								world.levelEvent(2001, BlockPos.containing(locateX, locateY, locateZ),
										Block.getId(world.getBlockState(BlockPos.containing(locateX, locateY, locateZ))));
							world.setBlock(BlockPos.containing(locateX, locateY, locateZ), Blocks.AIR.defaultBlockState(), 3);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_LINE.get()), locateX, locateY,
								locateZ, 1, 0, 0, 0, 0);
					{
						Vec3 _center = new Vec3(locateX, locateY, locateZ);
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(slashWidth / 2), e -> true)
								.stream().sorted(Comparator.comparingDouble(_n -> _n.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (!(entityEntityToExecute == entityiterator) && (((entityiterator instanceof LivingEntity _livEnt
									? _livEnt.getHealth()
									: -1) > 0) && (entityiterator instanceof LivingEntity))) {
								hitTrue = true;
								if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).SenkuuActive > 0)
									_attackModifierSenkuu = 17;
								else
									_attackModifierSenkuu = 8;
								if ((entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES).TriggerActivated))
									_attackModifierSenkuu = _attackModifierSenkuu * 10;
								entityiterator.hurt(
										new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK),
												entityEntityToExecute),
										(float) (((entityEntityToExecute instanceof LivingEntity _livEnt
												&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
														? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
														: 0)
												+ _attackModifierSenkuu));
								_speed = ((entityEntityToExecute instanceof LivingEntity _livEnt0
										&& _livEnt0.getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK))
												? _livEnt0.getAttribute(Attributes.ATTACK_KNOCKBACK).getBaseValue()
												: 0)
										* (1 - ((entityiterator instanceof LivingEntity _livEnt
												&& _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
														? _livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE)
																.getBaseValue()
														: 0))
										+ 0.2;
								entityiterator.setDeltaMovement(new Vec3(
										entity.getLookAngle().x * _speed, entity.getLookAngle().y * _speed,
										entity.getLookAngle().z * _speed));
							}
						}
					}
				}
				// restart the ray from its start for the next arc step
				while (!(distance < slashStartWidth)) {
					// This is the same reset as in the top band, needed before the next arc step
					// can cast its ray.
					distance = 1;
				}
			}
		}
		// At most one hit sound plays per call, at the given x, y, z rather than at any target.
		if (hitTrue) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_hit_parry")),
							SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z,
							BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_hit_parry")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}

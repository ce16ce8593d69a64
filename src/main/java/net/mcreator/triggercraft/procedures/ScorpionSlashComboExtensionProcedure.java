/*
 * Runs one slash of a combo for the given entity. It marks the slash in the entity's synced
 * variables, then sweeps small hit boxes through space and damages living entities caught in them.
 * It spawns spark particles along the path and plays one hit sound if anything was struck. The
 * random argument picks the pattern: values above 1 take a straight six-point thrust along the
 * look vector, while values from 0 to 1 pick one of four swept arcs, each with its own start
 * angles and per-step turn. The arc argument sets how many turning steps the sweep takes, and
 * slashdmg scales the bonus damage.
 */
package net.mcreator.triggercraft.procedures;

import java.util.Comparator;
import java.util.List;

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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ScorpionSlashComboExtensionProcedure {
	/**
	 * x, y and z only place the hit sound; the slash itself is laid out from the entity's current
	 * position and rotation.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double slashdmg,
			double random, double arc) {
		if (entity == null)
			return;
		Entity Ent = null;
		double distance = 0;
		double length = 0;
		double locateY = 0;
		double hit_x = 0;
		double hit_y = 0;
		double hit_z = 0;
		double size = 0;
		double locateX = 0;
		double locateZ = 0;
		double player_x = 0;
		double player_y = 0;
		double player_z = 0;
		double plXangle = 0;
		double plYangle = 0;
		double attackDamage = 0;
		double attackModifier = 0;
		double force = 0;
		double rand = 0;
		double arc_I = 0;
		boolean hit = false;
		{
			TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			// slashSuccess is set to 9 before any hit test, so it is written even when nothing is
			// struck; markSyncDirty flags the change for syncing.
			_vars.slashSuccess = 9;
			_vars.markSyncDirty();
		}
		rand = random;
		arc_I = arc;
		attackDamage = slashdmg;
		Ent = entity;
		// An entity whose display name equals the fixed string gets a 22-block ray instead of 2.3,
		// so each arc step samples about 105 points instead of seven.
		if (entity.getDisplayName().getString().equals("SamplePlayer")) {
			length = 22;
		} else {
			length = 2.3;
		}
		// Hit box edge for the arc rays: inflate(size / 2) turns each sample point into a 0.7-wide
		// cube centred on it.
		size = 0.7;
		player_x = Ent.getX();
		// Arc rays start 1.5 above the entity's feet; the thrust branch uses eye height minus 0.35
		// instead.
		player_y = Ent.getY() + 1.5;
		player_z = Ent.getZ();

		// Start angles per band of rand. For example, rand 0.3 starts at yaw - 5 and pitch + 90,
		// then turns by +10 yaw and -9.12 pitch per step. For a negative rand no band matches, so
		// every arc step casts the same ray at yaw 0 and pitch 0.
		if ((rand >= 0) && (rand < 0.4)) {
			plXangle = (Ent.getYRot()) - 5;
			plYangle = (Ent.getXRot()) + 90;
		} else if ((rand >= 0.4) && (rand < 0.6)) {
			plXangle = (Ent.getYRot()) + 180;
			plYangle = Ent.getXRot();
		} else if ((rand >= 0.6) && (rand <= 0.8)) {
			plXangle = (Ent.getYRot()) + 180;
			plYangle = (Ent.getXRot()) + 90;
		} else if ((rand >= 0.8) && (rand <= 1.0)) {
			plXangle = (Ent.getYRot()) + 90;
			plYangle = (Ent.getXRot()) - 90;
		}
		// Every ray starts 1 block out. The arc branches add 0.2 before their first sample, so
		// their first point is at 1.2.
		distance = 1;

		// rand>1 Senkuu strike
		if (rand > 1) {
			// Thrust samples six points at 1, 1.3, 1.6, 1.9, 2.2 and 2.5 blocks along the look
			// vector, each with a 0.8-wide box. The boxes overlap, so hurt can be called on one
			// target once for each point that catches it.
			size = 0.8;
			for (int index0 = 0; index0 < 6; index0++) {
				// calculate next hit point
				hit_x = entity.getX() + (distance * entity.getLookAngle().x);
				hit_y = entity.getY() + entity.getEyeHeight() - 0.35 + (distance * entity.getLookAngle().y);
				hit_z = entity.getZ() + (distance * entity.getLookAngle().z);
				{
					final Vec3 _center = new Vec3(hit_x, hit_y, hit_z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class,
							new AABB(_center, _center).inflate(size / 2), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator != entity) {
							if (entityiterator instanceof LivingEntity) {
								hit = true;
								// Bonus damage is 6.3 × slashdmg, ×10 if the target's own
								// TriggerActivated is set, then added to the attacker's current
								// attack damage (0 without the attribute). For example, slashdmg 2
								// gives 12.6, or 126 against an activated target. Unlike the arcs,
								// this branch does not check the target's health.
								attackModifier = 6.3 * attackDamage;
								if (entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES).TriggerActivated) {
									attackModifier = 10 * attackModifier;
								}
								entityiterator.hurt(new DamageSource(
										world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
										(float) (((Ent instanceof LivingEntity _livEnt
												&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
														? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
														: 0)
												+ attackModifier));
							}
						}
					}
				}
				// The step advances after the hit test, so the first point sits at exactly 1
				// block; each point also gets 4 sparks.
				distance = distance + 0.3;
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), hit_x,
							hit_y, hit_z, 4, 0.05, 0.05, 0.05, 0);
			}
		} else {
			// (int) truncates arc_I, so an arc below 1 casts no rays and hits nothing. Each
			// iteration first turns the angles, then casts a full ray.
			for (int index1 = 0; index1 < (int) arc_I; index1++) {
				// Turns happen before the ray is cast. For example, rand 0.9 starting at pitch X -
				// 90 casts its first ray at X - 80.88, and 20 steps sweep the pitch through 182.4
				// degrees.
				if ((rand >= 0) && (rand < 0.4)) {
					plXangle = plXangle + 10;
					plYangle = plYangle - 9.12;
				} else if ((rand >= 0.4) && (rand < 0.6)) {
					plXangle = plXangle - 10;
				} else if ((rand >= 0.6) && (rand < 0.8)) {
					plXangle = plXangle - 10;
					plYangle = plYangle - 9.12;
				} else if ((rand >= 0.8) && (rand <= 1)) {
					plYangle = plYangle + 9.12;
				}
				// Only this band uses spherical placement, scaling both horizontal terms by
				// cos(pitch); the other bands keep the horizontal offset equal to distance.
				if ((rand >= 0.8) && (rand <= 1)) {
					// Samples run at 1.2, 1.4 and onward to the first value past length. With
					// length 2.3 that is seven points, ending at 2.4.
					while (distance <= length) {
						distance = distance + 0.2;
						locateX = player_x + (distance * Math.cos(Math.toRadians(plXangle)))
								* Math.cos(Math.toRadians(plYangle));
						locateY = player_y + (distance * Math.sin(Math.toRadians(plYangle * -1)));
						locateZ = player_z + (distance * Math.cos(Math.toRadians(plYangle))
								* Math.sin(Math.toRadians(plXangle)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(
									(SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), locateX,
									locateY, locateZ, 1, 0, 0, 0, 0);
						{
							final Vec3 _center = new Vec3(locateX, locateY, locateZ);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class,
									new AABB(_center, _center).inflate(size / 2), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								// Skips the caster and anything without positive health.
								// Non-living entities score -1 here, so they never pass.
								if (!(Ent == entityiterator) && ((entityiterator instanceof LivingEntity _livEnt
										? _livEnt.getHealth()
										: -1) > 0)) {
									if (entityiterator instanceof LivingEntity) {
										hit = true;
										// Arc bonus damage is 6 × slashdmg, ×10 against a target
										// with TriggerActivated set, added to the attacker's
										// current attack damage.
										attackModifier = 6 * attackDamage;
										if (entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES).TriggerActivated) {
											attackModifier = 10 * attackModifier;
										}
										entityiterator
												.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), Ent),
														(float) (((Ent instanceof LivingEntity _livEnt
																&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
																		? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
																		: 0)
																+ attackModifier));
										// Knockback uses base attribute values only: the
										// attacker's base attack knockback times (1 - the target's
										// base knockback resistance), plus 0.2. An attacker
										// without the knockback attribute always gives 0.2. The
										// result replaces the target's velocity along the caster's
										// look vector.
										force = (((Ent instanceof LivingEntity _livEnt
												&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK))
														? _livEnt.getAttribute(Attributes.ATTACK_KNOCKBACK)
																.getBaseValue()
														: 0)
												* ((1 - ((entityiterator instanceof LivingEntity _target
														&& _target.getAttributes()
																.hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
																		? _target.getAttribute(Attributes.KNOCKBACK_RESISTANCE)
																				.getBaseValue()
																		: 0))));
										force = force + 0.2;
										entityiterator
												.setDeltaMovement(new Vec3(entity.getLookAngle().x * force,
														entity.getLookAngle().y * force, entity.getLookAngle().z * force));
									}
								}
							}
						}
					}
					// reset the ray for the next arc step
					if (distance >= length) {
						// The while loop only exits with distance past length, so this always
						// rewinds the next arc step to 1 block.
						distance = 1;
					}
				} else {
					// Same ray march as above, except x and z use cos and sin of yaw without the
					// pitch factor. Steep pitches therefore raise the points without pulling them
					// in horizontally.
					while (distance <= length) {
						distance = distance + 0.2;
						locateX = player_x + (distance * Math.cos(Math.toRadians(plXangle)));
						locateY = player_y + (distance * Math.sin(Math.toRadians(plYangle * -1)));
						locateZ = player_z + (distance * Math.sin(Math.toRadians(plXangle)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), locateX,
									locateY, locateZ, 1, 0, 0, 0, 0);
						{
							final Vec3 _center = new Vec3(locateX, locateY, locateZ);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class,
									new AABB(_center, _center).inflate(size / 2), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (!(Ent == entityiterator) && ((entityiterator instanceof LivingEntity _livEnt
										? _livEnt.getHealth()
										: -1) > 0)) {
									if (entityiterator instanceof LivingEntity) {
										hit = true;
										attackModifier = 6 * attackDamage;
										if (entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES).TriggerActivated) {
											attackModifier = 10 * attackModifier;
										}
										entityiterator.hurt(new DamageSource(
												world.holderOrThrow(DamageTypes.PLAYER_ATTACK), Ent),
												(float) (((Ent instanceof LivingEntity _livEnt
														&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
																? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
																: 0)
														+ attackModifier));
										force = (((Ent instanceof LivingEntity _livEnt
												&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK))
														? _livEnt.getAttribute(Attributes.ATTACK_KNOCKBACK).getBaseValue()
														: 0)
												* ((1 - ((entityiterator instanceof LivingEntity _target
														&& _target.getAttributes()
																.hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
																		? _target.getAttribute(Attributes.KNOCKBACK_RESISTANCE)
																				.getBaseValue()
																		: 0))));
										force = force + 0.2;
										entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * force,
												entity.getLookAngle().y * force, entity.getLookAngle().z * force));
									}
								}
							}
						}
					}
					// reset the ray for the next arc step
					if (distance >= length) {
						distance = 1;
					}
				}
			}
		}
		// One sound per call, however many targets were struck. The server broadcasts it with no
		// excluded player, while a client-side call only plays it locally.
		if (hit) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_hit_parry")),
							SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound((x), (y), (z),
							BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_hit_parry")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}

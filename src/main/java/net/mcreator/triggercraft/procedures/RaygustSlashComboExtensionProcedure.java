/*
 * Performs one sweeping slash from the entity. The shape is picked from randomAngleVar, then a
 * direction is turned step by step across the arc. Along each direction, points are sampled as
 * TRION_SPARK particles, and living entities near each point are damaged and knocked back. The
 * origin is fixed at the entity's position raised by 1.5, and its yaw and pitch seed the starting
 * angles. slashSuccess is set to 9 before anything else, and a hit sound plays once at the given
 * coordinates if anything was struck.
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
import net.minecraft.sounds.SoundEvent;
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

public class RaygustSlashComboExtensionProcedure {
	/**
	 * randomAngleVar picks a band: [0,0.4), [0.4,0.6), [0.6,0.8) or [0.8,1]. A value outside 0 to
	 * 1 leaves both angles at 0 and unchanged on every step. slashArcSize is truncated to an int
	 * step count.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double randomAngleVar, double slashArcSize) {
		if (entity == null)
			return;
		Entity targetEntityToExecute = null;
		boolean hitTrue = false;
		double locateZ = 0;
		double distance = 0;
		double slashArc = 0;
		double px = 0;
		double slashSize = 0;
		double py = 0;
		double pz = 0;
		double xangle = 0;
		double forceMult = 0;
		double locateY = 0;
		double locateX = 0;
		double random = 0;
		double slashDistance = 0;
		double yangle = 0;
		double attackModifier = 0;
		{
			TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			_vars.slashSuccess = 9;
			_vars.markSyncDirty();
		}
		random = randomAngleVar;
		slashArc = slashArcSize;
		targetEntityToExecute = entity;
		// Points are sampled from distance 1 outward past slashDistance in 0.2 steps, and each
		// probes a cube 0.7 wide.
		slashDistance = 2;
		slashSize = 0.7;
		px = targetEntityToExecute.getX();
		py = targetEntityToExecute.getY() + 1.5;
		pz = targetEntityToExecute.getZ();
		// 45 degree up diagonal slash
		if (random >= 0 && random < 0.4) {
			xangle = targetEntityToExecute.getYRot() - 5;
			yangle = targetEntityToExecute.getXRot() + 90;
		} else if (random >= 0.4 && random < 0.6) {
			// Side Left to Right slash
			xangle = targetEntityToExecute.getYRot() + 180;
			yangle = targetEntityToExecute.getXRot();
		} else if (random >= 0.6 && random < 0.8) {
			// 45 degree down diagonal slash
			xangle = targetEntityToExecute.getYRot() + 180;
			yangle = targetEntityToExecute.getXRot() + 90;
		} else if (random >= 0.8 && random <= 1) {
			// vertical slash
			xangle = targetEntityToExecute.getYRot() + 90;
			yangle = targetEntityToExecute.getXRot() - 90;
		}
		distance = 1;
		// Each step turns by 10 degrees of yaw and/or 9.12 of pitch, depending on the band. The
		// first band adds yaw and lowers yangle, the side band lowers only yaw, the third lowers
		// both, and the vertical band only raises yangle.
		for (int index0 = 0; index0 < (int) (slashArc); index0++) {
			if (random >= 0 && random < 0.4) {
				xangle = xangle + 10;
				yangle = yangle - (9.12);
			} else if (random >= 0.4 && random < 0.6) {
				xangle = xangle - 10;
			} else if (random >= 0.6 && random < 0.8) {
				xangle = xangle - 10;
				yangle = yangle - (9.12);
			} else if (random >= 0.8 && random <= 1) {
				yangle = yangle + (9.12);
			}
			// The vertical band uses spherical coordinates, scaling the horizontal offset by cos
			// of the pitch so the points trace a vertical arc. The other bands keep a horizontal
			// radius equal to distance and only shift the height by the pitch.
			if (random >= 0.8 && random <= 1) {
				if (random >= 0.8 && random <= 1) {
					// distance starts at 1 and is raised before use, so samples fall at about 1.2,
					// 1.4 and so on, up to just over 2, before the test fails.
					while (distance <= slashDistance) {
						distance = distance + 0.2;
						locateX = px + (distance * Math.cos(Math.toRadians(xangle)) * Math.cos(Math.toRadians(yangle)));
						locateY = py + (distance * Math.sin(Math.toRadians(yangle * -1)));
						locateZ = pz + (distance * Math.cos(Math.toRadians(yangle)) * Math.sin(Math.toRadians(xangle)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), locateX, locateY, locateZ, 1, 0.0, 0.0, 0.0, 0);
						{
							Vec3 _center = new Vec3(locateX, locateY, locateZ);
							// inflate(0.35) on a zero-size box gives a 0.7-wide cube around the
							// point, and results are ordered nearest first. An entity near several
							// sample points is found and hit at each of them.
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(slashSize / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
									.toList()) {
								// The caster and any non-living or dead entity are skipped.
								if (((targetEntityToExecute != entityiterator) && ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > 0)) && entityiterator instanceof LivingEntity) {
									hitTrue = true;
									// Damage is the caster's attack damage attribute value plus 4,
									// or plus 40 when the target's TriggerActivated flag is set;
									// with attack damage 1 that is 5 or 41.
									attackModifier = 4;
									if ((entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated) {
										attackModifier = attackModifier * (10);
									}
									entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), targetEntityToExecute), (float) ((targetEntityToExecute instanceof LivingEntity _livingEntity29
											&& _livingEntity29.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livingEntity29.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0) + attackModifier));
									// Force is the caster's base knockback times one minus the
									// target's base resistance, plus 0.2, so with no knockback it
									// is a flat 0.2. The result replaces the target's velocity
									// along the caster's look vector rather than adding to it.
									forceMult = ((targetEntityToExecute instanceof LivingEntity _livingEntity32 && _livingEntity32.getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK)
											? _livingEntity32.getAttribute(Attributes.ATTACK_KNOCKBACK).getBaseValue()
											: 0) * 1 * (1 - ((entityiterator instanceof LivingEntity _livingEntity33 && _livingEntity33.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE)
													? _livingEntity33.getAttribute(Attributes.KNOCKBACK_RESISTANCE).getBaseValue()
													: 0) * 1)))
											+ 0.2;
									entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * forceMult, entity.getLookAngle().y * forceMult, entity.getLookAngle().z * forceMult));
								}
							}
						}
					}
					// Puts distance back to 1 so the next arc step samples the same range again.
					while (distance >= slashDistance) {
						distance = 1;
					}
				}
			} else {
				// Same sampling, damage and knockback rules as the vertical band, but with
				// flat-circle coordinates: horizontal offset from yaw only, height from the pitch.
				while (distance <= slashDistance) {
					distance = distance + 0.2;
					locateX = px + (distance * Math.cos(Math.toRadians(xangle)));
					locateY = py + (distance * Math.sin(Math.toRadians(yangle * -1)));
					locateZ = pz + (distance * Math.sin(Math.toRadians(xangle)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), locateX, locateY, locateZ, 1, 0.0, 0.0, 0.0, 0);
					{
						Vec3 _center = new Vec3(locateX, locateY, locateZ);
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(slashSize / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList()) {
							if (((targetEntityToExecute != entityiterator) && ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) > 0)) && entityiterator instanceof LivingEntity) {
								hitTrue = true;
								attackModifier = 4;
								if ((entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated) {
									attackModifier = attackModifier * (10);
								}
								entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), targetEntityToExecute), (float) ((targetEntityToExecute instanceof LivingEntity _livingEntity15
										&& _livingEntity15.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livingEntity15.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0) + attackModifier));
								forceMult = ((targetEntityToExecute instanceof LivingEntity _livingEntity18 && _livingEntity18.getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK)
										? _livingEntity18.getAttribute(Attributes.ATTACK_KNOCKBACK).getBaseValue()
										: 0) * 1 * (1 - ((entityiterator instanceof LivingEntity _livingEntity19 && _livingEntity19.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE)
												? _livingEntity19.getAttribute(Attributes.KNOCKBACK_RESISTANCE).getBaseValue()
												: 0) * 1)))
										+ 0.2;
								entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * forceMult, entity.getLookAngle().y * forceMult, entity.getLookAngle().z * forceMult));
							}
						}
					}
				}
				while (distance >= slashDistance) {
					distance = 1;
				}
			}
		}
		// The sound plays once per slash however many entities were hit; a server broadcasts it
		// with no player excluded, and a client plays it only locally.
		if (hitTrue) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_hit_parry")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_hit_parry")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}

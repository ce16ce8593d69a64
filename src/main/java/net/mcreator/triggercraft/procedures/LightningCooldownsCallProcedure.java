/*
 * Advances the lightning sniper state kept in the player's synced variables, on the server only.
 * Each call first counts three timers down toward zero. It calls LightningActivationCallProcedure
 * while lightning is active and neither selected trigger returns 13. It then runs the shot delay
 * that LightningShootProcedure starts at 9, keeping the view locked to the stored yaw and pitch
 * while the delay runs. When the delay runs out it fires: it sets cooldowns, adds camera shake and
 * recoil, plays an animation and a sound, steps along the look line to the first hit, damages
 * living entities there, and removes the movement freeze.
 */
package net.mcreator.triggercraft.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.init.TriggercraftModMobEffects;
import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.PlayPlayerAnimationMessage;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class LightningCooldownsCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		
		// Distance from the shooter along the look vector; it starts at 3 and grows by 1.4 per
		// step of the trace.
		double snipingRange = 0;
		
		double finalY = 0;
		double finalX = 0;
		double finalZ = 0;
		double finalDamageLightning = 0;
		
		// Becomes true only if a living entity other than the shooter is hurt at the impact point,
		// and it gates the anchored sound.
		boolean entityHitSuccession = false;
		
		if (!world.isClientSide()) {
			///[COOLDOWNS PRE]-----------------------------------
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lightningAfterShotEffect > 0) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.lightningAfterShotEffect = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).lightningAfterShotEffect - 1;
					_vars.markSyncDirty();
				}
			}
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lightningShootingCooldown > 0) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.lightningShootingCooldown = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).lightningShootingCooldown - 1;
					_vars.markSyncDirty();
				}
			}
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lightningCooldown > 0) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.lightningCooldown = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).lightningCooldown - 1;
					_vars.markSyncDirty();
				}
			}
			///[COOLDOWNS POST]-----------------------------------
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lightningActive) {
				// The selected trigger values are read on every call, and the activation procedure
				// runs only when neither the main nor the sub trigger returns 13.
				if ((CurrentlySelectedMainTriggerReturnProcedure.execute(entity)) != 13 && (CurrentlySelectedSubTriggerReturnProcedure.execute(entity)) != 13) {
					LightningActivationCallProcedure.execute(world, x, y, z, entity);
				}
			}
			// The firing test sits inside this > 0 guard and runs after the decrement, so the shot
			// fires exactly once. Starting from 9, the ninth call takes the timer from 1 to 0 and
			// fires.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lightningShootTime > 0) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.lightningShootTime = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).lightningShootTime - 1;
					_vars.markSyncDirty();
				}
				// If lightningActive has gone false, the timer still runs out but the view is not
				// locked and no shot fires.
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lightningActive) {
					{
						// Forces the stored aim onto the entity and copies it into the body, head
						// and previous-tick rotations, so the view cannot drift or interpolate
						// away during the delay.
						Entity _ent = entity;
						_ent.setYRot((float) ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lightningYaw));
						_ent.setXRot((float) ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lightningPitch));
						_ent.setYBodyRot(_ent.getYRot());
						_ent.setYHeadRot(_ent.getYRot());
						_ent.yRotO = _ent.getYRot();
						_ent.xRotO = _ent.getXRot();
						if (_ent instanceof LivingEntity _entity) {
							_entity.yBodyRotO = _entity.getYRot();
							_entity.yHeadRotO = _entity.getYRot();
						}
					}
					// True only on the call where the timer has just reached 0.
					if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lightningShootTime < 1) {
						{
							TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
							// These values override the 60 that LightningShootProcedure set, so
							// after a shot the shooting cooldown is 20.
							_vars.lightningShootingCooldown = 20;
							_vars.lightningAfterShotEffect = 20;
							_vars.markSyncDirty();
						}
						if (entity instanceof LivingEntity _entity) {
							// Adds 0.7 to CAMERA_SHAKE_POWER under one fixed id, and only if that
							// id is absent, so repeated shots do not stack it.
							AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:lightning_shot_camdiff"), 0.7, AttributeModifier.Operation.ADD_VALUE);
							if (!_entity.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).hasModifier(modifier.id()))
								_entity.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).addPermanentModifier(modifier);
						}
						{
							TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
							_vars.cameraShake = 3;
							_vars.gunRecoilStrength = 5;
							_vars.gunRecoilLength = 1;
							_vars.gunHasShot = true;
							_vars.markSyncDirty();
						}
						// On the server this broadcasts the shoot animation to every player in the
						// dimension; the client branch writes it into persistent data.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", "triggercraft:sniperaimshoot");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:sniperaimshoot", true, true));
							}
						}
						// The firing sound plays at the procedure's x, y, z position with a pitch
						// of 1.5.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:lightning-firing")), SoundSource.NEUTRAL, 1, 1.5f);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:lightning-firing")), SoundSource.NEUTRAL, 1, 1.5f,
										false);
							}
						}
						// The trace starts 3 blocks out and takes at most 250 steps of 1.4, so the
						// last sample lies at 3 + 249 × 1.4 = 351.6 blocks. The origin is the eye
						// height lowered by 0.35.
						snipingRange = 3;
						// step along the look direction until an entity or a solid block is reached
						for (int index0 = 0; index0 < 250; index0++) {
							finalX = entity.getX() + (entity.getLookAngle().x) * snipingRange;
							finalY = entity.getY() + entity.getEyeHeight() - 0.35 + (entity.getLookAngle().y) * snipingRange;
							finalZ = entity.getZ() + (entity.getLookAngle().z) * snipingRange;
							// A hit is any LivingEntity within 0.4 of the sample point, or any
							// block at that point that isEmptyBlock does not report as empty.
							if (!world.getEntitiesOfClass(LivingEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(finalX, finalY, finalZ)).inflate(0.4), e -> true).isEmpty()
									|| !(world.isEmptyBlock(BlockPos.containing(finalX, finalY, finalZ)))) {
								// A lead bullet gets its own impact sound and ink and gas
								// particles; otherwise the trion impact sound, ring and sparks are
								// used.
								if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).leadBulletActive) {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(finalX, finalY, finalZ),
													BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:lead-bullet-impact")), SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(finalX, finalY, finalZ,
													BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:lead-bullet-impact")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
									if (world instanceof ServerLevel _level)
										_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.INKY_SUBSTANCE.get()), finalX, finalY, finalZ, 32, 0.05, 0.05, 0.05, 0.12);
									if (world instanceof ServerLevel _level)
										_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_GAS.get()), finalX, finalY, finalZ, 5, 0.05, 0.05, 0.05, 0.05);
								} else {
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											_level.playSound(null, BlockPos.containing(finalX, finalY, finalZ),
													BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trion_projectile_impact")), SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(finalX, finalY, finalZ,
													BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trion_projectile_impact")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
									if (world instanceof ServerLevel _level)
										_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.IMPACT_TRION_RING.get()), finalX, finalY, finalZ, 1, 0, 0, 0, 0);
									if (world instanceof ServerLevel _level)
										_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), finalX, finalY, finalZ, 18, 0.4, 0.4, 0.4, 0.04);
								}
								// Reset before the scan so that only this impact's hits decide the
								// anchored sound.
								entityHitSuccession = false;
								{
									Vec3 _center = new Vec3(finalX, finalY, finalZ);
									// Collects every entity within 0.4 of the impact point,
									// nearest first. Every living entity apart from the shooter is
									// hurt, so the sort changes only the order of the damage.
									List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.4), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (entityiterator != entity) {
											if (entityiterator instanceof LivingEntity) {
												entityHitSuccession = true;
												// Base damage is 5 with a lead bullet and 25
												// otherwise. A target whose TriggerActivated flag is
												// set takes 4.25 times as much, for example 25 ×
												// 4.25 = 106.25 or 5 × 4.25 = 21.25.
												finalDamageLightning = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).leadBulletActive ? 5 : 25;
												if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).leadBulletActive) {
													// A lead bullet anchors the target. Players get 100
													// added to anchoredTime; other living entities get
													// ANCHORED with their remaining duration plus 100,
													// so repeated hits extend the effect rather than
													// reset it.
													if (entityiterator instanceof Player) {
														{
															TriggercraftModVariables.PlayerVariables _vars = entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES);
															_vars.anchoredTime = (entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES)).anchoredTime + 100;
															_vars.markSyncDirty();
														}
													} else if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
														_entity.addEffect(new MobEffectInstance(TriggercraftModMobEffects.ANCHORED, ((entityiterator instanceof LivingEntity _livEnt
																&& _livEnt.hasEffect(TriggercraftModMobEffects.ANCHORED)) ? _livEnt.getEffect(TriggercraftModMobEffects.ANCHORED).getDuration() : 0) + 100, 0, false, false));
												}
												if ((entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated) {
													finalDamageLightning *= 4.25;
												}
												// The damage type triggercraft:snipe is credited to
												// the shooter, and holderOrThrow throws if that type
												// is not registered.
												entityiterator.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("triggercraft:snipe"))),
														entity), (float) finalDamageLightning);
											}
										}
									}
									// The anchored sound plays whenever a living entity was hit,
									// with or without a lead bullet.
									if (entityHitSuccession) {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(finalX, finalY, finalZ),
														BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:anchored")), SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.playLocalSound(finalX, finalY, finalZ,
														BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:anchored")), SoundSource.NEUTRAL, 1, 1, false);
											}
										}
									}
								}
								// The trace stops at the first hit. If 250 steps pass without one,
								// no impact effects or damage happen.
								break;
							} else {
								// Each empty step leaves two trail particles, ink for a lead
								// bullet and trion sparks otherwise.
								if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).leadBulletActive) {
									if (world instanceof ServerLevel _level)
										_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.INKY_SUBSTANCE.get()), finalX, finalY, finalZ, 2, 0.05, 0.05, 0.05, 0);
								} else {
									if (world instanceof ServerLevel _level)
										_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), finalX, finalY, finalZ, 2, 0.05, 0.05, 0.05, 0);
								}
							}
							snipingRange += 1.4;
						}
						// Removes the freeze_movement modifier that LightningShootProcedure added,
						// which frees the player once the shot has resolved.
						if (entity instanceof LivingEntity _entity) {
							AttributeInstance _attr = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
							if (_attr != null) {
								ResourceLocation _modId = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
								_attr.removeModifier(_modId);
							}
						}
					}
				}
			}
		}
	}
}

/*
 * Runs each call's hold logic for the three scoped guns, and acts only when the world is not
 * client side. It first applies or removes a movement slowdown based on the previous scoped state,
 * then recomputes sniperScoped from the held gun, its cooldown and two trigger flags. While
 * TriggerActivated is set, it picks an idle animation and muzzle effects for the held gun. It then
 * works out the gun id and trion cost and, when the hold flag is down and the gun is ready,
 * charges trion and fires. When the hold flag is up it clears gunHasShot, and a shot can only
 * start while gunHasShot is false.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModItems;
import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.PlayPlayerAnimationMessage;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class SniperHoldActivationProcedure {
	/**
	 * The entity must not be null; x, y, z become the firing sound position and are passed on to
	 * the trion and shooting procedures.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Set only when the held gun is unfired, scoped and has a cooldown below 1.
		boolean shootActive = false;
		Vec3 particleEmitVector = Vec3.ZERO;
		// Gun id shared with the muzzle and shooting procedures: 1 egret, 2 lightning, 3 ibis, and
		// 0 when none of them is held.
		double currentGunHeld = 0;
		// Base trion cost per shot, tripled below while leadBulletActive is set.
		double trionCostForSelectedGun = 0;
		// Fire mode bounds passed to GunShootingCallProcedure; every gun branch leaves both at 0.
		double minimumFireMode = 0;
		double maximumFireMode = 0;
		// Bullet type of the held egret or ibis; lightning leaves it at 0, but lightning never
		// reaches GunShootingCallProcedure.
		double currentySniperBulletTypeFeed = 0;
		// All state changes below happen only off the client side and are flagged for sync with
		// markSyncDirty.
		if (!world.isClientSide()) {
			// Slow the player down while scoped in
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).sniperScoped) {
				// This reads sniperScoped before it is recomputed below, so the slowdown follows
				// the scoped state from the previous call.
				if (entity instanceof LivingEntity _entity) {
					// ADD_MULTIPLIED_TOTAL with -0.8 multiplies the final speed by 0.2, so a speed
					// of 0.1 drops to 0.02.
					AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:sniper_scoped"), -0.8, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
					// The id check stops the same modifier from being added again on every call
					// while scoped.
					if (!_entity.getAttribute(Attributes.MOVEMENT_SPEED).hasModifier(modifier.id()))
						_entity.getAttribute(Attributes.MOVEMENT_SPEED).addPermanentModifier(modifier);
				}
			} else {
				// Removal goes by the same id, so it also runs on calls where the modifier was
				// never added.
				if (entity instanceof LivingEntity _entity)
					_entity.getAttribute(Attributes.MOVEMENT_SPEED).removeModifier(ResourceLocation.parse("triggercraft:sniper_scoped"));
			}
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				// The parentheses join the three held-gun-and-cooldown checks into one
				// alternative, which is then ANDed with both trigger flags. For example, an egret
				// with cooldown 0 and both flags set gives true, while the same egret with
				// cooldown 3 gives false.
				_vars.sniperScoped = ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).egretShootingCooldown < 1
						&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == TriggercraftModItems.EGRET.get()
						|| (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).ibisShootingCooldown < 1
								&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == TriggercraftModItems.IBIS.get()
						|| (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lightningShootingCooldown < 1
								&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == TriggercraftModItems.LIGHTNING.get())
						&& ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated
								&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).SecondaryTriggerHoldActivatorHold);
				// The recomputed flag is what every later check in this same call reads, including
				// the animation choice and shootActive.
				_vars.markSyncDirty();
			}
			// Animation, muzzle effects and firing all require the trigger to be activated.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated) {
				if (entity instanceof LivingEntity _livEnt ? (_livEnt.getMainHandItem()).getItem() == TriggercraftModItems.EGRET.get() : false) {
					// Gun id 1 is also the value MuzzleParticleEmitterProcedure receives below.
					currentGunHeld = 1;
					maximumFireMode = 0;
					minimumFireMode = 0;
					currentySniperBulletTypeFeed = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).egretCurrentBulletType;
					// The idle pose is only set while the egret cooldown is under 28 and
					// stepSwingCanceler is under 1; a cooldown of 28 or more skips this and leaves
					// the current animation in place.
					if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).egretShootingCooldown < 28
							&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).stepSwingCanceler < 1) {
						// When scoped the aiming pose is chosen, otherwise the held pose.
						if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).sniperScoped) {
							if (entity instanceof Player) {
								// On a client the animation name and both flags are written to
								// persistent data. Elsewhere the same name and flags go out as a
								// PlayPlayerAnimationMessage to every player in the dimension.
								if (entity.level().isClientSide()) {
									entity.getPersistentData().putString("PlayerCurrentAnimation", "triggercraft:sniperaimpassive");
									entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
									entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:sniperaimpassive", true, true));
								}
							}
						} else {
							if (entity instanceof Player) {
								if (entity.level().isClientSide()) {
									entity.getPersistentData().putString("PlayerCurrentAnimation", "triggercraft:sniperpassivehold");
									entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
									entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
											new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:sniperpassivehold", true, true));
								}
							}
						}
					}
					// While the after-shot counter is positive, 0 to 2 smoke and 0 to 2 spark
					// particles (Mth.nextInt bounds are inclusive) appear at the muzzle point with
					// zero spread and speed 0.006.
					if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).egretAfterShotEffect > 0) {
						// The muzzle point is computed from the entity and the gun id.
						particleEmitVector = MuzzleParticleEmitterProcedure.execute(world, entity, currentGunHeld, 2);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.SMOKE, particleEmitVector.x(), particleEmitVector.y(), particleEmitVector.z(), Mth.nextInt(RandomSource.create(), 0, 2), 0, 0, 0, 0.006);
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.MATERIALIZED_TRION_SPARK.get()), particleEmitVector.x(), particleEmitVector.y(), particleEmitVector.z(),
									Mth.nextInt(RandomSource.create(), 0, 2), 0, 0, 0, 0.006);
					}
				} else {
					// Lightning keeps bullet type and fire modes at 0 because it fires through
					// LightningShootProcedure instead of GunShootingCallProcedure.
					if (entity instanceof LivingEntity _livEnt ? (_livEnt.getMainHandItem()).getItem() == TriggercraftModItems.LIGHTNING.get() : false) {
						currentGunHeld = 2;
						// Lightning allows the idle pose while its cooldown is below 8.
						if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lightningShootingCooldown < 8
								&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).stepSwingCanceler < 1) {
							if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).sniperScoped) {
								if (entity instanceof Player) {
									if (entity.level().isClientSide()) {
										entity.getPersistentData().putString("PlayerCurrentAnimation", "triggercraft:sniperaimpassive");
										entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
										entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
									} else {
										PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
												new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:sniperaimpassive", true, true));
									}
								}
							} else {
								if (entity instanceof Player) {
									if (entity.level().isClientSide()) {
										entity.getPersistentData().putString("PlayerCurrentAnimation", "triggercraft:sniperpassivehold");
										entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
										entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
									} else {
										PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
												new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:sniperpassivehold", true, true));
									}
								}
							}
						}
						// Same muzzle effect as the egret, driven by lightningAfterShotEffect.
						if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lightningAfterShotEffect > 0) {
							particleEmitVector = MuzzleParticleEmitterProcedure.execute(world, entity, currentGunHeld, 2);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.SMOKE, particleEmitVector.x(), particleEmitVector.y(), particleEmitVector.z(), Mth.nextInt(RandomSource.create(), 0, 2), 0, 0, 0, 0.006);
							if (world instanceof ServerLevel _level)
								_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.MATERIALIZED_TRION_SPARK.get()), particleEmitVector.x(), particleEmitVector.y(), particleEmitVector.z(),
										Mth.nextInt(RandomSource.create(), 0, 2), 0, 0, 0, 0.006);
						}
					} else {
						if (entity instanceof LivingEntity _livEnt ? (_livEnt.getMainHandItem()).getItem() == TriggercraftModItems.IBIS.get() : false) {
							currentGunHeld = 3;
							maximumFireMode = 0;
							minimumFireMode = 0;
							currentySniperBulletTypeFeed = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).ibisCurrentBulletType;
							// Ibis allows the idle pose while its cooldown is below 88, and uses
							// its own ibispassiveaim pose when scoped.
							if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).ibisShootingCooldown < 88
									&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).stepSwingCanceler < 1) {
								if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).sniperScoped) {
									if (entity instanceof Player) {
										if (entity.level().isClientSide()) {
											entity.getPersistentData().putString("PlayerCurrentAnimation", "triggercraft:ibispassiveaim");
											entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
											entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
										} else {
											PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
													new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:ibispassiveaim", true, true));
										}
									}
								} else {
									if (entity instanceof Player) {
										if (entity.level().isClientSide()) {
											entity.getPersistentData().putString("PlayerCurrentAnimation", "triggercraft:sniperpassivehold");
											entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
											entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
										} else {
											PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
													new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:sniperpassivehold", true, true));
										}
									}
								}
							}
							// Same muzzle effect, driven by ibisAfterShotEffect.
							if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).ibisAfterShotEffect > 0) {
								particleEmitVector = MuzzleParticleEmitterProcedure.execute(world, entity, currentGunHeld, 2);
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.SMOKE, particleEmitVector.x(), particleEmitVector.y(), particleEmitVector.z(), Mth.nextInt(RandomSource.create(), 0, 2), 0, 0, 0, 0.006);
								if (world instanceof ServerLevel _level)
									_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.MATERIALIZED_TRION_SPARK.get()), particleEmitVector.x(), particleEmitVector.y(), particleEmitVector.z(),
											Mth.nextInt(RandomSource.create(), 0, 2), 0, 0, 0, 0.006);
							}
						}
					}
				}
				// A second pass over the held item sets the trion cost: 6 for egret, 5 for
				// lightning, 12 for ibis.
				if ((entity instanceof LivingEntity _livEnt ? (_livEnt.getMainHandItem()).getItem() == TriggercraftModItems.EGRET.get() : false)) {
					currentGunHeld = 1;
					trionCostForSelectedGun = 6;
					// shootActive needs an unfired gun, the scoped flag computed above and a
					// cooldown under 1. Because sniperScoped already requires that cooldown and
					// the secondary hold, the scoped flag is the deciding check.
					if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).gunHasShot == false && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).sniperScoped == true
							&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).egretShootingCooldown < 1) {
						shootActive = true;
					}
				} else {
					if ((entity instanceof LivingEntity _livEnt ? (_livEnt.getMainHandItem()).getItem() == TriggercraftModItems.LIGHTNING.get() : false)) {
						currentGunHeld = 2;
						trionCostForSelectedGun = 5;
						if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).gunHasShot == false && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).sniperScoped == true
								&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lightningShootingCooldown < 1) {
							shootActive = true;
						}
					} else {
						if ((entity instanceof LivingEntity _livEnt ? (_livEnt.getMainHandItem()).getItem() == TriggercraftModItems.IBIS.get() : false)) {
							currentGunHeld = 3;
							trionCostForSelectedGun = 12;
							if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).gunHasShot == false && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).sniperScoped == true
									&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).ibisShootingCooldown < 1) {
								shootActive = true;
							}
						}
					}
				}
				// Firing and the gunHasShot reset only happen while the held item is in the
				// triggercraft:snipers tag. A tagged item that is none of the three guns never
				// sets shootActive, so it never fires.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("triggercraft:snipers")))) {
					// While the hold flag is down a shot may fire; when it is released, gunHasShot
					// is cleared in the else branch.
					if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerHoldActivatorHold == true) {
						if (shootActive) {
							// Trion must strictly exceed what AbilityTrionActivationCostProcedure
							// returns for the base cost, which is tripled with leadBulletActive,
							// so an ibis cost of 12 becomes 36.
							if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionCurrent > AbilityTrionActivationCostProcedure.execute(world, entity,
									(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).leadBulletActive ? trionCostForSelectedGun * 3 : trionCostForSelectedGun)) {
								// The egret sets recoil strength 6 for length 1 and resets the
								// fire mode to 0, and the ibis branch below uses strength 15;
								// lightning sets no recoil here.
								if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).gunHasShot == false && currentGunHeld == 1 && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).egretShootingCooldown < 1) {
									{
										TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
										_vars.gunRecoilStrength = 6;
										_vars.markSyncDirty();
									}
									{
										TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
										_vars.gunRecoilLength = 1;
										_vars.markSyncDirty();
									}
									{
										TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
										_vars.gunnerWeaponFireMode = 0;
										_vars.markSyncDirty();
									}
								} else {
									if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).gunHasShot == false && currentGunHeld == 3
											&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).ibisShootingCooldown < 1) {
										{
											TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
											_vars.gunRecoilStrength = 15;
											_vars.markSyncDirty();
										}
										{
											TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
											_vars.gunRecoilLength = 1;
											_vars.markSyncDirty();
										}
										{
											TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
											_vars.gunnerWeaponFireMode = 0;
											_vars.markSyncDirty();
										}
									}
								}
								// Trion is charged with the same cost used in the check above,
								// before the shot is dispatched.
								AbilityTrionActivationCostTrionSubtractorProcedure.execute(world, x, y, z, entity,
										(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).leadBulletActive ? trionCostForSelectedGun * 3 : trionCostForSelectedGun);
								// Lightning fires entirely through its own procedure and skips
								// both the sound and GunShootingCallProcedure.
								if (currentGunHeld == 2) {
									LightningShootProcedure.execute(world, entity);
								} else {
									if (currentGunHeld == 3) {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												// The ibis sound pitch is a random 0 or 1.
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:ibis-fired")), SoundSource.NEUTRAL, 1, Mth.nextInt(RandomSource.create(), 0, 1));
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:ibis-fired")), SoundSource.NEUTRAL, 1, Mth.nextInt(RandomSource.create(), 0, 1), false);
											}
										}
									} else {
										// Only gun id 1 reaches this branch, because shootActive
										// is only ever set for ids 1 to 3.
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												// Mth.nextInt with bounds 0 and 0 always gives 0, so
												// the egret sound pitch is fixed.
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:egret-firing")), SoundSource.NEUTRAL, 1, Mth.nextInt(RandomSource.create(), 0, 0));
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:egret-firing")), SoundSource.NEUTRAL, 1, Mth.nextInt(RandomSource.create(), 0, 0), false);
											}
										}
									}
									// Egret and ibis both fire through GunShootingCallProcedure
									// with their bullet type, gun id, fire mode bounds and the
									// fire mode just set to 0.
									GunShootingCallProcedure.execute(world, x, y, z, entity, currentySniperBulletTypeFeed, currentGunHeld, maximumFireMode, minimumFireMode, (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).gunnerWeaponFireMode);
								}
							}
						}
					} else {
						{
							// Clearing gunHasShot when the hold flag is up lets the next hold fire
							// again; this method only ever sets it to false.
							TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
							_vars.gunHasShot = false;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}

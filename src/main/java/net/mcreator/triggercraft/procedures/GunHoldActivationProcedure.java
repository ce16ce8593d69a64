/*
 * Runs the per-tick logic for a player holding a gun while their trigger is active, working only
 * on the logical server. It first adjusts movement speed and recomputes the shared gunAiming flag.
 * Next it plays the handgun idle or aiming animation and emits muzzle smoke after a shot. It then
 * decides whether a held fire input produces a shot. A shot charges trion, sets recoil, plays a
 * sound and hands off to GunShootingCallProcedure. Every flag it reads or writes lives in the
 * player's attached PLAYER_VARIABLES, and each write is followed by markSyncDirty.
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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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

public class GunHoldActivationProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Locals default to item mode 0 with zeroed ranges and bullet type. Only the handgun
		// branch below fills them, so another item in the guns tag keeps these defaults.
		boolean shoot = false;
		Vec3 particlePos = Vec3.ZERO;
		double itemMode = 0;
		double gunShootCost = 0;
		double gunModeMin = 0;
		double gunModeMax = 0;
		double bulletType = 0;
		if (!world.isClientSide()) {
			// Slow the player down while aiming
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).gunAiming) {
				// The slowdown reads gunAiming before it is recomputed a few lines below, so the
				// speed change trails the aiming state by one call.
				if (entity instanceof LivingEntity _entity) {
					// ADD_MULTIPLIED_BASE with -0.6 takes 60% of the base speed away. A base of
					// 0.1 loses 0.06, leaving 0.04 before other modifiers.
					AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:gun_aiming"), -0.6, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
					// Checking the id first keeps a modifier with the same id from being added
					// again on every call while aiming.
					if (!_entity.getAttribute(Attributes.MOVEMENT_SPEED).hasModifier(modifier.id()))
						_entity.getAttribute(Attributes.MOVEMENT_SPEED).addPermanentModifier(modifier);
				}
			} else {
				if (entity instanceof LivingEntity _entity) {
					_entity.getAttribute(Attributes.MOVEMENT_SPEED).removeModifier(ResourceLocation.parse("triggercraft:gun_aiming"));
				}
			}
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				// Aiming needs all four conditions: the cooldown below 1, a handgun in the main
				// hand, an active trigger and the secondary hold input. Dropping any one of them
				// clears the flag on this call.
				_vars.gunAiming = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).handgunShootingCooldown < 1
						&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == TriggercraftModItems.HANDGUN.get()
								&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated
								&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).SecondaryTriggerHoldActivatorHold);
				_vars.markSyncDirty();
			}
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == TriggercraftModItems.HANDGUN.get()) {
					itemMode = 0;
					gunModeMin = 0;
					gunModeMax = 1;
					bulletType = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).handgunCurrentBulletType;
					// The held-gun animation is only refreshed while neither the shot cooldown nor
					// stepSwingCanceler is running, so it cannot override another animation during
					// those windows.
					if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).handgunShootingCooldown < 1 && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).stepSwingCanceler < 1) {
						if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).gunAiming) {
							if (entity instanceof Player) {
								if (entity.level().isClientSide()) {
									CompoundTag data = entity.getPersistentData();
									data.putString("PlayerCurrentAnimation", "triggercraft:holdinggunpassiveaiming");
									data.putBoolean("OverrideCurrentAnimation", true);
									data.putBoolean("FirstPersonAnimation", true);
								} else {
									// On the server the animation goes out as a packet to every
									// player in the same dimension, so other clients see it too.
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
											new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:holdinggunpassiveaiming", true, true));
								}
							}
						} else {
							if (entity instanceof Player) {
								if (entity.level().isClientSide()) {
									CompoundTag data = entity.getPersistentData();
									data.putString("PlayerCurrentAnimation", "triggercraft:holdinggunpassive");
									data.putBoolean("OverrideCurrentAnimation", true);
									data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
											new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:holdinggunpassive", true, true));
								}
							}
						}
					}
					// While the after-shot effect is positive, smoke and spark particles appear at
					// the muzzle point 1.1 out from the entity in item mode 0.
					if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).handgunAftershotEffect > 0) {
						particlePos = MuzzleParticleEmitterProcedure.execute(world, entity, itemMode, 1.1);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.SMOKE, particlePos.x(), particlePos.y(), particlePos.z(), Mth.nextInt(RandomSource.create(), 0, 2), 0, 0, 0, 0.006);
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.MATERIALIZED_TRION_SPARK.get()), particlePos.x(), particlePos.y(), particlePos.z(),
									Mth.nextInt(RandomSource.create(), 0, 2), 0, 0, 0, 0.006);
					}
				}
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("triggercraft:guns")))) {
					// Firing needs the hold input; gunHasShot blocks further shots until that
					// input is released.
					if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerHoldActivatorHold) {
						if (!(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).gunHasShot) {
							if (itemMode == 0) {
								if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).handgunShootingCooldown < 1) {
									// The base cost is 3 trion per shot, or 9 when lead bullets
									// are active.
									gunShootCost = 3;
									{
										TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
										// The handgun's own fire mode is copied into the shared
										// gunnerWeaponFireMode, which is the value passed on to
										// GunShootingCallProcedure.
										_vars.gunnerWeaponFireMode = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).handgunWeaponFireMode;
										_vars.markSyncDirty();
									}
									shoot = true;
								}
							}
							if (shoot) {
								// Lead bullets cost three times as much trion
								if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionCurrent > AbilityTrionActivationCostProcedure.execute(world, entity,
										(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).leadBulletActive ? gunShootCost * 3 : gunShootCost)) {
									if (itemMode == 0) {
										// Aiming gives lighter recoil (1.8 vertical, 0.2
										// horizontal) than firing from the hip (2.3 and 0.9). Both
										// cases set the recoil length to 1.
										if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).gunAiming) {
											{
												TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
												_vars.gunRecoilStrength = 1.8;
												_vars.markSyncDirty();
											}
											{
												TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
												_vars.gunRecoilHorizontalStrength = 0.2;
												_vars.markSyncDirty();
											}
										} else {
											{
												TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
												_vars.gunRecoilStrength = 2.3;
												_vars.markSyncDirty();
											}
											{
												TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
												_vars.gunRecoilHorizontalStrength = 0.9;
												_vars.markSyncDirty();
											}
										}
										{
											TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
											_vars.gunRecoilLength = 1;
											_vars.markSyncDirty();
										}
									}
									// The cost is worked out the same way as in the check above,
									// so the amount charged matches the amount that was tested.
									AbilityTrionActivationCostTrionSubtractorProcedure.execute(world, x, y, z, entity,
											(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).leadBulletActive ? gunShootCost * 3 : gunShootCost);
									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											// A null player argument makes the server send the
											// sound to every nearby player, the shooter included.
											_level.playSound(null, BlockPos.containing(x, y, z),
													BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:small-gun-shoot")), SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:small-gun-shoot")), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
									// Bullet type, mode range and fire mode are passed along, and
									// that procedure creates the actual shot.
									GunShootingCallProcedure.execute(world, x, y, z, entity, bulletType, itemMode, gunModeMax, gunModeMin,
											(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).gunnerWeaponFireMode);
								}
							}
						}
					} else {
						{
							TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
							// Releasing the hold input clears gunHasShot, so the next press can
							// fire again.
							_vars.gunHasShot = false;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}
}

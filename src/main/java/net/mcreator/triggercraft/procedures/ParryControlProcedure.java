/*
 * Runs one step of two hold-to-defend mechanics on the server, driven by synced per-player
 * variables: a shield stance while the raygust item is in the main hand, and a timed parry while
 * the kogetsu item is. Each call checks the hold and trigger flags and advances the state machine
 * that matches the held item. When the hold is released or a requirement fails, it sets parry_end,
 * which tears down at most one active mechanic per call by clearing its state and its
 * movement-speed modifier. After that, the parry's state-2 window and the parry cooldown count
 * down on every server call whether or not the hold continues, so every timer here is measured in
 * calls to execute.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModItems;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class ParryControlProcedure
{
	/**
	 * The coordinates are used only to place the parry-fail sound, and the world is used for the
	 * side check, the maintenance cost and that sound.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity)
	{
		if (entity == null)
			return;
		boolean parry_end = false;
		// All state changes happen only on the server; other players learn about animations from
		// the packets sent below.
		if (!world.isClientSide())
		{
			if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).SecondaryTriggerHoldActivatorHold)
			{
				// Holding either trigger flag ends any active parry or shield, even while the hold
				// activator is still down.
				if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).holdingMainTrigger != true && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).holdingSubTrigger != true)
				{
					// Raygust in the main hand selects the shield path; every other item goes to
					// the parry path.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(TriggercraftModItems.RAYGUST.get()))
					{
						//code for shield interaction/mechanics
						if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).canUseRaygustBlock && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustShieldDurability > 0 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustCurrentMode == 1 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent >= TriggerActivationTrionCostProcedure.execute(entity))
						{
							// The first qualifying call only arms stance 1 with a timer of 5; the
							// slowdown, the cost and the animations start on the next call.
							if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustShieldBlockStance == 0)
							{
								{
									TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
									_vars.raygustShieldBlockStance = 1;
									_vars.raygustBlockTimer = 5;
									_vars.markSyncDirty();
								}
							}
							else if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustShieldBlockStance == 1)
							{
								if (entity instanceof LivingEntity _entity)
								{
									// ADD_MULTIPLIED_BASE with -0.55 takes 55% of base speed away,
									// e.g. a base of 0.1 drops by 0.055. The modifier is permanent
									// and is added only when its id is absent, so it stays until
									// the teardown below removes it by the same id.
									AttributeModifier attribute_speed = new AttributeModifier(ResourceLocation.parse("triggercraft:raygust_blocking"), -0.55, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
									if (!_entity.getAttribute(Attributes.MOVEMENT_SPEED).hasModifier(attribute_speed.id()))
										_entity.getAttribute(Attributes.MOVEMENT_SPEED).addPermanentModifier(attribute_speed);
								}
								// A maintenance cost of 0.05 is passed on every call that holds
								// stance 1.
								TrionMaintenanceCostCallProcedure.execute(world, entity, 0.05);
								// The timer counts down once per call. The call that sees 5 sends
								// the raise animation, the next calls take it from 4 to 0, and
								// from then on every call sends the looping stance animation
								// instead.
								if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustBlockTimer > 0)
								{
									if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustBlockTimer == 5)
									{
										if (entity instanceof Player)
										{
											// Client side stores the animation name and flags in
											// persistent data; server side broadcasts the same
											// name to every player in the entity's dimension.
											if (entity.level().isClientSide())
											{
												entity.getPersistentData().putString("PlayerCurrentAnimation", "triggercraft:raygustBlocking");
												entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
												entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
											}
											else
											{
												if (entity.level() instanceof ServerLevel _level)
													PacketDistributor.sendToPlayersInDimension(_level, new net.mcreator.triggercraft.network.PlayPlayerAnimationMessage(entity.getId(), "triggercraft:raygustBlocking", true, true));
											}
										}
									}
									{
										TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
										_vars.raygustBlockTimer = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustBlockTimer - 1;
										_vars.markSyncDirty();
									}
								}
								else
								{
									if (entity instanceof Player)
									{
										if (entity.level().isClientSide())
										{
											entity.getPersistentData().putString("PlayerCurrentAnimation", "triggercraft:raygustBlockingStance");
											entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
											entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
										}
										else
										{
											if (entity.level() instanceof ServerLevel _level)
												PacketDistributor.sendToPlayersInDimension(_level, new net.mcreator.triggercraft.network.PlayPlayerAnimationMessage(entity.getId(), "triggercraft:raygustBlockingStance", true, true));
										}
									}
								}
							}
						}
						else
						{
							// A missing flag, zero shield durability, a mode other than 1 or too
							// little trion all end the shield like a released hold.
							parry_end = true;
						}
					}
					else
					{
						// A parry may run only while senkuuStance is below 6 and no held trigger
						// has selection 10.
						if (!(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).senkuuStance >= 6) && !(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).holdingMainTrigger == true && CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 10) && !(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).holdingSubTrigger == true && CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 10))
						{
							// Holding any other item does nothing and leaves parry_end false, so
							// an existing state keeps its values.
							if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(TriggercraftModItems.KOGETSU.get()))
							{
								// A new parry needs state 0 and a cooldown below 1, and it opens
								// with a wind-up of 2 calls in state 1.
								if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryState == 0 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).ParryCooldown < 1)
								{
									{
										TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
										_vars.parryState = 1;
										_vars.parryTimer = 2;
										_vars.markSyncDirty();
									}
								}
								else if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryState == 1)
								{
									if (entity instanceof LivingEntity _entity)
									{
										AttributeInstance _ati = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
										if (_ati != null)
										{
											// The freeze is removed and then re-added on each
											// call, which keeps the add from clashing with the
											// same id already applied. A -1 ADD_MULTIPLIED_TOTAL
											// multiplies the final speed by zero.
											final ResourceLocation id = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
											_ati.removeModifier(id);
											_ati.addTransientModifier(new AttributeModifier(id, -1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
										}
									}
									{
										TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
										_vars.parryTimer = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryTimer - 1;
										_vars.markSyncDirty();
									}
									// Trace: the timer goes from 2 to 1 on the first state-1 call,
									// and from 1 to 0 on the second, which moves the parry to
									// state 2.
									if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryTimer < 1)
									{
										{
											TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
											_vars.parryState = 2;
											// State 2 has no branch here; its 7 is counted down in
											// the block further below. The freeze stays applied
											// through it.
											_vars.parryTimer = 7;
											_vars.markSyncDirty();
										}
										if (entity instanceof Player)
										{
											if (entity.level().isClientSide())
											{
												entity.getPersistentData().putString("PlayerCurrentAnimation", "triggercraft:parry");
												entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
												entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
											}
											else
											{
												if (entity.level() instanceof ServerLevel _level)
													PacketDistributor.sendToPlayersInDimension(_level, new net.mcreator.triggercraft.network.PlayPlayerAnimationMessage(entity.getId(), "triggercraft:parry", true, true));
											}
										}
									}
								}
								else if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryState == 3)
								{
									// State 3 is the recovery after a missed parry, and it keeps
									// the player frozen while its timer runs.
									if (entity instanceof LivingEntity _entity)
									{
										AttributeInstance _ati = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
										if (_ati != null)
										{
											final ResourceLocation id = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
											_ati.removeModifier(id);
											_ati.addTransientModifier(new AttributeModifier(id, -1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
										}
									}
									{
										TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
										_vars.parryTimer = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryTimer - 1;
										_vars.markSyncDirty();
									}
									// When recovery ends, the state goes back to 0, the freeze is
									// removed and the 40-call cooldown starts.
									if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryTimer < 1)
									{
										{
											TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
											_vars.parryState = 0;
											_vars.markSyncDirty();
										}
										if (entity instanceof LivingEntity _entity)
										{
											AttributeInstance _ati = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
											if (_ati != null)
											{
												final ResourceLocation id = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
												_ati.removeModifier(id);
											}
										}
										{
											TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
											_vars.ParryCooldown = 40;
											_vars.markSyncDirty();
										}
									}
									// The stance animation is sent on every state-3 call,
									// including the one that ends recovery.
									if (entity instanceof Player)
									{
										if (entity.level().isClientSide())
										{
											entity.getPersistentData().putString("PlayerCurrentAnimation", "triggercraft:parryStance");
											entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
											entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
										}
										else
										{
											if (entity.level() instanceof ServerLevel _level)
												PacketDistributor.sendToPlayersInDimension(_level, new net.mcreator.triggercraft.network.PlayPlayerAnimationMessage(entity.getId(), "triggercraft:parryStance", true, true));
										}
									}
								}
							}
						}
						else
						{
							parry_end = true;
						}
					}
				}
				else
				{
					parry_end = true;
				}
			}
			else
			{
				parry_end = true;
			}
			// Parry state is checked first. If both parry and shield are active, only the parry is
			// reset in this call, and the shield is reset on a later call once parryState is 0.
			if (parry_end == true)
			{
				if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryState > 0)
				{
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.parryState = 0;
						_vars.markSyncDirty();
					}
					if (entity instanceof LivingEntity _entity)
					{
						AttributeInstance _ati = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
						if (_ati != null)
						{
							final ResourceLocation id = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
							_ati.removeModifier(id);
						}
					}
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						// The cooldown decrement at the end of this same call leaves 39 calls
						// before a new parry can start.
						_vars.ParryCooldown = 40;
						_vars.markSyncDirty();
					}
				}
				else if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustShieldBlockStance > 0)
				{
					{
						// Resetting the timer to 0 as well means the next block starts again from
						// 5.
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.raygustShieldBlockStance = 0;
						_vars.raygustBlockTimer = 0;
						_vars.markSyncDirty();
					}
					if (entity instanceof LivingEntity _entity)
						_entity.getAttribute(Attributes.MOVEMENT_SPEED).removeModifier(ResourceLocation.parse("triggercraft:raygust_blocking"));
				}
			}
			// The state-2 countdown runs even after the hold is released. Trace: the call that
			// enters state 2 drops 7 to 6, and six more calls reach 0, which switches to state 3
			// with 40 and plays the fail sound. A teardown before then puts the state back to 0,
			// so no sound plays.
			if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryState == 2 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryTimer > 0)
			{
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.parryTimer = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryTimer - 1;
					_vars.markSyncDirty();
				}
				if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryTimer < 1)
				{
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.parryTimer = 40;
						_vars.parryState = 3;
						_vars.markSyncDirty();
					}
					if (world instanceof Level _level)
					{
						if (!_level.isClientSide())
						{
							// A null player makes the sound play at the position for every nearby
							// player.
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:parry_fail")), SoundSource.NEUTRAL, 1, 1);
						}
						else
						{
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:parry_fail")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			}
			// The cooldown falls by one on every server call until it reaches 0.
			if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).ParryCooldown > 0)
			{
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.ParryCooldown = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).ParryCooldown - 1;
					_vars.markSyncDirty();
				}
			}
		}
	}
}

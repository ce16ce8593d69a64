/*
 * Starts one step of a four-step slash combo, on the server only. When the entity's state allows a
 * swing, it plays a swing sound and uses raygustComboNum to choose the animation, animation time,
 * angle spread, arc size and delay. It then sets the slash cooldown, moves the combo counter on
 * and queues RaygustSlashComboExtensionProcedure to run after that delay. All state is kept in the
 * entity's PLAYER_VARIABLES attachment, and each write there is followed by markSyncDirty. The
 * queued task checks stepSwingCanceler and raygustCurrentMode again and reads the angle and arc
 * back from the attachment when it runs.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.TriggercraftMod;
import net.mcreator.triggercraft.network.PlayPlayerAnimationMessage;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class RaygustSlashComboProcedure {
	/**
	 * The coordinates are used only for the swing sound. Every other input and output goes through
	 * the entity's PLAYER_VARIABLES, and nothing happens on a client-side world.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity targetentitytoexecute = null;
		double SlashArc_use = 0;
		double random_use = 0;
		double Wait_use = 0;
		boolean EntityFound = false;
		if (!world.isClientSide()) {
			// A swing starts only in mode 0, with no parry, no animation running and
			// stepSwingCanceler below 1, once slashCool has come down to 7 or less. Each accepted
			// swing sets slashCool to 21, so it must fall by at least 14 before the next one.
			if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustCurrentMode == 0 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustSlashCool <= 7
					&& entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustAnimationTime < 1 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryState == 0
					&& entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).stepSwingCanceler < 1) {
				targetentitytoexecute = entity;
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_swing")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_swing")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Each step sets its own values; a raygustComboNum outside 0 to 3 matches no
				// branch, which leaves the angle, arc and delay at 0 and plays no animation.
				if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustComboNum == 0) {
					{
						entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustAnimationTime = 10;
						entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// On a client-side level the animation is requested through persistent-data
					// flags; on the server it is broadcast to every player in the dimension.
					if (targetentitytoexecute instanceof Player) {
						if (targetentitytoexecute.level().isClientSide()) {
							{
								final CompoundTag data = targetentitytoexecute.getPersistentData();
								data.putString("PlayerCurrentAnimation", "triggercraft:raygustattack1");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							}
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) targetentitytoexecute.level(),
									new PlayPlayerAnimationMessage(targetentitytoexecute.getId(), "triggercraft:raygustattack1", true, true));
						}
					}
					random_use = 0.5;
					SlashArc_use = 16;
					Wait_use = 8;
				} else if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustComboNum == 1) {
					{
						entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustAnimationTime = 11;
						entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (targetentitytoexecute instanceof Player) {
						if (targetentitytoexecute.level().isClientSide()) {
							{
								final CompoundTag data = targetentitytoexecute.getPersistentData();
								data.putString("PlayerCurrentAnimation", "triggercraft:raygustattack2");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							}
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) targetentitytoexecute.level(),
									new PlayPlayerAnimationMessage(targetentitytoexecute.getId(), "triggercraft:raygustattack2", true, true));
						}
					}
					random_use = 0.5;
					SlashArc_use = 17;
					Wait_use = 5;
				} else if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustComboNum == 2) {
					{
						entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustAnimationTime = 10;
						entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (targetentitytoexecute instanceof Player) {
						if (targetentitytoexecute.level().isClientSide()) {
							{
								final CompoundTag data = targetentitytoexecute.getPersistentData();
								data.putString("PlayerCurrentAnimation", "triggercraft:raygustattack3");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							}
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) targetentitytoexecute.level(),
									new PlayPlayerAnimationMessage(targetentitytoexecute.getId(), "triggercraft:raygustattack3", true, true));
						}
					}
					random_use = 0.7;
					SlashArc_use = 19;
					Wait_use = 6;
				} else if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustComboNum == 3) {
					{
						entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustAnimationTime = 11;
						entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (targetentitytoexecute instanceof Player) {
						if (targetentitytoexecute.level().isClientSide()) {
							{
								final CompoundTag data = targetentitytoexecute.getPersistentData();
								data.putString("PlayerCurrentAnimation", "triggercraft:raygustattack4");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							}
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) targetentitytoexecute.level(),
									new PlayPlayerAnimationMessage(targetentitytoexecute.getId(), "triggercraft:raygustattack4", true, true));
						}
					}
					random_use = 0.5;
					SlashArc_use = 17;
					Wait_use = 5;
				}
				{
					// The cooldown is the same 21 for every step, whatever branch ran above.
					entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustSlashCool = 21;
					entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The combo cycles through four steps and then starts over
				if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustComboNum == 3) {
					{
						entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustComboNum = 0;
						entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				} else {
					{
						// Example: step 1 becomes 2. Only a value of exactly 3 wraps to 0.
						entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustComboNum = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustComboNum + 1);
						entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				EntityFound = true;
			}
			// EntityFound is set only when the gate passed, so a rejected call stores and queues
			// nothing.
			if (EntityFound) {
				{
					// The values are stored in the attachment rather than captured by the lambda,
					// so the queued task uses whatever is stored there when it runs.
					entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).randomAngleVar = random_use;
					entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).slashArcSize = SlashArc_use;
					entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Run the slash after this combo step's delay, unless it was cancelled or the mode changed
				TriggercraftMod.queueServerWork((int) Wait_use, () -> {
					// Worked example: a call with raygustComboNum 2 sets animationTime 10, angle
					// 0.7, arc 19 and delay 6, and leaves raygustComboNum at 3. After the delay,
					// the extension runs with 0.7 and 19 if neither the canceler nor the mode has
					// changed.
					if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).stepSwingCanceler < 1 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustCurrentMode == 0)
						RaygustSlashComboExtensionProcedure.execute(world, x, y, z, entity, entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).randomAngleVar,
								entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).slashArcSize);
				});
			}
		}
	}
}

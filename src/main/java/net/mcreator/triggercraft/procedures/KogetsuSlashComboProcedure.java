/*
 * Starts one swing of a four-step sword combo on the server. It checks the player's slash
 * cooldown, animation and parry state, plays the swing sound, and picks the animation, angle
 * spread, arc size and delay for the current step. It then advances the combo count and queues the
 * slash itself. The chosen spread and arc are stored in the player's variables and read back by
 * the queued task, which passes them to KogetsuSlashComboExtensionProcedure.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.TriggercraftMod;
import net.mcreator.triggercraft.network.PlayPlayerAnimationMessage;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class KogetsuSlashComboProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Per-step settings, filled by the step branches below; if no branch matches they stay 0,
		// which gives a zero delay.
		double SlashArc_use = 0;
		double random_use = 0;
		double Wait_use = 0;
		double step = 0;
		if (!world.isClientSide()) {
			// kogetsuSlashCool is set to 21 on each swing, so the next swing is accepted once it
			// has fallen to 7 or below; the animation timer, parry state and swing canceler must
			// all be clear too.
			if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).kogetsuSlashCool <= 7 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).kogetsuAnimationTime < 1 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryState == 0 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).stepSwingCanceler < 1) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_swing")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_swing")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The remainder maps the count to a step from 0 to 3; for example, a count of 2
				// picks the third animation.
				step = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).kogetsuComboNum % 4;
				if (step == 0) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.kogetsuAnimationTime = 10;
						_vars.markSyncDirty();
					}
					// Every player in the dimension is sent the animation for this entity's id.
					if (entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:kogetsuattack1", true, true));
					random_use = 0.5;
					SlashArc_use = 16;
					Wait_use = 8;
				} else if (step == 1) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.kogetsuAnimationTime = 11;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:kogetsuattack2", true, true));
					random_use = 0.5;
					SlashArc_use = 17;
					Wait_use = 5;
				} else if (step == 2) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.kogetsuAnimationTime = 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:kogetsuattack3", true, true));
					random_use = 0.7;
					SlashArc_use = 19;
					Wait_use = 6;
				} else if (step == 3) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.kogetsuAnimationTime = 11;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:kogetsuattack4", true, true));
					random_use = 0.5;
					SlashArc_use = 17;
					Wait_use = 5;
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// The cooldown is reset on every accepted swing, whatever the step.
					_vars.kogetsuSlashCool = 21;
					_vars.markSyncDirty();
				}
				// The combo cycles through four steps and then starts over
				if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).kogetsuComboNum == 3) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						// Count 3 wraps to 0, so counts starting from 0 run 0, 1, 2, 3, 0 and the
						// step matches the count.
						_vars.kogetsuComboNum = 0;
						_vars.markSyncDirty();
					}
				} else {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.kogetsuComboNum = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).kogetsuComboNum + 1;
						_vars.markSyncDirty();
					}
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// The queued task reads these fields when it runs, not the locals, so a later
					// write to them before then changes the slash it makes.
					_vars.randomAngleVar = random_use;
					_vars.slashArcSize = SlashArc_use;
					_vars.markSyncDirty();
				}
				// Run the slash after this combo step's delay, unless it was cancelled
				TriggercraftMod.queueServerWork((int) Wait_use, () -> {
					// Checked again at run time: a canceler set during the delay drops the slash,
					// though the sound, animation, cooldown and count change have already
					// happened.
					if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).stepSwingCanceler < 1)
						KogetsuSlashComboExtensionProcedure.execute(world, x, y, z, entity, entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).randomAngleVar, entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).slashArcSize);
				});
			}
		}
	}
}

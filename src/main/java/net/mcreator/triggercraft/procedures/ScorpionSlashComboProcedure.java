/*
 * Starts one swing of a four-step blade combo on the server, like the Kogetsu combo but with a
 * damage factor for each step. It checks the slash cooldown, animation and parry state, plays the
 * swing sound, and picks the animation, spread, arc, delay and damage for the step. It then
 * advances the count and queues ScorpionSlashComboExtensionProcedure. Spread and arc pass through
 * the player's variables, while the damage passes through a captured local.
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

public class ScorpionSlashComboProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double SlashArc_use = 0;
		double random_use = 0;
		double Wait_use = 0;
		// Damage factor passed to the slash: 1 for the first three steps and 1.2 for the fourth.
		double slashDamage_use = 0;
		double step = 0;
		if (!world.isClientSide()) {
			// scorpionSlashCool is set to 21 below, so a swing is taken once it has fallen to 7 or
			// below; the animation timer, parry state and swing canceler must be clear as well.
			if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).scorpionSlashCool <= 7 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).scorpionAnimationTime < 1 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryState == 0 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).stepSwingCanceler < 1) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_swing")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_swing")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The count is not wrapped in this method, so the remainder picks the step: a
				// count of 4 gives step 0 and a count of 7 gives step 3.
				step = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).scorpionComboNum % 4;
				if (step == 0) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.scorpionAnimationTime = 8;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:scorpionattack1", true, true));
					random_use = 0.3;
					SlashArc_use = 14;
					Wait_use = 5;
					slashDamage_use = 1;
				} else if (step == 1) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.scorpionAnimationTime = 8;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:scorpionattack2", true, true));
					random_use = 0.5;
					SlashArc_use = 15;
					Wait_use = 4;
					slashDamage_use = 1;
				} else if (step == 2) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.scorpionAnimationTime = 9;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:scorpionattack3", true, true));
					random_use = 0.7;
					SlashArc_use = 16;
					Wait_use = 5;
					slashDamage_use = 1;
				} else if (step == 3) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.scorpionAnimationTime = 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:scorpionattack4", true, true));
					// The last step has the widest spread and arc, 0.9 and 18, the longest
					// animation, 10, and the raised damage.
					random_use = 0.9;
					SlashArc_use = 18;
					Wait_use = 5;
					slashDamage_use = 1.2;
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.scorpionSlashCool = 21;
					_vars.markSyncDirty();
				}
				// The count runs on through the combo until the slash cooldown lapses; past the fourth step the cooldowns add the combo damage
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// The raw count keeps rising past 3; only the remainder above limits the step.
					_vars.scorpionComboNum = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).scorpionComboNum + 1;
					_vars.markSyncDirty();
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.randomAngleVar = random_use;
					_vars.slashArcSize = SlashArc_use;
					_vars.markSyncDirty();
				}
				// Run the slash after this combo step's delay, unless it was cancelled
				final double slashDamage = slashDamage_use;
				// slashDamage_use is reassigned above, so the lambda cannot capture it. The final
				// copy fixes the step's damage when the task is queued, while spread and arc are
				// read from the player's variables when the task runs.
				TriggercraftMod.queueServerWork((int) Wait_use, () -> {
					// A canceler set during the delay drops the slash after the sound, animation,
					// cooldown and count change have already been applied.
					if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).stepSwingCanceler < 1)
						ScorpionSlashComboExtensionProcedure.execute(world, x, y, z, entity, slashDamage, entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).randomAngleVar, entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).slashArcSize);
				});
			}
		}
	}
}

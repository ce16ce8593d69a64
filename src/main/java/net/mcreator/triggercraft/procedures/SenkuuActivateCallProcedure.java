/*
 * Tries to fire the Senkuu slash. If every gate passes, it pays the Trion cost, resets the stance
 * counter and runs the Kogetsu slash combo; otherwise it only plays an invalid-action sound.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModItems;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SenkuuActivateCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Every gate must hold. The Senkuu cooldown, Kogetsu animation time and stepSwingCanceler
		// must be below 1, the slash cooldown at most 7 and parryState 0. The stance must have
		// built to at least 6, and Kogetsu must be in the main hand. Trion must be strictly above
		// the cost computed for 15, so holding exactly the cost is refused.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).SenkuuCooldown < 1)
				&& ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).kogetsuAnimationTime < 1)
						&& ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).kogetsuSlashCool <= 7)
								&& ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).parryState == 0)
										&& ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).stepSwingCanceler < 1)
												&& ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).senkuuStance >= 6)
														&& ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent > (AbilityTrionActivationCostProcedure
																.execute(world, entity, 15)))
																&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem()
																		: ItemStack.EMPTY)
																		.getItem() == TriggercraftModItems.KOGETSU.get())))))))) {
			// The cost is paid before the combo runs, using the same 15 as the check above.
			AbilityTrionActivationCostTrionSubtractorProcedure.execute(world, x, y, z, entity, 15);
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				// Resetting to 0 means the stance must climb back to 6 before the next Senkuu.
				_vars.senkuuStance = 0;
				_vars.markSyncDirty();
			}
			KogetsuSlashComboProcedure.execute(world, x, y, z, entity);
		} else {
			// Any failed gate ends here, with no Trion spent and no state changed.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
							.getValue(ResourceLocation.parse("triggercraft:trigger-invalid-action")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound((x), (y), (z), BuiltInRegistries.SOUND_EVENT
							.getValue(ResourceLocation.parse("triggercraft:trigger-invalid-action")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}

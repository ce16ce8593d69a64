/*
 * Toggles the Raygust item for a player. When the item is off and the cooldown is clear, it pays
 * the Trion cost for 5 and hands the item over. When the item is on, it takes the item back,
 * starts a cooldown of 100 and clears the flag. While the cooldown is running it only plays the
 * invalid-action sound, and it has no side check of its own.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModItems;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class RaygustActivationCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustCooldown < 1) {
			if (!entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustActive) {
				// With Trion at or below the cost, nothing changes and no sound plays.
				if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent > AbilityTrionActivationCostProcedure.execute(world, entity, 5)) {
					AbilityTrionActivationCostTrionSubtractorProcedure.execute(world, x, y, z, entity, 5);
					// An empty main hand gets the item directly; otherwise the item goes to the
					// inventory through giveItemToPlayer.
					if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getItem() == ItemStack.EMPTY.getItem()) {
						if (entity instanceof LivingEntity _entity)
							_entity.setItemInHand(InteractionHand.MAIN_HAND, (new ItemStack(TriggercraftModItems.RAYGUST.get())).copy());
						if (entity instanceof Player _player)
							_player.getInventory().setChanged();
					} else {
						if (entity instanceof Player _player)
							ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(TriggercraftModItems.RAYGUST.get()).copy());
					}
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.raygustActive = true;
						_vars.markSyncDirty();
					}
				}
			} else {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// The cooldown starts only when the item is turned off, and turning it on or
					// off again needs raygustCooldown below 1.
					_vars.raygustCooldown = 100;
					_vars.markSyncDirty();
				}
				// Only a held Raygust is replaced by an empty hand, so any other held item is left
				// alone.
				if ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getMainHandItem() : ItemStack.EMPTY).getItem() == TriggercraftModItems.RAYGUST.get()) {
					if (entity instanceof LivingEntity _entity)
						_entity.setItemInHand(InteractionHand.MAIN_HAND, (ItemStack.EMPTY).copy());
					if (entity instanceof Player _player)
						_player.getInventory().setChanged();
				} else {
					// If the item is not in the main hand, one Raygust is removed from anywhere in
					// the inventory, the crafting grid included.
					if (entity instanceof Player _player)
						_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(TriggercraftModItems.RAYGUST.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// The flag is cleared even when no Raygust was found to remove.
					_vars.raygustActive = false;
					_vars.markSyncDirty();
				}
			}
		} else {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trigger-invalid-action")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trigger-invalid-action")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}

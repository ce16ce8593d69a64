/*
 * Removes an Ibis item from a player's inventory whenever that player's ibisActive flag is false,
 * so the item is not kept once the flag is off.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModItems;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class IbisInInventoryTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).ibisActive && entity instanceof Player _player) {
			ItemStack _stktoremove = new ItemStack(TriggercraftModItems.IBIS.get());
			// A limit of 1 removes at most one matching item per call, and the crafting grid is
			// searched too.
			_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
		}
	}
}

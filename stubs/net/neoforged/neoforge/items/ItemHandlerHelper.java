// Stand-in for NeoForge's ItemHandlerHelper: gives a stack to a player, recording it as dropped when the inventory is full.
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		// A full inventory only logs here; NeoForge drops the leftover stack at the player.
		if (!player.getInventory().add(stack))
			player.level().record(stack + " dropped at " + player.getName().getString() + "'s feet");
	}
}

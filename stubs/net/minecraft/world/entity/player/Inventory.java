// Stand-in for Minecraft's Inventory: the player's 36 main slots, the first 9 being the hotbar.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final ItemStack[] items = new ItemStack[36];
	private int selected;

	public Inventory() {
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public ItemStack getSelectedItem() {
		return items[selected];
	}

	public void setSelectedItem(ItemStack stack) {
		items[selected] = stack;
	}

	public int getFreeSlot() {
		for (int i = 0; i < items.length; i++)
			if (items[i].isEmpty())
				return i;
		return -1;
	}

	public boolean add(ItemStack stack) {
		int slot = getFreeSlot();
		if (slot < 0)
			return false;
		items[slot] = stack;
		return true;
	}
}

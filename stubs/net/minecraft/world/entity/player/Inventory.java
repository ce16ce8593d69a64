// Stand-in for Minecraft's Inventory: the player's 36 main slots, the first 9 being the hotbar.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final ItemStack[] items = new ItemStack[36];
	private int selected;

	public Inventory() {
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public void setSelectedSlot(int selected) {
		this.selected = selected;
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

	/**
	 * Does nothing in this stub; Minecraft's version counts inventory changes.
	 */
	public void setChanged() {
	}

	/** Removes up to max matching items (all when max is -1) and returns how many matched. */
	public int clearOrCountMatchingItems(Predicate<ItemStack> filter, int max, Container craftSlots) {
		int found = 0;
		for (int i = 0; i < items.length; i++)
			if (!items[i].isEmpty() && filter.test(items[i])) {
				int take = max < 0 ? items[i].getCount() : Math.min(max - found, items[i].getCount());
				found += take;
				if (take >= items[i].getCount())
					items[i] = ItemStack.EMPTY;
				else
					items[i].setCount(items[i].getCount() - take);
				if (max >= 0 && found >= max)
					break;
			}
		return found;
	}

	public boolean add(ItemStack stack) {
		int slot = getFreeSlot();
		if (slot < 0)
			return false;
		// The whole stack goes into the first empty slot; Minecraft's add first tops up matching
		// stacks.
		items[slot] = stack;
		return true;
	}
}

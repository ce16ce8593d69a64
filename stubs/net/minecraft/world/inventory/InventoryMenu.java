// Stand-in for Minecraft's InventoryMenu.
package net.minecraft.world.inventory;

public class InventoryMenu {
	private final CraftingContainer craftSlots = new CraftingContainer();

	public CraftingContainer getCraftSlots() {
		return craftSlots;
	}
}

// Stand-in for Minecraft's CraftingContainer: the player's crafting grid, which holds nothing here.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class CraftingContainer implements Container {
}

/*
 * Item limited to one per stack and immune to fire.
 */
package net.mcreator.triggercraft.item;

import net.minecraft.world.item.Item;

public class HandgunItem extends Item {
	public HandgunItem(Item.Properties properties) {
		super(properties.stacksTo(1).fireResistant());
	}
}

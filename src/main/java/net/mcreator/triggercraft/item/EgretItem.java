/*
 * Single-stack item that is not destroyed by fire or lava.
 */
package net.mcreator.triggercraft.item;

import net.minecraft.world.item.Item;

public class EgretItem extends Item {
	public EgretItem(Item.Properties properties) {
		super(properties.stacksTo(1).fireResistant());
	}
}

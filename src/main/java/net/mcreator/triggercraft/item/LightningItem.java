/*
 * Fire-resistant item that never stacks beyond one per slot.
 */
package net.mcreator.triggercraft.item;

import net.minecraft.world.item.Item;

public class LightningItem extends Item {
	public LightningItem(Item.Properties properties) {
		super(properties.stacksTo(1).fireResistant());
	}
}

/*
 * Base for four single-stack, fire-resistant armour-slot items that add no behaviour of their own.
 */
package net.mcreator.triggercraft.item;

import net.minecraft.world.item.Item;

public abstract class YuumasTriggerItem extends Item {
	/**
	 * Private, so only the nested Helmet, Chestplate, Leggings and Boots classes can extend it;
	 * all of them share the stack and fire settings applied here.
	 */
	private YuumasTriggerItem(Item.Properties properties) {
		super(properties.stacksTo(1).fireResistant());
	}

	public static class Helmet extends YuumasTriggerItem {
		public Helmet(Item.Properties properties) {
			super(properties);
		}
	}

	public static class Chestplate extends YuumasTriggerItem {
		public Chestplate(Item.Properties properties) {
			super(properties);
		}
	}

	public static class Leggings extends YuumasTriggerItem {
		public Leggings(Item.Properties properties) {
			super(properties);
		}
	}

	public static class Boots extends YuumasTriggerItem {
		public Boots(Item.Properties properties) {
			super(properties);
		}
	}
}

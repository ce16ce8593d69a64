/*
 * Defines a single-stack, fire-resistant item whose attribute modifiers apply only while it is
 * held in the main hand, and which runs a mod procedure for its holder on every inventory tick.
 */
package net.mcreator.triggercraft.item;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.procedures.IbisInInventoryTickProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class IbisItem extends Item {
	public IbisItem(Item.Properties properties) {
		// ADD_MULTIPLIED_BASE adds base times amount, so -1 cancels the base: a 4.5 block
		// interaction range becomes 4.5 - 4.5 = 0 before other modifiers. Likewise, -0.4 on a 0.1
		// movement speed gives 0.06. The bullet inaccuracy entry instead adds a flat 0.05.
		super(properties.stacksTo(1).fireResistant().attributes(ItemAttributeModifiers.builder()
				.add(Attributes.BLOCK_INTERACTION_RANGE,
						new AttributeModifier(ResourceLocation.fromNamespaceAndPath("triggercraft", "ibis_0"), -1,
								AttributeModifier.Operation.ADD_MULTIPLIED_BASE),
						EquipmentSlotGroup.MAINHAND)
				.add(Attributes.ENTITY_INTERACTION_RANGE,
						new AttributeModifier(ResourceLocation.fromNamespaceAndPath("triggercraft", "ibis_1"), -1,
								AttributeModifier.Operation.ADD_MULTIPLIED_BASE),
						EquipmentSlotGroup.MAINHAND)
				.add(TriggercraftModAttributes.BULLET_INACCURACY,
						new AttributeModifier(ResourceLocation.fromNamespaceAndPath("triggercraft", "ibis_2"), 0.05, AttributeModifier.Operation.ADD_VALUE),
						EquipmentSlotGroup.MAINHAND)
				.add(Attributes.MOVEMENT_SPEED,
						new AttributeModifier(ResourceLocation.fromNamespaceAndPath("triggercraft", "ibis_3"), -0.4,
								AttributeModifier.Operation.ADD_MULTIPLIED_BASE),
						EquipmentSlotGroup.MAINHAND)
				.build()));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot equipmentSlot) {
		super.inventoryTick(itemstack, world, entity, equipmentSlot);
		// Runs after the vanilla tick logic and receives only the holder, so the procedure cannot
		// tell which slot or stack triggered it.
		IbisInInventoryTickProcedure.execute(entity);
	}
}

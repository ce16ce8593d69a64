/*
 * A single-stack, fire-resistant item that hands work to two procedures: one each time the stack
 * is ticked in an entity's inventory on the server, and one each time the holder swings it.
 */
package net.mcreator.triggercraft.item;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.procedures.ScorpionInventoryTickProcedure;
import net.mcreator.triggercraft.procedures.ScorpionSlashCallProcedure;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ScorpionItem extends Item {
	public ScorpionItem(Item.Properties properties) {
		super(properties.stacksTo(1).fireResistant());
	}

	@Override
	public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot equipmentSlot) {
		super.inventoryTick(itemstack, world, entity, equipmentSlot);
		// Runs on every inventory tick of this stack, after the parent's own tick logic has
		// finished.
		ScorpionInventoryTickProcedure.execute(entity);
	}

	@Override
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity, InteractionHand hand) {
		boolean retval = super.onEntitySwing(itemstack, entity, hand);
		// The swing result from the parent is returned untouched.
		ScorpionSlashCallProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return retval;
	}
}

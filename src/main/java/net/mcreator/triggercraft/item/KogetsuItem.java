/*
 * A single-stack, fire-resistant item whose every swing runs the Kogetsu slash combo procedure
 * with the swinging entity's level and position.
 */
package net.mcreator.triggercraft.item;

import net.mcreator.triggercraft.procedures.KogetsuSlashComboProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class KogetsuItem extends Item {
	public KogetsuItem(Item.Properties properties) {
		super(properties.stacksTo(1).fireResistant());
	}

	@Override
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity, InteractionHand hand) {
		// The parent's result is returned unchanged, so the procedure adds to the swing without
		// cancelling it.
		boolean retval = super.onEntitySwing(itemstack, entity, hand);
		KogetsuSlashComboProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return retval;
	}
}

/*
 * A single-stack, fire-resistant item whose right-click use passes the player, their position and
 * the stack in the used hand to the trigger activation procedure, then returns the parent's result
 * unchanged.
 */
package net.mcreator.triggercraft.item;

import net.mcreator.triggercraft.procedures.TriggerActivationCallProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class YuumasBlackTriggerItem extends Item {
	public YuumasBlackTriggerItem(Item.Properties properties) {
		super(properties.stacksTo(1).fireResistant());
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		InteractionResult ar = super.use(world, entity, hand);
		// getItemInHand(hand) yields the exact stack that was used, whichever hand held it.
		TriggerActivationCallProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, entity.getItemInHand(hand));
		return ar;
	}
}

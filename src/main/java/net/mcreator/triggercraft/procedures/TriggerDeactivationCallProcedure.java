/*
 * Switches an entity out of its trigger state. It strips the armor stat modifiers, sets
 * TriggerActivated to false, puts the four saved armor pieces back into the head, chest, legs and
 * feet slots, and then empties the saved stacks and the stored activator item.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class TriggerDeactivationCallProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Buff removal comes first and is harmless if the buffs were never applied.
		TriggerArmorBuffRemovalCallProcedure.execute(entity);
		{
			TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			_vars.TriggerActivated = (false);
			_vars.markSyncDirty();
		}
		// The saved stacks are read here, before they are reset below. Reversing the two steps
		// would equip empty stacks and lose the player's armor.
		if (entity instanceof LivingEntity _entity)
			_entity.setItemSlot(EquipmentSlot.HEAD, (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).headItemSave);
		if (entity instanceof LivingEntity _entity)
			_entity.setItemSlot(EquipmentSlot.CHEST, (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).chestItemSave);
		if (entity instanceof LivingEntity _entity)
			_entity.setItemSlot(EquipmentSlot.LEGS, (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).legsItemSave);
		if (entity instanceof LivingEntity _entity)
			_entity.setItemSlot(EquipmentSlot.FEET, (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).bootsItemSave);
		{
			TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			// Each field gets its own copy of the empty stack rather than sharing one instance.
			_vars.TriggerActivator = (ItemStack.EMPTY.copy());
			_vars.headItemSave = (ItemStack.EMPTY.copy());
			_vars.chestItemSave = (ItemStack.EMPTY.copy());
			_vars.legsItemSave = (ItemStack.EMPTY.copy());
			_vars.bootsItemSave = (ItemStack.EMPTY.copy());
			_vars.markSyncDirty();
		}
	}
}

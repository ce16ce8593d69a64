/*
 * Toggles a trigger's trion body on the server side. When the player variables already say the
 * trigger is active, the work passes to TriggerDeactivationCallProcedure. Otherwise, if current
 * trion is above the activation cost, the method does these steps in order: it charges trion,
 * saves copies of the four worn armor slots into the player variables and replaces them with the
 * trigger armor set. It then applies the fixed buff values, records the activation and the
 * activating item, and plays an equip sound at the given position.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModItems;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class TriggerActivationCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity has no player variables to read, so the call does nothing.
		if (entity == null)
			return;
		// The trion body's buffs while the trigger is on
		double agility = 0.5;
		double defense = 6;
		double fallMultiplier = -0.5;
		double safeFallDistance = 4;
		double strength = 2;
		double swimSpeed = 0.2;
		double trionEfficiency = 0.5;
		double trionRecoveryRate = 0.025;
		double vitality = 0.5;
		// Only the server changes state here; on the client the whole call does nothing.
		if (!world.isClientSide()) {
			// A use while the trigger is already on turns it off instead, so the same item toggles
			// the trion body.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated) {
				TriggerDeactivationCallProcedure.execute(entity);
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionCurrent > AbilityTrionActivationCostProcedure.execute(world, entity, 10)) {
				// The trion check is strict: if the cost came to 10 and TrionCurrent were exactly
				// 10, nothing would happen; with 11 the cost is charged here.
				TriggerActivationTrionCostProcedure.execute(entity);
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// The worn armor must be copied before the slots are overwritten below, or the
					// saved items would be the trigger armor itself; an entity that is not living
					// saves four empty stacks.
					_vars.headItemSave = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).copy();
					_vars.chestItemSave = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).copy();
					_vars.legsItemSave = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).copy();
					_vars.bootsItemSave = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).copy();
					_vars.markSyncDirty();
				}
				// Each slot is replaced outright, so what was worn before survives only in the
				// saved copies.
				if (entity instanceof LivingEntity _entity)
					_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(TriggercraftModItems.YUUMAS_TRIGGER_HELMET.get()));
				if (entity instanceof LivingEntity _entity)
					_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(TriggercraftModItems.YUUMAS_TRIGGER_CHESTPLATE.get()));
				if (entity instanceof LivingEntity _entity)
					_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(TriggercraftModItems.YUUMAS_TRIGGER_LEGGINGS.get()));
				if (entity instanceof LivingEntity _entity)
					_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(TriggercraftModItems.YUUMAS_TRIGGER_BOOTS.get()));
				TriggerArmorBuffCallProcedure.execute(entity, agility, defense, fallMultiplier, safeFallDistance, strength, swimSpeed, trionEfficiency, trionRecoveryRate, vitality);
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.TriggerActivated = true;
					// A copy is stored, so later changes to the held stack don't alter the record
					// of which item turned the trigger on.
					_vars.TriggerActivator = itemstack.copy();
					_vars.markSyncDirty();
				}
				if (world instanceof Level _level) {
					// With a null player, no one is left out of hearing the sound.
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trigger-armor-equip")), SoundSource.NEUTRAL, 1, 1);
				}
			}
		}
	}
}

/*
 * Counts down the scorpion timers kept in the entity's player variables and keeps attribute
 * modifiers in line with the scorpion state. Each counter above zero drops by one and is marked
 * for sync. While the animation timer runs, movement speed is frozen. When the slash cooldown runs
 * out, the combo count is reset. Then activation is re-run if neither selected trigger returns 3,
 * and range and damage modifiers are added or removed based on scorpionWeaponMode and
 * scorpionComboNum.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class ScorpionCooldownsCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionCooldown > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				// The counter falls by one per call, e.g. 5 becomes 4. The guard above stops it at
				// 0, so it never goes negative.
				_vars.scorpionCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionCooldown - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionAnimationTime > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.scorpionAnimationTime = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionAnimationTime - 1;
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _livingFreeze) {
				AttributeInstance _attr = _livingFreeze.getAttribute(Attributes.MOVEMENT_SPEED);
				if (_attr != null) {
					// Removing the id before adding it again keeps this modifier from being
					// applied twice. A -1 ADD_MULTIPLIED_TOTAL multiplies the final speed by (1 -
					// 1) = 0, which holds the entity still.
					ResourceLocation _modId = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
					_attr.removeModifier(_modId);
					_attr.addTransientModifier(new AttributeModifier(_modId, -1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
				}
			}
			// This check runs after the decrement. When the timer goes from 1 to 0, the freeze
			// added just above is removed in the same call, so the freeze holds only while the
			// timer is still at least 1.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionAnimationTime < 1) {
				if (entity instanceof LivingEntity _livingFreeze) {
					AttributeInstance _attr = _livingFreeze.getAttribute(Attributes.MOVEMENT_SPEED);
					if (_attr != null) {
						ResourceLocation _modId = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
						_attr.removeModifier(_modId);
					}
				}
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionSlashCool > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.scorpionSlashCool = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionSlashCool - 1;
				_vars.markSyncDirty();
			}
			// The combo resets only on the step from 1 to 0. The outer guard needs a positive
			// value before the decrement, so a cooldown already at 0 does not reset it again.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionSlashCool < 1) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.scorpionComboNum = 0;
					_vars.markSyncDirty();
				}
			}
		}
		// If scorpionActive is set but neither the main nor the sub trigger selection returns 3,
		// the activation procedure runs again.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionActive
				&& !(CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 3) && !(CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 3)) {
			ScorpionActivationCallProcedure.execute(world, x, y, z, entity);
		}
		// Weapon modes other than 0 and 4 scale block and entity reach to zero with the same -1
		// total multiplier. These are permanent modifiers, so hasModifier guards each add to keep
		// it from being added twice.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionActive && !((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionWeaponMode == 0)
				&& !((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionWeaponMode == 4)) {
			if (entity instanceof LivingEntity _entity) {
				AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:scorpion_range"), -1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
				if (!_entity.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).hasModifier(modifier.id())) {
					_entity.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).addPermanentModifier(modifier);
				}
			}
			if (entity instanceof LivingEntity _entity) {
				AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:scorpion_range"), -1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
				if (!_entity.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).hasModifier(modifier.id())) {
					_entity.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).addPermanentModifier(modifier);
				}
			}
			// The mode test here always holds inside this branch, so only the combo count decides.
			// For example, a combo of 4 adds a flat 5.5 attack damage, while a combo of 3 takes it
			// away.
			if (!((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionWeaponMode == 0) && !((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionWeaponMode == 4)
					&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionComboNum > 3) {
				if (entity instanceof LivingEntity _entity) {
					AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:scorpion_damage_modifier"), 5.5, AttributeModifier.Operation.ADD_VALUE);
					if (!_entity.getAttribute(Attributes.ATTACK_DAMAGE).hasModifier(modifier.id())) {
						_entity.getAttribute(Attributes.ATTACK_DAMAGE).addPermanentModifier(modifier);
					}
				}
			} else {
				if (entity instanceof LivingEntity _entity) {
					_entity.getAttribute(Attributes.ATTACK_DAMAGE).removeModifier(ResourceLocation.parse("triggercraft:scorpion_damage_modifier"));
				}
			}
		} else {
			// When the scorpion is inactive or the mode is 0 or 4, all three modifiers are removed
			// by id.
			if (entity instanceof LivingEntity _entity) {
				_entity.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).removeModifier(ResourceLocation.parse("triggercraft:scorpion_range"));
			}
			if (entity instanceof LivingEntity _entity) {
				_entity.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).removeModifier(ResourceLocation.parse("triggercraft:scorpion_range"));
			}
			if (entity instanceof LivingEntity _entity) {
				_entity.getAttribute(Attributes.ATTACK_DAMAGE).removeModifier(ResourceLocation.parse("triggercraft:scorpion_damage_modifier"));
			}
		}
	}
}

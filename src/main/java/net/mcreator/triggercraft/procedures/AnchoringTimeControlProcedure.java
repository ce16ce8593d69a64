/*
 * Counts down an entity's anchoredTime by one per call. While the timer is positive, it slows the
 * entity and raises its gravity through attribute modifiers whose strength depends on how much
 * time remains. The most remaining time gives the lightest stage, and the effect grows as the
 * timer runs down. When the timer is at zero or below, all six modifier ids are removed, and this
 * is the only place any of them are taken off.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class AnchoringTimeControlProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The decrement happens before the stage checks, so a timer at 200 is read as 199 and
		// lands in the middle stage. A timer at 1 becomes 0 yet still gets the heaviest stage on
		// this call, and its modifiers are cleared on the next call.
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).anchoredTime > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.anchoredTime = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).anchoredTime - 1;
				_vars.markSyncDirty();
			}
			// Stages go by remaining time after the decrement: 200 and up adds 0.015 gravity and
			// −5% base speed, 100 to 199 adds 0.02 and −20%, and below 100 adds 0.05 and −30%.
			if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).anchoredTime >= 200) {
				if (entity instanceof LivingEntity _entity) {
					AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:anchored_player_last"), 0.015, AttributeModifier.Operation.ADD_VALUE);
					// Checking the id first keeps each modifier applied at most once, since this
					// block runs again on every call while the stage lasts.
					if (!_entity.getAttribute(Attributes.GRAVITY).hasModifier(modifier.id())) {
						_entity.getAttribute(Attributes.GRAVITY).addPermanentModifier(modifier);
					}
				}
				if (entity instanceof LivingEntity _entity) {
					AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:anchored_player_movement_last"), -0.05,
							AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
					if (!_entity.getAttribute(Attributes.MOVEMENT_SPEED).hasModifier(modifier.id())) {
						_entity.getAttribute(Attributes.MOVEMENT_SPEED).addPermanentModifier(modifier);
					}
				}
			} else if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).anchoredTime >= 100) {
				if (entity instanceof LivingEntity _entity) {
					AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:anchored_player_medium"), 0.02, AttributeModifier.Operation.ADD_VALUE);
					if (!_entity.getAttribute(Attributes.GRAVITY).hasModifier(modifier.id())) {
						_entity.getAttribute(Attributes.GRAVITY).addPermanentModifier(modifier);
					}
				}
				if (entity instanceof LivingEntity _entity) {
					AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:anchored_player_movement_medium"), -0.2,
							AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
					if (!_entity.getAttribute(Attributes.MOVEMENT_SPEED).hasModifier(modifier.id())) {
						_entity.getAttribute(Attributes.MOVEMENT_SPEED).addPermanentModifier(modifier);
					}
				}
			} else {
				if (entity instanceof LivingEntity _entity) {
					AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:anchored_player"), 0.05, AttributeModifier.Operation.ADD_VALUE);
					if (!_entity.getAttribute(Attributes.GRAVITY).hasModifier(modifier.id())) {
						_entity.getAttribute(Attributes.GRAVITY).addPermanentModifier(modifier);
					}
				}
				if (entity instanceof LivingEntity _entity) {
					AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:anchored_player_movement"), -0.3,
							AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
					if (!_entity.getAttribute(Attributes.MOVEMENT_SPEED).hasModifier(modifier.id())) {
						_entity.getAttribute(Attributes.MOVEMENT_SPEED).addPermanentModifier(modifier);
					}
				}
			}
		} else {
			// Removing an id that is not present leaves the attribute as it is, so this branch can
			// run on every call after the timer ends.
			if (entity instanceof LivingEntity _entity)
				_entity.getAttribute(Attributes.GRAVITY).removeModifier(ResourceLocation.parse("triggercraft:anchored_player"));
			if (entity instanceof LivingEntity _entity)
				_entity.getAttribute(Attributes.GRAVITY).removeModifier(ResourceLocation.parse("triggercraft:anchored_player_medium"));
			if (entity instanceof LivingEntity _entity)
				_entity.getAttribute(Attributes.GRAVITY).removeModifier(ResourceLocation.parse("triggercraft:anchored_player_last"));
			if (entity instanceof LivingEntity _entity)
				_entity.getAttribute(Attributes.MOVEMENT_SPEED).removeModifier(ResourceLocation.parse("triggercraft:anchored_player_movement"));
			if (entity instanceof LivingEntity _entity)
				_entity.getAttribute(Attributes.MOVEMENT_SPEED).removeModifier(ResourceLocation.parse("triggercraft:anchored_player_movement_medium"));
			if (entity instanceof LivingEntity _entity)
				_entity.getAttribute(Attributes.MOVEMENT_SPEED).removeModifier(ResourceLocation.parse("triggercraft:anchored_player_movement_last"));
		}
	}
}

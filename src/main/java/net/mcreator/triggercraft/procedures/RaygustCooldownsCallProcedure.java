/*
 * Advances the per-player raygust timers by one step per call, reading and writing them through
 * the entity's PLAYER_VARIABLES attachment and marking each change for sync. It counts down the
 * main cooldown, the animation time and the slash cooldown. While the animation time runs,
 * movement speed is pinned at zero, and when the slash cooldown expires the combo count is
 * cleared. It then calls RaygustActivationCallProcedure when raygust is flagged active but trigger
 * slot 4 is not selected. Last, it either counts down the shield regeneration delay or, once that
 * delay is spent, regrows shield durability and re-enables blocking.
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

public class RaygustCooldownsCallProcedure {
	/**
	 * The coordinates are only passed on to RaygustActivationCallProcedure, and a null entity does
	 * nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each timer decrements only while positive, so a counter starting at a whole number stops
		// at zero instead of going negative.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).raygustCooldown > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.raygustCooldown = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustCooldown - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).raygustAnimationTime > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.raygustAnimationTime = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustAnimationTime - 1;
				_vars.markSyncDirty();
			}
			// An ADD_MULTIPLIED_TOTAL modifier of -1 scales the final speed by 1 + (-1) = 0;
			// removing it by id first keeps a single copy under that id when it is re-added on
			// every call.
			if (entity instanceof LivingEntity _livingFreeze) {
				AttributeInstance _attr = _livingFreeze.getAttribute(Attributes.MOVEMENT_SPEED);
				if (_attr != null) {
					ResourceLocation _modId = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
					_attr.removeModifier(_modId);
					_attr.addTransientModifier(new AttributeModifier(_modId, -1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
				}
			}
			// Checked after this call's decrement, so an animation time of 3 freezes movement for
			// three calls and the third call removes the modifier it just added.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).raygustAnimationTime < 1) {
				if (entity instanceof LivingEntity _livingFreeze) {
					AttributeInstance _attr = _livingFreeze.getAttribute(Attributes.MOVEMENT_SPEED);
					if (_attr != null) {
						ResourceLocation _modId = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
						_attr.removeModifier(_modId);
					}
				}
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).raygustSlashCool > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.raygustSlashCool = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustSlashCool - 1;
				_vars.markSyncDirty();
			}
			// The combo count resets in the same call that brings the slash cooldown to zero.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).raygustSlashCool < 1) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.raygustComboNum = 0;
					_vars.markSyncDirty();
				}
			}
		}
		// Both the main and the sub selection are compared with 4; the activation procedure runs
		// only when neither returns it.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).raygustActive && ((CurrentlySelectedMainTriggerReturnProcedure.execute(entity) != 4 && CurrentlySelectedSubTriggerReturnProcedure.execute(entity) != 4))) {
			RaygustActivationCallProcedure.execute(world, x, y, z, entity);
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).raygustShieldRegenerationDelay > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.raygustShieldRegenerationDelay = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustShieldRegenerationDelay - 1;
				_vars.markSyncDirty();
			}
		} else {
			// Durability grows by 0.05 per call only while the block stance is 0, with no clamp,
			// so 99.98 becomes 100.03.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).raygustShieldDurability < 100 && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).raygustShieldBlockStance == 0) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.raygustShieldDurability = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).raygustShieldDurability + 0.05;
					_vars.markSyncDirty();
				}
			}
			// With blocking disabled, the mode is forced to 0 on every call until durability
			// reaches 50; starting from 0 with the stance at 0, that takes 1000 calls once the
			// delay is spent.
			if (!(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).canUseRaygustBlock) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.raygustCurrentMode = 0;
					_vars.markSyncDirty();
				}
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).raygustShieldDurability >= 50) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.canUseRaygustBlock = true;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

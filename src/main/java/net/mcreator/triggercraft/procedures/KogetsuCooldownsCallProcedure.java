/*
 * Runs one step of several player countdowns held in the PLAYER_VARIABLES attachment. Each call
 * lowers every positive timer by one and marks the data for syncing, then applies follow-ups when
 * a timer has just reached zero: clearing senkuuStance, clearing kogetsuComboNum, or lifting the
 * movement freeze. The freeze is a movement-speed modifier under one id that both the animation
 * timer and stepSwingCanceler touch, so their order within a call decides the outcome. It also
 * calls the Kogetsu and handgun activation procedures when their active flag is set and neither
 * selected trigger returns the listed values.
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

//Handles Kogetsu cooldowns and timers, movement freezing, cancelling functions, and more
public class KogetsuCooldownsCallProcedure {
    

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any timer changes.
		if (entity == null)
			return;
		// Timers are only decremented while positive, so a timer at zero stays at zero rather than
		// going negative.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).kogetsuCooldown > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
				_vars.kogetsuCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).kogetsuCooldown - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).slashSuccess > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
				_vars.slashSuccess = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).slashSuccess - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).SenkuuActive > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
				_vars.SenkuuActive = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).SenkuuActive - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).SenkuuCooldown > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
				_vars.SenkuuCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).SenkuuCooldown - 1;
				_vars.markSyncDirty();
			}
			// Checked after the decrement so the stance clears on the same call the cooldown goes
			// from 1 to 0, not one call later.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).SenkuuCooldown < 1) {
				{
					TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
					_vars.senkuuStance = 0;
					_vars.markSyncDirty();
				}
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).kogetsuAnimationTime > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
				_vars.kogetsuAnimationTime = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).kogetsuAnimationTime - 1;
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _entity) {
				AttributeInstance _attributeInstance = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
				if (_attributeInstance != null) {
					// The modifier is removed before being re-added because the same id is
					// reapplied on every call while the animation runs. ADD_MULTIPLIED_TOTAL with
					// -1 multiplies the final speed by 1 + (-1) = 0, which stops movement.
					ResourceLocation _modId = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
					_attributeInstance.removeModifier(_modId);
					_attributeInstance.addTransientModifier(new AttributeModifier(_modId, (-1), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
				}
			}
			// Example: kogetsuAnimationTime 1 on entry becomes 0 above, so the freeze is added and
			// then removed here in the same call, and no freeze outlives the timer.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).kogetsuAnimationTime < 1) {
				if (entity instanceof LivingEntity _entity) {
					AttributeInstance _attributeInstance = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
					if (_attributeInstance != null) {
						ResourceLocation _modId = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
						_attributeInstance.removeModifier(_modId);
					}
				}
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).kogetsuSlashCool > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
				_vars.kogetsuSlashCool = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).kogetsuSlashCool - 1;
				_vars.markSyncDirty();
			}
			// Checked after the decrement, so kogetsuComboNum is reset to 0 on the same call that
			// kogetsuSlashCool reaches 0.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).kogetsuSlashCool < 1) {
				{
					TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
					_vars.kogetsuComboNum = 0;
					_vars.markSyncDirty();
				}
			}
		}
		// The activation procedure runs only when kogetsuActive is set and neither the selected
		// main trigger nor the selected sub trigger returns 2 or 10. Each selector may be
		// evaluated twice per call.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).kogetsuActive && CurrentlySelectedMainTriggerReturnProcedure.execute(entity) != 2 && CurrentlySelectedSubTriggerReturnProcedure.execute(entity) != 2 && CurrentlySelectedMainTriggerReturnProcedure.execute(entity) != 10 && CurrentlySelectedSubTriggerReturnProcedure.execute(entity) != 10) {
			KogetsuActivationCallProcedure.execute(world, x, y, z, entity);
		}
		// Same pattern for the handgun: the procedure runs when handgunActive is set and neither
		// selected trigger returns 11.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).handgunActive && CurrentlySelectedMainTriggerReturnProcedure.execute(entity) != 11 && CurrentlySelectedSubTriggerReturnProcedure.execute(entity) != 11) {
			HandgunActivationCallProcedure.execute(world, x, y, z, entity);
		}
		//Counts down stepSwingCanceler and lifts the movement freeze once it drops below 4
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).stepSwingCanceler > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
				_vars.stepSwingCanceler = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).stepSwingCanceler - 1;
				_vars.markSyncDirty();
			}
			// Example: starting from 6, the counter goes to 5 and 4 with no effect, then 3 removes
			// the freeze. Because this runs after the animation block re-adds the same id, it also
			// lifts a freeze applied earlier in this call.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).stepSwingCanceler < 4) {
				if (entity instanceof LivingEntity _entity) {
					AttributeInstance _attributeInstance = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
					if (_attributeInstance != null) {
						ResourceLocation _modId = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
						_attributeInstance.removeModifier(_modId);
					}
				}
			}
		}
	}
}

/*
 * Updates a player's bail-out state: while BailOutActive is true (the container sets it during
 * cruise and clears it on landing), each call sets cameraShake to 7 and ensures a camera-shake
 * attribute modifier. Independently, each call lowers bailOutCooldown by one until it reaches
 * zero.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class BailOutSystemTickCallProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).BailOutActive)) {
			{
				Entity _ent = entity;
				_ent.getData(TriggercraftModVariables.PLAYER_VARIABLES).cameraShake = 7;
				_ent.getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (entity instanceof LivingEntity _livEnt) {
				// This shares the id triggercraft:camera_shake with the container's 0.2 modifier,
				// so whichever is added first remains, and this 0.1 one is not stacked on top.
				AttributeModifier _shakeModifier = new AttributeModifier(ResourceLocation.parse("triggercraft:camera_shake"), 0.1, AttributeModifier.Operation.ADD_VALUE);
				if (!_livEnt.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).hasModifier(_shakeModifier.id()))
					_livEnt.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).addPermanentModifier(_shakeModifier);
			}
		}
		// Stops at zero; a value of zero or below is left unchanged.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).bailOutCooldown) > 0) {
			{
				Entity _ent = entity;
				_ent.getData(TriggercraftModVariables.PLAYER_VARIABLES).bailOutCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).bailOutCooldown) - 1;
				_ent.getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}
}

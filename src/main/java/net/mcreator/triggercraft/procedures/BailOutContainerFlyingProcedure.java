/*
 * Returns the container's synced flying value; null or any non-container entity gives false.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.BailOutContainerEntity;
import net.minecraft.world.entity.Entity;

public class BailOutContainerFlyingProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof BailOutContainerEntity _datEntBool ? _datEntBool.getEntityData().get(BailOutContainerEntity.DATA_flying) : false;
	}
}

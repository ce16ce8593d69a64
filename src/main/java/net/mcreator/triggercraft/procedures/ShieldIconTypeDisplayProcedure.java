/*
 * Returns true when at least one trigger has the shield slot (value 1) selected, except in the
 * case where both select it and both are held. That is exactly the case the full-guard icon
 * covers.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class ShieldIconTypeDisplayProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 1 || CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 1)
				&& (CurrentlySelectedMainTriggerReturnProcedure.execute(entity) != 1 || CurrentlySelectedSubTriggerReturnProcedure.execute(entity) != 1 || !(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingMainTrigger
						|| !(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingSubTrigger);
	}
}

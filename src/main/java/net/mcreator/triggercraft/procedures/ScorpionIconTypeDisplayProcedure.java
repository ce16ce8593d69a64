/*
 * Returns true when either the selected main trigger or the selected sub trigger returns 3, and
 * false for a null entity.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.world.entity.Entity;

public class ScorpionIconTypeDisplayProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 3 || CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 3;
	}
}

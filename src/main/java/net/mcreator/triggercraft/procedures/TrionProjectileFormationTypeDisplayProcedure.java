/*
 * True when either the main or the sub trigger selection returns 5, 6, 7 or 14. The nested ORs
 * amount to one flat test, and evaluation stops at the first match, so each helper may run up to
 * four times.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.world.entity.Entity;

public class TrionProjectileFormationTypeDisplayProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 5 || CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 5
				|| (CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 6 || CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 6
						|| (CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 7 || CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 7
								|| (CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 14 || CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 14)));
	}
}

/*
 * True only when the player's client-side match time is above zero and the client's displayed
 * match state is 2; a null entity gives false.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class RankedMatchOverlayDisplayProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).matchTimeRemainingClientSide > 0 && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).matchStateDisplayClient == 2;
	}
}

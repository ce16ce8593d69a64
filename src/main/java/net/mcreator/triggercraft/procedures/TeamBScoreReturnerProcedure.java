/*
 * Returns team B's client-side score as text after the blue formatting code; the "##" pattern
 * drops decimals, so 3.0 shows as "3".
 */
package net.mcreator.triggercraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class TeamBScoreReturnerProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String text = "";
		text = ("\u00A79" + new DecimalFormat("##").format((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).teamBScoreClient));
		return text;
	}
}

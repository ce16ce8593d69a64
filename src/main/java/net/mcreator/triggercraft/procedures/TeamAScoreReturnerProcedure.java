/*
 * Returns team A's client-side score as text after the red formatting code; the "##" pattern drops
 * decimals, so 3.0 shows as "3".
 */
package net.mcreator.triggercraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class TeamAScoreReturnerProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String text = "";
		text = ("\u00A7c" + new DecimalFormat("##").format((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).teamAScoreClient));
		return text;
	}
}

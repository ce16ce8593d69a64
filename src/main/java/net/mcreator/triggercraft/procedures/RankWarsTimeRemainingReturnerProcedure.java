/*
 * Formats a player's client-side match time as hours:minutes:seconds, with minutes and seconds
 * padded to two digits and hours left unpadded. For example, 1260 ticks gives 63 seconds and
 * "0:01:03".
 */
package net.mcreator.triggercraft.procedures;

import java.text.DecimalFormat;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class RankWarsTimeRemainingReturnerProcedure {
	public static String execute(Entity entity) {
		// A null entity gives an empty string, not a time.
		if (entity == null)
			return "";
		double TimeInSeconds = 0;
		double hours = 0;
		double minutes = 0;
		double seconds = 0;
		String setMinutes = "";
		String setSeconds = "";
		// Ticks to whole seconds, rounded up
		TimeInSeconds = Math.ceil(((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).matchTimeRemainingClientSide) / 20);
		hours = Math.floor(TimeInSeconds / 3600);
		minutes = Math.floor(TimeInSeconds % 3600 / 60);
		seconds = TimeInSeconds % 60;
		if (minutes < 10) {
			// DecimalFormat "##" prints whole numbers without leading zeros, so a single digit
			// gets a 0 prepended here.
			setMinutes = "0" + (new DecimalFormat("##")).format(minutes);
		} else {
			setMinutes = "" + (new DecimalFormat("##")).format(minutes);
		}
		if (seconds < 10) {
			setSeconds = "0" + (new DecimalFormat("##")).format(seconds);
		} else {
			setSeconds = "" + (new DecimalFormat("##")).format(seconds);
		}
		return (new DecimalFormat("##")).format(hours) + ":" + setMinutes + ":" + setSeconds;
	}
}

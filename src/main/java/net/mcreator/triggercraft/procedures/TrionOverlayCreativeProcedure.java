/*
 * True only for a player whose abilities allow instant building; a null entity or any non-player
 * gives false.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class TrionOverlayCreativeProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof Player _plrCldAbl1 ? _plrCldAbl1.getAbilities().instabuild : false;
	}
}

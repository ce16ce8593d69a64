/*
 * Uses the player's scorpionWeaponMode directly as the overlay frame index and returns 0 when
 * there is no entity.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class ScorpionIconsOverlayFrameIndexProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionWeaponMode;
	}
}

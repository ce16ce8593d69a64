/*
 * Counts three timers in the entity's PLAYER_VARIABLES data down by one per call:
 * trionBodyInvulnerabilityTime, trionBodyCriticalDamageTime and grasshopperUseTime. Each timer is
 * changed and marked for sync only while it is above zero, so a timer at zero stays at zero.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class TrionBodyCooldownsCallProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionBodyInvulnerabilityTime > 0) {
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionBodyInvulnerabilityTime = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionBodyInvulnerabilityTime - 1;
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionBodyCriticalDamageTime > 0) {
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionBodyCriticalDamageTime = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionBodyCriticalDamageTime - 1;
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).grasshopperUseTime > 0) {
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).grasshopperUseTime = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).grasshopperUseTime - 1;
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// The outer check means this runs only on the call that takes the timer from above
			// zero to below 1, e.g. 1 → 0. That call clears grasshoppersUsed once, and a timer
			// already at 0 never clears it again.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).grasshopperUseTime < 1) {
				(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).grasshoppersUsed = 0;
				(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
			}
		}
	}
}

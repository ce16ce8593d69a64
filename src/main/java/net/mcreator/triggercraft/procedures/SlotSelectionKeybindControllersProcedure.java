/*
 * On the server, copies whichever of the four selector keys is held into the slot of the trigger
 * being held. The sub trigger sets subSelectedSlot and the main trigger sets mainSelectedSlot.
 * Each change is marked dirty so it syncs.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SlotSelectionKeybindControllersProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing changes on the client; the slot variables are written only on the server side.
		if (!world.isClientSide()) {
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingSubTrigger) {
				// Selector keys are tested from 1 to 4, and the first held one wins; holding keys
				// 2 and 3 together sets slot 2. With no selector key held, the slot keeps its old
				// value.
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerSelectorHold1) {
					{
						TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
						_vars.subSelectedSlot = 1;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerSelectorHold2) {
					{
						TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
						_vars.subSelectedSlot = 2;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerSelectorHold3) {
					{
						TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
						_vars.subSelectedSlot = 3;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerSelectorHold4) {
					{
						TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
						_vars.subSelectedSlot = 4;
						_vars.markSyncDirty();
					}
				}
			}
			// Runs whether or not the sub branch ran, so holding both triggers with key 3 sets
			// both subSelectedSlot and mainSelectedSlot to 3 in the same call.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingMainTrigger) {
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerSelectorHold1) {
					{
						TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
						_vars.mainSelectedSlot = 1;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerSelectorHold2) {
					{
						TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
						_vars.mainSelectedSlot = 2;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerSelectorHold3) {
					{
						TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
						_vars.mainSelectedSlot = 3;
						_vars.markSyncDirty();
					}
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerSelectorHold4) {
					{
						TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
						_vars.mainSelectedSlot = 4;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}
}

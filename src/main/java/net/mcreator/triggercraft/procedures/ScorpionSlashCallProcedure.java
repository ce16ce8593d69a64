/*
 * Decides whether a slash request goes on to ScorpionSlashComboProcedure, based on the held item,
 * the scorpion state and the trigger selections.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModItems;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ScorpionSlashCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Needs the scorpion in the main hand or a non-zero weapon mode, plus scorpionActive. A
		// non-living entity counts as holding nothing. For each of the main and sub slots, the
		// combo is blocked only if that slot's trigger returns 8 and is being held, e.g. main
		// returns 8 while holdingMainTrigger is true.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == TriggercraftModItems.SCORPION.get() || !((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionWeaponMode == 0))
				&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionActive && (!(CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 8)
						|| !(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingSubTrigger)
				&& (!(CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 8) || !(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingMainTrigger)) {
			ScorpionSlashComboProcedure.execute(world, x, y, z, entity);
		}
	}
}

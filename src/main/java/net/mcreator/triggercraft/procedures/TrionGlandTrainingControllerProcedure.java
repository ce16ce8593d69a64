/*
 * Per call, tracks day changes to reset daily trion use every second new day, raises
 * trionConsumptionFatigue (capped at 5) each time daily use passes a rising threshold, and counts
 * playerMatchKillCooldown down to zero. All of this state lives in the entity's PLAYER_VARIABLES
 * data, and fatigue is never lowered here.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class TrionGlandTrainingControllerProcedure {

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The day number is floor(dayTime / 24000); a jump across several days still counts as
		// only one new day.
		if (Math.floor(world.dayTime() / 24000.0) > (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lastDayCount) {
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).lastDayCount = Math.floor(world.dayTime() / 24000.0);
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).daysPassedForPlayer = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).daysPassedForPlayer + 1;
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// Example: with daysPassedForPlayer at 0, the first new day makes it 1 and the second
			// makes it 2. Since 2 exceeds 1, the counter, the day's trion total and the threshold
			// are all reset.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).daysPassedForPlayer > 1) {
				(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).daysPassedForPlayer = 0;
				(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).totalDailyTrionUsed = 0;
				(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).newFatigueTrionThreshold = 0;
				(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
			}
		}
		// Fatigue rises one step per call, and the threshold grows by 0.9 × the base TRION_MAX,
		// ignoring modifiers. With base 100, use 95 and threshold 0, one call gives fatigue 1 and
		// threshold 90, and the next gives fatigue 2 and threshold 180. After a reset the
		// threshold is 0, so any use above 0 adds fatigue.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).totalDailyTrionUsed > (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).newFatigueTrionThreshold) {
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionConsumptionFatigue = Math.clamp((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionConsumptionFatigue + 1, 0, 5);
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).newFatigueTrionThreshold = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).newFatigueTrionThreshold
					+ (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_MAX)
							? _livingEntity2.getAttribute(TriggercraftModAttributes.TRION_MAX).getBaseValue()
							: 0)
							* 0.9;
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
		}
		// The match kill cooldown drops by one per call and stops at zero.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).playerMatchKillCooldown > 0) {
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).playerMatchKillCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).playerMatchKillCooldown - 1;
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
		}
	}
}

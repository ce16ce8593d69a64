/*
 * Per-call upkeep of the player's trion variables. It lowers the recovery grace by one while it is
 * positive, then clamps the current trion between 0 and the TRION_MAX attribute.
 * TrionUsedCallProcedure lowers current trion without a floor and sets the grace, so a negative
 * value left there is pulled back to 0 here.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TrionTickCallProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The grace drops by a whole 1.0, so a fractional grace such as 8.5 ends at -0.5 after
		// nine calls.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionConsumptionRecoveryGrace > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.TrionConsumptionRecoveryGrace = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionConsumptionRecoveryGrace - 1.0;
				_vars.markSyncDirty();
			}
		}
		{
			TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			// An entity without TRION_MAX gets an upper bound of 0.0, which forces current trion
			// to 0.
			_vars.TrionCurrent = Math.clamp(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent, 0,
					entity instanceof LivingEntity _livEnt2 && _livEnt2.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_MAX)
							? _livEnt2.getAttribute(TriggercraftModAttributes.TRION_MAX).getValue()
							: 0.0);
			_vars.markSyncDirty();
		}
	}
}

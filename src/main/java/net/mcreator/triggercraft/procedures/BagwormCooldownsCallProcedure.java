/*
 * Per-call upkeep for two triggers. It lowers bagwormCooldown, and while bagworm is active it
 * applies a waypoint-range modifier and charges trion upkeep, turning bagworm off when trion runs
 * short. When bagworm is inactive, a leftover modifier is removed. Each active trigger is passed
 * to its activation procedure when neither main nor sub selection is that trigger's index (9 for
 * bagworm, 19 for lead bullet).
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class BagwormCooldownsCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The cooldown drops by one only while it is above zero.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).bagwormCooldown > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.bagwormCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).bagwormCooldown - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).bagwormActive) {
			// With ADD_MULTIPLIED_TOTAL, an amount of -1 multiplies the attribute's total by (1 +
			// -1) = 0, so the transmit range becomes zero while bagworm is active. The id check
			// stops the modifier from being added twice.
			if (!(entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttribute(Attributes.WAYPOINT_TRANSMIT_RANGE).hasModifier(ResourceLocation.parse("triggercraft:bagworm_active_modifier")))) {
				if (entity instanceof LivingEntity _livingEntity) {
					AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:bagworm_active_modifier"), -1,
							AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
					if (!(_livingEntity.getAttribute(Attributes.WAYPOINT_TRANSMIT_RANGE).hasModifier(modifier.id())))
						_livingEntity.getAttribute(Attributes.WAYPOINT_TRANSMIT_RANGE).addPermanentModifier(modifier);
				}
			}
			// Upkeep is paid only while current trion is above the 0.02 activation cost. Otherwise
			// bagworm switches off, and the modifier is removed by the inactive branch on a later
			// call.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionCurrent > AbilityTrionActivationCostProcedure.execute(world, entity, 0.02)) {
				TrionMaintenanceCostCallProcedure.execute(world, entity, 0.02);
			} else {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.bagwormActive = false;
					_vars.markSyncDirty();
				}
			}
			// This runs even on the call that just cleared bagwormActive, because the outer branch
			// was already chosen.
			if (!(CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 9) && !(CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 9))
				BagwormActivationCallProcedure.execute(world, x, y, z, entity);
		} else if (entity instanceof LivingEntity _livingEntity
				&& _livingEntity.getAttribute(Attributes.WAYPOINT_TRANSMIT_RANGE).hasModifier(ResourceLocation.parse("triggercraft:bagworm_active_modifier"))) {
			// Runs only when bagworm is inactive but the modifier is still present, which restores
			// the normal transmit range.
			if (entity instanceof LivingEntity _entity)
				_entity.getAttribute(Attributes.WAYPOINT_TRANSMIT_RANGE).removeModifier(ResourceLocation.parse("triggercraft:bagworm_active_modifier"));
		}
		// Lead bullet follows the same pattern as bagworm, using selection index 19.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).leadBulletActive && !(CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 19)
				&& !(CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 19))
			LeadBulletActivationCallProcedure.execute(world, x, y, z, entity);
	}
}

/*
 * Runs on the server to keep a player's Trion shield in front of them while the hold trigger is
 * pressed, and to dismiss it once the hold ends. Each call spends Trion on a held shield, with the
 * cost rising as the shield loses health. It also teleports and turns the shield to follow the
 * player's position and look. When the hold conditions fail but a shield is still flagged active,
 * the nearby shield of the selected kind is told to deactivate and the player's flags are cleared.
 * State is shared through the player's synced variables and a trionShieldID tag that ties a shield
 * to its owner.
 */
package net.mcreator.triggercraft.procedures;

import java.util.Comparator;

import net.mcreator.triggercraft.entity.TrionShieldEntity;
import net.mcreator.triggercraft.entity.TrionShieldFullEntity;
import net.mcreator.triggercraft.entity.TrionShieldSquareEntity;
import net.mcreator.triggercraft.entity.TrionShieldWideEntity;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ShieldHoldActivationProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity trionShield = null;
		double totalMaintenanceCost = 0;
		double trionShieldHealth = 0;
		double totalTrionMaintenanceCostNeed = 0;
		double shieldYPosAdder = 0;
		if (!world.isClientSide()) {
			// Maintain only when all of these hold: the trigger is on, the hold key is down and a
			// shield is flagged active. Some shield of any of the four kinds must also lie in the
			// 8-block cube around (x, y, z), and the main or sub trigger must have a shield slot
			// (selection value 1) picked.
			if (((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated
					&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerHoldActivatorHold
					&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).shieldActivated
					&& (!world.getEntitiesOfClass(TrionShieldSquareEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(8 / 2d), e -> true).isEmpty()
							|| !world.getEntitiesOfClass(TrionShieldWideEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(8 / 2d), e -> true).isEmpty()
							|| !world.getEntitiesOfClass(TrionShieldEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(8 / 2d), e -> true).isEmpty()
							|| !world.getEntitiesOfClass(TrionShieldFullEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(8 / 2d), e -> true).isEmpty())
					&& ((CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 1 || CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 1)))) {
				// Full shield takes precedence over the mode; otherwise mode 2, mode 1 and any
				// other value pick the matching shield class and its base cost per call: 0.06 for
				// full, 0.01 for modes 2 and 1, 0.005 for the rest.
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).fullShield) {
					trionShield = findEntityInWorldRange(world, TrionShieldFullEntity.class, x, y, z, 8);
					totalTrionMaintenanceCostNeed = 0.06;
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).currentlySelectedShieldMode == 2) {
					trionShield = findEntityInWorldRange(world, TrionShieldEntity.class, x, y, z, 8);
					totalTrionMaintenanceCostNeed = 0.01;
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).currentlySelectedShieldMode == 1) {
					trionShield = findEntityInWorldRange(world, TrionShieldWideEntity.class, x, y, z, 8);
					totalTrionMaintenanceCostNeed = 0.01;
				} else {
					trionShield = findEntityInWorldRange(world, TrionShieldSquareEntity.class, x, y, z, 8);
					totalTrionMaintenanceCostNeed = 0.005;
				}
				// Only a shield whose trionShieldID tag equals the player's is moved or charged,
				// so another player's shield nearby is left alone.
				if (trionShield != null && trionShield.getPersistentData().getDoubleOr("trionShieldID", 0) == entity.getPersistentData().getDoubleOr("trionShieldID", 0)) {
					// Health fraction from 0 to 1 for a living shield; a non-living one gives -1 /
					// -1 = 1, which adds no extra cost.
					trionShieldHealth = (trionShield instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1F) / (trionShield instanceof LivingEntity _livEnt1 ? _livEnt1.getMaxHealth() : -1F);
					// cost grows with the square of the shield's missing health fraction
					totalMaintenanceCost = totalTrionMaintenanceCostNeed * (1 + Math.pow(1 - trionShieldHealth, 2));
					// Example: a mode 1 shield at half health costs 0.01 × (1 + 0.5²) = 0.0125 per
					// call; a full shield at zero health costs 0.06 × 2 = 0.12.
					TrionMaintenanceCostCallProcedure.execute(world, entity, totalMaintenanceCost);
					// The cooldown is set back to 80 on every maintained call, so it stays at 80
					// for as long as the shield is held.
					TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)); _vars.trionShieldCooldown = 80; _vars.markSyncDirty();
					// Vertical lift above the player's feet: 1.4 for mode 1, 0.8 for every other
					// mode.
					if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).currentlySelectedShieldMode == 1) {
						shieldYPosAdder = 1.4;
					} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).currentlySelectedShieldMode == 2) {
						shieldYPosAdder = 0.8;
					} else {
						shieldYPosAdder = 0.8;
					}
					// A full shield is placed at the player's own position; the other kinds sit
					// 1.6 blocks along the look vector, raised by the lift.
					if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).fullShield) {
						{
							Entity _ent = trionShield;
							_ent.teleportTo((entity.getX()), (entity.getY()), (entity.getZ()));
							if (_ent instanceof ServerPlayer _serverPlayer) {
								_serverPlayer.connection.teleport((entity.getX()), (entity.getY()), (entity.getZ()), _ent.getYRot(), _ent.getXRot());
							}
						}
					} else {
						{
							Entity _ent = trionShield;
							_ent.teleportTo((entity.getX() + entity.getLookAngle().x * 1.6), (entity.getY() + shieldYPosAdder + entity.getLookAngle().y * 1.6), (entity.getZ() + entity.getLookAngle().z * 1.6));
							if (_ent instanceof ServerPlayer _serverPlayer) {
								_serverPlayer.connection.teleport((entity.getX() + entity.getLookAngle().x * 1.6), (entity.getY() + shieldYPosAdder + entity.getLookAngle().y * 1.6), (entity.getZ() + entity.getLookAngle().z * 1.6), _ent.getYRot(),
										_ent.getXRot());
							}
						}
					}
					{
						// Copies the player's yaw and pitch onto the shield, including the
						// previous-tick values, so it faces the player's look without
						// interpolating from its old angle.
						Entity _ent = trionShield;
						_ent.setYRot((entity.getYRot()));
						_ent.setXRot((entity.getXRot()));
						_ent.setYBodyRot(_ent.getYRot());
						_ent.setYHeadRot(_ent.getYRot());
						_ent.yRotO = _ent.getYRot();
						_ent.xRotO = _ent.getXRot();
						if (_ent instanceof LivingEntity _entity) {
							_entity.yBodyRotO = _entity.getYRot();
							_entity.yHeadRotO = _entity.getYRot();
						}
					}
				}
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).shieldActivated && (!world.getEntitiesOfClass(TrionShieldSquareEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(8 / 2d), e -> true).isEmpty()
					|| !world.getEntitiesOfClass(TrionShieldWideEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(8 / 2d), e -> true).isEmpty()
					|| !world.getEntitiesOfClass(TrionShieldEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(8 / 2d), e -> true).isEmpty()
					|| !world.getEntitiesOfClass(TrionShieldFullEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(8 / 2d), e -> true).isEmpty())) {
				// Release path: the hold conditions failed but a shield is still flagged active
				// and one is nearby, so the shield for the current mode is looked up for
				// dismissal.
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).fullShield) {
					trionShield = findEntityInWorldRange(world, TrionShieldFullEntity.class, x, y, z, 8);
					// Removing the freeze_movement speed modifier and clearing fullShield happen
					// before the ownership check below. They therefore run whenever this branch is
					// reached in full-shield mode.
					if (entity instanceof LivingEntity _livingEntity) {
						AttributeInstance attribute = _livingEntity.getAttribute(Attributes.MOVEMENT_SPEED);
						if (attribute != null) {
							ResourceLocation modifierId = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
							attribute.removeModifier(modifierId);
						}
					}
					TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)); _vars.fullShield = false; _vars.markSyncDirty();
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).currentlySelectedShieldMode == 2) {
					trionShield = findEntityInWorldRange(world, TrionShieldEntity.class, x, y, z, 8);
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).currentlySelectedShieldMode == 1) {
					trionShield = findEntityInWorldRange(world, TrionShieldWideEntity.class, x, y, z, 8);
				} else {
					trionShield = findEntityInWorldRange(world, TrionShieldSquareEntity.class, x, y, z, 8);
				}
				// Same ownership check as above; on a match the player's shieldActivated flag is
				// cleared. The shield's deactivate data is then set to 2 through whichever of the
				// four classes it belongs to.
				if (trionShield != null && trionShield.getPersistentData().getDoubleOr("trionShieldID", 0) == entity.getPersistentData().getDoubleOr("trionShieldID", 0)) {
					{
						TriggercraftModVariables.PlayerVariables _vars = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES));
						_vars.shieldActivated = false;
						_vars.markSyncDirty();
					}
					if (trionShield instanceof TrionShieldSquareEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TrionShieldSquareEntity.DATA_deactivate, 2);
					if (trionShield instanceof TrionShieldWideEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TrionShieldWideEntity.DATA_deactivate, 2);
					if (trionShield instanceof TrionShieldEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TrionShieldEntity.DATA_deactivate, 2);
					if (trionShield instanceof TrionShieldFullEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TrionShieldFullEntity.DATA_deactivate, 2);
				}
			}
		}
	}

	/**
	 * Returns the entity of the given class nearest to (x, y, z) inside a cube of side range
	 * centred there, or null when the cube holds none.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x, double y, double z, double range) {
		return world.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).findFirst().orElse(null);
	}
}

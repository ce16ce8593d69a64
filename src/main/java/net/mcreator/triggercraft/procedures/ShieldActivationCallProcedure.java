/*
 * Raises a Trion shield on the server when no shield is active, its cooldown is clear and Trion
 * exceeds the cost for 3. It picks the full guard, wide, regular or square shield and spawns it,
 * links it to the player by a shared random id in persistent data, and sets shieldActivated.
 * Otherwise it plays the invalid-action sound. The full guard also stops the player's movement
 * with a speed modifier.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModEntities;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ShieldActivationCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Declared outside the side check; shield stays null unless a spawn below succeeds.
		double trionShieldID = 0;
		Entity shield = null;
		if (!world.isClientSide()) {
			if (!entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).shieldActivated && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).trionShieldCooldown < 1 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent > AbilityTrionActivationCostProcedure.execute(world, entity, 3)) {
				AbilityTrionActivationCostTrionSubtractorProcedure.execute(world, x, y, z, entity, 3);
				if (world instanceof ServerLevel _level) {
					// A point 1.6 blocks along the look vector from 0.8 above the feet; looking
					// level along +x from (0, 64, 0) gives (1.6, 64.8, 0), which is block (1, 64,
					// 0).
					BlockPos ahead = BlockPos.containing(x + entity.getLookAngle().x * 1.6, y + 0.8 + entity.getLookAngle().y * 1.6, z + entity.getLookAngle().z * 1.6);
					// Shield in both hands with both selectors held: the full guard round the player
					if (ShieldIconFullGuardDisplayProcedure.execute(entity)) {
						// The full guard spawns at the player's own block, not ahead of the
						// player.
						shield = TriggercraftModEntities.TRION_SHIELD_FULL.get().spawn(_level, BlockPos.containing(x, y, z), EntitySpawnReason.MOB_SUMMONED);
						{
							TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
							_vars.fullShield = true;
							_vars.markSyncDirty();
						}
						if (entity instanceof LivingEntity _entity) {
							AttributeInstance _attributeInstance = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
							if (_attributeInstance != null) {
								ResourceLocation _modId = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
								// The old modifier is removed first, because adding one whose id
								// is already on the attribute throws.
								_attributeInstance.removeModifier(_modId);
								// ADD_MULTIPLIED_TOTAL with -1 multiplies the final speed by 1 - 1
								// = 0.
								_attributeInstance.addTransientModifier(new AttributeModifier(_modId, (-1), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
							}
						}
					} else if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).currentlySelectedShieldMode == 1) {
						shield = TriggercraftModEntities.TRION_SHIELD_WIDE.get().spawn(_level, ahead, EntitySpawnReason.MOB_SUMMONED);
					} else if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).currentlySelectedShieldMode == 2) {
						shield = TriggercraftModEntities.TRION_SHIELD.get().spawn(_level, ahead, EntitySpawnReason.MOB_SUMMONED);
					} else {
						// Any mode other than 1 or 2, including 0, gives the square shield.
						shield = TriggercraftModEntities.TRION_SHIELD_SQUARE.get().spawn(_level, ahead, EntitySpawnReason.MOB_SUMMONED);
					}
				}
				// The player and the shield share an id, by which the hold finds its shield
				trionShieldID = Mth.nextInt(RandomSource.create(), 22, 99999);
				entity.getPersistentData().putDouble("trionShieldID", trionShieldID);
				// When no shield spawned, the id is written only to the player, and
				// shieldActivated is still set below.
				if (shield != null)
					shield.getPersistentData().putDouble("trionShieldID", trionShieldID);
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.shieldActivated = true;
					_vars.markSyncDirty();
				}
			} else {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trigger-invalid-action")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trigger-invalid-action")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		}
	}
}

/*
 * Raises an escudo wall entity in front of the player on the server, charging Trion for argument
 * 12. When the escudo cooldown is below 1 and current Trion is strictly above the cost, it deducts
 * the cost and stores in the player's variables the wall position, a cooldown of 200 and an
 * animation time of 11. It then spawns the entity at that position, facing the player's yaw,
 * zeroes the player's movement speed with a transient modifier and plays the rise sound. Otherwise
 * it only plays the invalid-action sound; client-side calls do nothing.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModEntities;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class EscudoActivationCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.isClientSide()) {
			if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).escudoCooldown < 1 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent > AbilityTrionActivationCostProcedure.execute(world, entity, 12)) {
				AbilityTrionActivationCostTrionSubtractorProcedure.execute(world, x, y, z, entity, 12);
				// The wall rises from the ground four blocks ahead
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// The look vector has unit length, so only its horizontal part moves the wall:
					// facing straight along +x from x = 10 puts it at x = 14, but looking 60
					// degrees down shrinks the offset to 4 × cos 60° = 2 blocks.
					_vars.escudoLocationX = x + entity.getLookAngle().x * 4;
					_vars.escudoLocationZ = z + entity.getLookAngle().z * 4;
					// Y has to be computed after X and Z are stored, since the surface lookup is
					// given those two fields.
					_vars.escudoLocationY = FindSurfaceLevelOfAreaReturnerProcedure.execute(world, entity, _vars.escudoLocationX, _vars.escudoLocationZ);
					_vars.escudoCooldown = 200;
					_vars.escudoAnimTime = 11;
					_vars.markSyncDirty();
				}
				if (world instanceof ServerLevel _level) {
					// The spawn reads back the stored position, so the entity lands in the block
					// containing the point computed above.
					Entity entityToSpawn = TriggercraftModEntities.ESCUDO.get().spawn(_level, BlockPos.containing(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).escudoLocationX, entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).escudoLocationY, entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).escudoLocationZ), EntitySpawnReason.MOB_SUMMONED);
					if (entityToSpawn != null)
						entityToSpawn.setYRot(entity.getYRot());
				}
				if (entity instanceof LivingEntity _entity) {
					AttributeInstance _attributeInstance = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
					if (_attributeInstance != null) {
						ResourceLocation _modId = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
						// Removing by id first keeps the add from clashing with a copy still
						// applied from an earlier activation.
						_attributeInstance.removeModifier(_modId);
						// ADD_MULTIPLIED_TOTAL with -1 multiplies the final speed by 1 + (-1) = 0,
						// so the player cannot walk while the modifier stays on; being transient,
						// it is not saved with the entity.
						_attributeInstance.addTransientModifier(new AttributeModifier(_modId, (-1), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:escudo-rise")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:escudo-rise")), SoundSource.NEUTRAL, 1, 1, false);
					}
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

/*
 * Keeps an entity's trion each call: it first regenerates TrionCurrent toward TRION_MAX, then
 * handles trion running out while a trigger is active. When the bail-out cooldown allows, a
 * bail-out chooses a destination, starts the cooldowns, adds camera distance and shake, and
 * summons a bail_out_container. Trigger deactivation and the bail-out sound follow either way. A
 * missing attribute, or a non-living entity, reads as 0.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class TrionBodyTickCallProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// These are world coordinates, not offsets from the entity; x and z start at 0.
		double xBailLocation = 0;
		double yBailLocation = 0;
		double zBailLocation = 0;
		// Regeneration needs trion below the maximum and TrionConsumptionRecoveryGrace under 1.
		// Each call adds 0.2 × TRION_RECOVERY_RATE, clamped to 0..TRION_MAX: with max 100, current
		// 99.9 and rate 2, the sum 100.3 becomes 100.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionCurrent < (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_MAX)
				? _livingEntity2.getAttribute(TriggercraftModAttributes.TRION_MAX).getValue()
				: 0)
				&& (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionConsumptionRecoveryGrace < 1) {
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionCurrent = Math.clamp(
					(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionCurrent + 0.2
							* (entity instanceof LivingEntity _livingEntity5 && _livingEntity5.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_RECOVERY_RATE)
									? _livingEntity5.getAttribute(TriggercraftModAttributes.TRION_RECOVERY_RATE).getValue()
									: 0),
					0,
					(entity instanceof LivingEntity _livingEntity9 && _livingEntity9.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_MAX) ? _livingEntity9.getAttribute(TriggercraftModAttributes.TRION_MAX).getValue()
							: 0));
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
		}
		// BailOutActive is set below, so after a bail-out this branch does not start again while
		// that flag stays true.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionCurrent <= 0.05 && !(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).BailOutActive && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated == true) {
			// While the cooldown runs, the bail-out is skipped, but the deactivation and sound
			// after this block still happen.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).bailOutCooldown < 1) {
				// The first check reads the block at (0, 349, 0), above the standard build height,
				// so it fails and the loop moves to random spots.
				yBailLocation = 350;
				(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionConsumptionRecoveryGrace = 0;
				(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
				// A destination the player has already selected is kept; only otherwise is a
				// random one searched for and stored.
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).playerBailOutDestinationSelected == false) {
					// try up to 30 random spots until one lands on a solid, breakable block
					for (int index0 = 0; index0 < 30; index0++) {
						// A spot is accepted when the block below it occludes and has a destroy
						// speed of at least 0.5, which rules out non-occluding, unbreakable (speed
						// -1) and very soft blocks.
						if ((!(world.getBlockState(BlockPos.containing(xBailLocation, yBailLocation - 1, zBailLocation))).canOcclude()
								|| !(world.getBlockState(BlockPos.containing(xBailLocation, yBailLocation - 1, zBailLocation)).getDestroySpeed(world, BlockPos.containing(xBailLocation, yBailLocation - 1, zBailLocation)) >= 0.5))) {
							xBailLocation = Mth.nextInt(RandomSource.create(), -200, 200);
							zBailLocation = Mth.nextInt(RandomSource.create(), -200, 200);
							// The OCEAN_FLOOR heightmap ignores fluids, so under water the spot
							// sits on the seabed; x and z come from -200..200 inclusive.
							yBailLocation = world.getHeight(Heightmap.Types.OCEAN_FLOOR, (int) xBailLocation, (int) zBailLocation);
							continue;
						}
						// If all 30 tries fail, the last spot was generated but never checked, and
						// it is still stored.
						break;
					}
					(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).BailOutDestination = new Vec3(xBailLocation, yBailLocation, zBailLocation);
					(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).bailOutCooldown = 4200;
				(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionBodyDestroyedCooldown = 300;
				(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
				// The modifier has a fixed id, so the hasModifier check stops repeated bail-outs
				// from stacking it; being permanent, it stays until it is removed by that id.
				if (entity instanceof LivingEntity _entity) {
					AttributeModifier _modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:bail_out_camera_distance"), 3, AttributeModifier.Operation.ADD_VALUE);
					if (!_entity.getAttribute(Attributes.CAMERA_DISTANCE).hasModifier(_modifier.id()))
						_entity.getAttribute(Attributes.CAMERA_DISTANCE).addPermanentModifier(_modifier);
				}
				(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).cameraShake = 6;
				(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).BailOutActive = true;
				(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
				// The summon runs at the given position as a silent source with permission level
				// 4; it needs a ServerLevel.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("summon triggercraft:bail_out_container"));
			}
			TriggerDeactivationCallProcedure.execute(entity);
			// On the server the sound is sent to everyone nearby; on the client it plays only
			// locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:bail-out")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:bail-out")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}

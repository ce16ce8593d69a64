/*
 * Deploys a dummy beacon entity at the player's block position, on the server only. The deploy
 * requires the beacon cooldown below 1 and current Trion strictly above the cost for argument 6.
 * On success the cost is deducted first, then the beacon is spawned, the spawn counter rises by
 * one, the cooldown is set to 60 and the deploy sound plays. Otherwise only the invalid-action
 * sound plays.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class DummyBeaconActivationCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Client-side calls return without any effect; every state change and sound here comes
		// from the server.
		if (!world.isClientSide()) {
			if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).dummyBeaconCooldown < 1 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent > AbilityTrionActivationCostProcedure.execute(world, entity, 6)) {
				AbilityTrionActivationCostTrionSubtractorProcedure.execute(world, x, y, z, entity, 6);
				if (world instanceof ServerLevel _level) {
					// BlockPos.containing floors each coordinate, so a player at (3.7, 64.0, -0.2)
					// spawns the beacon at block (3, 64, -1).
					Entity entityToSpawn = TriggercraftModEntities.DUMMY_BEACON.get().spawn(_level, BlockPos.containing(x, y, z), EntitySpawnReason.MOB_SUMMONED);
					// The beacon answers to the player with the same owner id
					if (entityToSpawn != null)
						entityToSpawn.getPersistentData().putDouble("beaconOwnerID", entity.getPersistentData().getDoubleOr("beaconOwnerID", 0));
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// The counter is read back from the attachment and written with one added, so
					// each successful call raises it by exactly one.
					_vars.dummyBeaconsSpawned = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).dummyBeaconsSpawned + 1;
					_vars.dummyBeaconCooldown = 60;
					_vars.markSyncDirty();
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:dummy_beacon_deploy")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:dummy_beacon_deploy")), SoundSource.NEUTRAL, 1, 1, false);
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

/*
 * Performs a teleport on the server side only. When the player's cooldown has run out, it casts
 * forward along the look direction and stops short of the first solid block. It then charges trion
 * scaled by distance, starts a cooldown and spawns a ring with particles and sound at the start
 * point. Finally it moves the player and plays the arrival effects. While the cooldown is still
 * running, it only plays an invalid-action sound.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModEntities;
import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class TeleporterActivationCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double dist = 0;
		double dy = 0;
		double dx = 0;
		double dz = 0;
		double trionCost = 0;
		// The player is moved and charged only on the server, so a client-side call does nothing.
		if (!world.isClientSide()) {
			// Any cooldown value below 1 allows a teleport, including fractional leftovers from
			// the per-call countdown.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).teleporterCooldown < 1) {
				// The march starts one block out and advances 0.5 per step for up to 22 steps, so
				// an unobstructed path ends at dist 1 + 22 × 0.5 = 12.
				dist = 1;
				// step along the look direction until a non-air block is hit, then back off one block
				for (int index0 = 0; index0 < 22; index0++) {
					dx = entity.getX() + entity.getLookAngle().x * dist;
					// Heights are measured from 0.35 below eye level, so the destination lies on a
					// ray from that point.
					dy = entity.getY() + entity.getEyeHeight() - 0.35 + entity.getLookAngle().y * dist;
					dz = entity.getZ() + entity.getLookAngle().z * dist;
					if (!world.isEmptyBlock(BlockPos.containing(dx, dy, dz))) {
						// Backing off one block keeps the destination in open space; if the first
						// probe at dist 1 hits a block, dist becomes 0 and the destination is the
						// ray's start.
						dist += -1;
						break;
					}
					dist += 0.5;
				}
				// The destination is recomputed from the final dist, because the last loop values
				// may be the blocked probe point itself.
				dx = entity.getX() + entity.getLookAngle().x * dist;
				dy = entity.getY() + entity.getEyeHeight() - 0.35 + entity.getLookAngle().y * dist;
				dz = entity.getZ() + entity.getLookAngle().z * dist;
				// Cost grows with the square of distance; a full 12-block jump gives 8 + 144/30 =
				// 12.8, which goes to both the cost check and the subtractor.
				trionCost = 8 + Math.pow(dist, 2) / 30;
				// Trion must strictly exceed the checked cost; if it does not, nothing at all
				// happens, not even the invalid sound.
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionCurrent > AbilityTrionActivationCostProcedure.execute(world, entity, trionCost)) {
					AbilityTrionActivationCostTrionSubtractorProcedure.execute(world, x, y, z, entity, trionCost);
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						// Cooldown scales with distance; a 12-block jump sets 10 + 12 × 3 = 46,
						// which the cooldown procedure counts down.
						_vars.teleporterCooldown = 10 + dist * 3;
						_vars.markSyncDirty();
					}
					if (world instanceof ServerLevel _level) {
						// The ring spawns at the call's x, y, z, the departure point, with a
						// random yaw.
						Entity entityToSpawn = TriggercraftModEntities.TELEPORTER_RING.get().spawn(_level, BlockPos.containing(x, y, z), EntitySpawnReason.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:teleporting")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:teleporting")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), x, y, z, 22, 0.4, 0.75, 0.4, 0.04);
					// The entity is moved first; for server players the connection teleport then
					// sends the new position to the client, keeping the current rotation.
					entity.teleportTo(dx, dy, dz);
					if (entity instanceof ServerPlayer _player)
						_player.connection.teleport(dx, dy, dz, _player.getYRot(), _player.getXRot());
					// Arrival particles use the same count and spread as the departure ones, but
					// are placed at the destination.
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.MATERIALIZED_TRION_SPARK.get()), dx, dy, dz, 22, 0.4, 0.75, 0.4, 0.04);
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(dx, dy, dz),
									BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:teleport_succession")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.playLocalSound(dx, dy, dz, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:teleport_succession")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
				}
			} else {
				// This branch runs only while the cooldown is 1 or more, and it plays the
				// rejection sound at the call position.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trigger-invalid-action")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trigger-invalid-action")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		}
	}
}

/*
 * Runs each tick for a dummy beacon on the server and moves it through countdowns kept in its
 * synched entity data: spawnTime, activationTime, lifeTime and deactivate. An inactive beacon has
 * its AI turned off and waits for a player with the same beaconOwnerID to hold the activator while
 * the selected trigger returns 16. That starts a 40-tick activation, after which the beacon turns
 * active, gets its AI back and a 300-tick lifeTime, and walks toward random points. When lifeTime
 * runs out, a 20-tick deactivate countdown ends with particles, sounds, the owner's
 * dummyBeaconsSpawned dropping by one, and removal.
 */
package net.mcreator.triggercraft.procedures;

import java.util.ArrayList;

import net.mcreator.triggercraft.entity.DummyBeaconEntity;
import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class DummyBeaconOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Holds the last player whose beaconOwnerID matched in whichever loop ran most recently.
		Entity entityTarget = null;
		// Every step is inside this check, so on the client the procedure does nothing.
		if (!world.isClientSide()) {
			// spawnTime counts down from the 5 set at spawn, and DummyBeaconSpawnAnimProcedure
			// reads it.
			if (((entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_spawnTime) : 0) > 0)) {
				if (entity instanceof DummyBeaconEntity _datEntSetI)
					_datEntSetI.getEntityData().set(DummyBeaconEntity.DATA_spawnTime,
							(entity instanceof DummyBeaconEntity _datEntI ? _datEntI.getEntityData().get(DummyBeaconEntity.DATA_spawnTime) : 0) - 1);
			}
			// Taken while the beacon is active or its activation is counting down; the else branch
			// only handles an idle beacon waiting to be activated.
			if (((entity instanceof DummyBeaconEntity _datEntB ? _datEntB.getEntityData().get(DummyBeaconEntity.DATA_active) : false)) || ((entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_activationTime) : 0) >= 1)) {
				// Once the deactivate countdown has started, the beacon stops wandering.
				if (((entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_deactivate) : 0) < 1)) {
					// This block only runs while pathfindingSetter is above zero; while it does,
					// moveTo is issued again every tick toward the stored point.
					if (((entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_pathfindingSetter) : 0) > 0)) {
						if (entity instanceof DummyBeaconEntity _datEntSetI)
							_datEntSetI.getEntityData().set(DummyBeaconEntity.DATA_pathfindingSetter,
									(entity instanceof DummyBeaconEntity _datEntI ? _datEntI.getEntityData().get(DummyBeaconEntity.DATA_pathfindingSetter) : 0) - 1);
						// The target Y is the OCEAN_FLOOR height at the stored column plus 3, and
						// the speed modifier is 1.
						if (entity instanceof Mob _entity)
							_entity.getNavigation().moveTo((entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_randomPathX) : 0),
									(world.getHeight(Heightmap.Types.OCEAN_FLOOR, (entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_randomPathX) : 0),
											(entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_randomPathZ) : 0)) + 3),
									(entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_randomPathZ) : 0), 1);
						// When the decrement brings the setter to 0, it is reset to 160 and a new
						// point is picked within 100 blocks on each axis, bounds included; for
						// example, x = 10.7 with a roll of -100 gives (int) -89.3 = -89.
						if (((entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_pathfindingSetter) : 0) < 1)) {
							if (entity instanceof DummyBeaconEntity _datEntSetI)
								_datEntSetI.getEntityData().set(DummyBeaconEntity.DATA_pathfindingSetter, 160);
							if (entity instanceof DummyBeaconEntity _datEntSetI)
								_datEntSetI.getEntityData().set(DummyBeaconEntity.DATA_randomPathX, (int) (entity.getX() + Mth.nextInt(RandomSource.create(), -100, 100)));
							if (entity instanceof DummyBeaconEntity _datEntSetI)
								_datEntSetI.getEntityData().set(DummyBeaconEntity.DATA_randomPathZ, (int) (entity.getZ() + Mth.nextInt(RandomSource.create(), -100, 100)));
						}
					}
				}
			} else {
				// AI stays off until the activation countdown finishes and turns it back on.
				if (entity instanceof Mob _entity)
					_entity.setNoAi(true);
				// The loop walks a copy of the player list; the owner match uses a persistent
				// double, and a missing key reads as 0 on either side.
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if ((entityiterator.getPersistentData().getDoubleOr("beaconOwnerID", 0)) == (entity.getPersistentData().getDoubleOr("beaconOwnerID", 0))) {
						entityTarget = entityiterator;
						// Needs SecondaryTriggerHoldActivatorHold, plus either the main trigger
						// held with the selected main trigger returning 16 or the sub trigger held
						// with the selected sub trigger returning 16.
						if (((entityTarget.getData(TriggercraftModVariables.PLAYER_VARIABLES)).SecondaryTriggerHoldActivatorHold)
								&& (((entityTarget.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingMainTrigger && CurrentlySelectedMainTriggerReturnEntityPassProcedure.execute(entityTarget) == 16)
										|| (entityTarget.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingSubTrigger
												&& CurrentlySelectedSubTriggerReturnEntityPassProcedure.execute(entityTarget) == 16)) {
							// With activationTime at 40, the next tick takes the first branch, so
							// this check stops; in the same tick, each further matching player
							// sets it again and replays the sounds.
							if (entity instanceof DummyBeaconEntity _datEntSetI)
								_datEntSetI.getEntityData().set(DummyBeaconEntity.DATA_activationTime, 40);
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// The activation sound plays at full volume at the player and
									// at half volume at the beacon.
									_level.playSound(null, BlockPos.containing(entityTarget.getX(), entityTarget.getY(), entityTarget.getZ()),
											BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:dummy_beacon_activate")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.playLocalSound(entityTarget.getX(), entityTarget.getY(), entityTarget.getZ(),
											BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:dummy_beacon_activate")), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:dummy_beacon_activate")), SoundSource.NEUTRAL, (float) 0.5, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:dummy_beacon_activate")), SoundSource.NEUTRAL, (float) 0.5,
											1, false);
								}
							}
						}
					}
				}
			}
			// Runs after the branch above, so a fresh 40 already drops to 39 in the same tick, and
			// the beacon becomes active on the 40th decrement.
			if (((entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_activationTime) : 0) > 0)) {
				if (entity instanceof DummyBeaconEntity _datEntSetI)
					_datEntSetI.getEntityData().set(DummyBeaconEntity.DATA_activationTime,
							(entity instanceof DummyBeaconEntity _datEntI ? _datEntI.getEntityData().get(DummyBeaconEntity.DATA_activationTime) : 0) - 1);
				if (((entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_activationTime) : 0) < 1)) {
					if (entity instanceof DummyBeaconEntity _datEntSetB)
						_datEntSetB.getEntityData().set(DummyBeaconEntity.DATA_active, true);
					if (entity instanceof DummyBeaconEntity _datEntSetI)
						_datEntSetI.getEntityData().set(DummyBeaconEntity.DATA_lifeTime, 300);
					if (entity instanceof Mob _entity)
						_entity.setNoAi(false);
					// Raises the waypoint transmit range from the 0 set at spawn to 60000000 once
					// the beacon is active.
					if ((entity instanceof LivingEntity _livEnt41 && _livEnt41.getAttributes().hasAttribute(Attributes.WAYPOINT_TRANSMIT_RANGE))) {
						if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.WAYPOINT_TRANSMIT_RANGE))
							_livEnt.getAttribute(Attributes.WAYPOINT_TRANSMIT_RANGE).setBaseValue(60000000);
					}
				}
			}
			// lifeTime also counts down while the beacon is idle, so a beacon that is never
			// activated starts deactivating 1200 ticks after spawn; activation replaces the count
			// with 300.
			if (((entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_lifeTime) : 0) > 0)) {
				if (entity instanceof DummyBeaconEntity _datEntSetI)
					_datEntSetI.getEntityData().set(DummyBeaconEntity.DATA_lifeTime,
							(entity instanceof DummyBeaconEntity _datEntI ? _datEntI.getEntityData().get(DummyBeaconEntity.DATA_lifeTime) : 0) - 1);
				// Starts a 20-tick deactivate countdown, and the next block already takes it to 19
				// in this tick.
				if (((entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_lifeTime) : 0) < 1)) {
					if (entity instanceof DummyBeaconEntity _datEntSetI)
						_datEntSetI.getEntityData().set(DummyBeaconEntity.DATA_deactivate, 20);
				}
			}
			if (((entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_deactivate) : 0) > 0)) {
				if (entity instanceof DummyBeaconEntity _datEntSetI)
					_datEntSetI.getEntityData().set(DummyBeaconEntity.DATA_deactivate,
							(entity instanceof DummyBeaconEntity _datEntI ? _datEntI.getEntityData().get(DummyBeaconEntity.DATA_deactivate) : 0) - 1);
				if (((entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_deactivate) : 0) < 1)) {
					// Spawns 12 to 25 particles with a spread of 0.16 and a speed of 0, since
					// nextInt(0, 0) always returns 0.
					if (world instanceof ServerLevel _level)
						_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SPARK.get()), x, y, z, Mth.nextInt(RandomSource.create(), 12, 25), 0.16, 0.16, 0.16,
								Mth.nextInt(RandomSource.create(), 0, 0));
					for (Entity entityiterator : new ArrayList<>(world.players())) {
						if (entityiterator instanceof Player) {
							entityTarget = entityiterator;
							if ((entityTarget.getPersistentData().getDoubleOr("beaconOwnerID", 0)) == (entity.getPersistentData().getDoubleOr("beaconOwnerID", 0))) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(entityTarget.getX(), entityTarget.getY(), entityTarget.getZ()),
												BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:dummy_beacon_activate")), SoundSource.NEUTRAL, 1, 1);
									} else {
										_level.playLocalSound(entityTarget.getX(), entityTarget.getY(), entityTarget.getZ(),
												BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:dummy_beacon_activate")), SoundSource.NEUTRAL, 1, 1, false);
									}
								}
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:dummy_beacon_activate")), SoundSource.NEUTRAL, (float) 0.5, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:dummy_beacon_activate")), SoundSource.NEUTRAL, (float) 0.5,
												1, false);
									}
								}
								{
									// Lowers the owner's beacon count by one and marks the player
									// variables for syncing.
									TriggercraftModVariables.PlayerVariables _vars = entityTarget.getData(TriggercraftModVariables.PLAYER_VARIABLES);
									_vars.dummyBeaconsSpawned = (entityTarget.getData(TriggercraftModVariables.PLAYER_VARIABLES)).dummyBeaconsSpawned - 1;
									_vars.markSyncDirty();
								}
							}
						}
					}
					// The beacon is removed only after the owner's sounds and counter update have
					// run.
					if (!entity.level().isClientSide())
						entity.discard();
				}
			}
		}
	}
}

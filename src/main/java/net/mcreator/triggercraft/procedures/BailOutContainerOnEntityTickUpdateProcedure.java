/*
 * Runs one tick of the bail-out container: when a player is near, that player rides the container,
 * which climbs far above the player's bail-out destination, flies toward it horizontally and then
 * drops onto the ground height below it. Progress is kept in the entity's synced data: countdowns
 * DATA_spawning, DATA_takeOff and DATA_despawn, plus DATA_flightPhase 0, 1 and 2 for climb, cruise
 * and descent. The flags DATA_flying and DATA_impact are also set here. The player's attachment
 * supplies the destination and receives BailOutActive, which is true from cruise until landing.
 * With no player within reach, the container is removed.
 */
package net.mcreator.triggercraft.procedures;

import java.util.Comparator;

import net.mcreator.triggercraft.entity.BailOutContainerEntity;
import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BailOutContainerOnEntityTickUpdateProcedure {
	/**
	 * Each step reads the nearest player again rather than caching it, so the rider and
	 * destination follow whichever player is closest this tick.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 pivotVector = net.minecraft.world.phys.Vec3.ZERO;
		Vec3 normalVector = net.minecraft.world.phys.Vec3.ZERO;
		double moveMulti = 0;
		double flySpaceTopY = 0;
		double tValBailOut = 0;
		double yAxisMath = 0;
		// Holds the last block chosen for clearing, so its id can be passed to the level event
		// before the block is destroyed.
		BlockState restState = Blocks.AIR.defaultBlockState();
		// The zero-size box moved to (x, y, z) and inflated by 5 spans x-5 to x+5 on each axis.
		// That is the same cube that findEntityInWorldRange builds with range 10, so whenever this
		// check finds a player, the lookups below return one rather than null.
		if (world.getEntitiesOfClass(Player.class, new AABB(net.minecraft.world.phys.Vec3.ZERO, net.minecraft.world.phys.Vec3.ZERO).move(new Vec3(x, y, z)).inflate(5), e -> true).isEmpty()) {
			if (!entity.level().isClientSide()) {
				entity.discard();
			}
		} else {
			if (!entity.isVehicle() && !world.getEntitiesOfClass(Player.class, new AABB(net.minecraft.world.phys.Vec3.ZERO, net.minecraft.world.phys.Vec3.ZERO).move(new Vec3(x, y, z)).inflate(5), e -> true).isEmpty()) {
				// The nearest player becomes the passenger; everything after the spawn countdown
				// runs only while a passenger is present.
				findEntityInWorldRange(world, Player.class, x, y, z, 10).startRiding(entity);
			}
			// Nothing else happens until DATA_spawning, which starts at 20 at spawn, has counted
			// down to zero.
			if ((entity instanceof BailOutContainerEntity _datEntI ? _datEntI.getEntityData().get(BailOutContainerEntity.DATA_spawning) : 0) > 0) {
				if (entity instanceof BailOutContainerEntity _datEntSetI)
					_datEntSetI.getEntityData().set(BailOutContainerEntity.DATA_spawning, (entity instanceof BailOutContainerEntity _datEntI ? _datEntI.getEntityData().get(BailOutContainerEntity.DATA_spawning) : 0) - 1);
			} else if (entity.isVehicle()) {
				// DATA_takeOff starts at 40, so ticks with values 40 down to 21 form a 20-tick
				// warm-up that only shakes the camera.
				if ((entity instanceof BailOutContainerEntity _datEntI ? _datEntI.getEntityData().get(BailOutContainerEntity.DATA_takeOff) : 0) > 20) {
					if (entity instanceof BailOutContainerEntity _datEntSetI)
						_datEntSetI.getEntityData().set(BailOutContainerEntity.DATA_takeOff, (entity instanceof BailOutContainerEntity _datEntI ? _datEntI.getEntityData().get(BailOutContainerEntity.DATA_takeOff) : 0) - 1);
					if (!world.getEntitiesOfClass(Player.class, new AABB(net.minecraft.world.phys.Vec3.ZERO, net.minecraft.world.phys.Vec3.ZERO).move(new Vec3(x, y, z)).inflate(5), e -> true).isEmpty()
							&& findEntityInWorldRange(world, Player.class, x, y, z, 10) instanceof LivingEntity _livEnt) {
						// The modifier is added only if its id is absent, so repeated ticks do not
						// stack it.
						AttributeModifier _shakeModifier = new AttributeModifier(ResourceLocation.parse("triggercraft:camera_shake"), 0.2, AttributeModifier.Operation.ADD_VALUE);
						if (!_livEnt.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).hasModifier(_shakeModifier.id()))
							_livEnt.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).addPermanentModifier(_shakeModifier);
					}
				} else {
					// The remaining 20 ticks count down to zero, and only then is DATA_flying set.
					// The flight block below already runs during these ticks.
					if ((entity instanceof BailOutContainerEntity _datEntI ? _datEntI.getEntityData().get(BailOutContainerEntity.DATA_takeOff) : 0) > 0) {
						if (entity instanceof BailOutContainerEntity _datEntSetI)
							_datEntSetI.getEntityData().set(BailOutContainerEntity.DATA_takeOff, (entity instanceof BailOutContainerEntity _datEntI ? _datEntI.getEntityData().get(BailOutContainerEntity.DATA_takeOff) : 0) - 1);
					} else {
						if (entity instanceof BailOutContainerEntity _datEntSetBL)
							_datEntSetBL.getEntityData().set(BailOutContainerEntity.DATA_flying, true);
					}
					if (!world.getEntitiesOfClass(Player.class, new AABB(net.minecraft.world.phys.Vec3.ZERO, net.minecraft.world.phys.Vec3.ZERO).move(new Vec3(x, y, z)).inflate(5), e -> true).isEmpty()) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_FLASH.get()), x, y, z, 4, 1, 1, 1, 0);
						pivotVector = new Vec3(entity.getX(), entity.getY(), entity.getZ());
						// This is a unit vector from the container to the destination; only its x
						// and z parts are used to steer.
						normalVector = findEntityInWorldRange(world, Player.class, x, y, z, 10).getData(TriggercraftModVariables.PLAYER_VARIABLES).BailOutDestination.subtract(pivotVector).normalize();
						// This is the horizontal distance to the destination, measured at the
						// container's own height. For example, a container at (0, 300, 0) and a
						// destination at (30, 64, 40) give 50.
						yAxisMath = new Vec3(findEntityInWorldRange(world, Player.class, x, y, z, 10).getData(TriggercraftModVariables.PLAYER_VARIABLES).BailOutDestination.x(), entity.getY(),
								findEntityInWorldRange(world, Player.class, x, y, z, 10).getData(TriggercraftModVariables.PLAYER_VARIABLES).BailOutDestination.z()).distanceTo(pivotVector);
						// After the climb, each tick clears only very weak blocks, with a destroy
						// speed from 0 to 0.8.
						if ((entity instanceof BailOutContainerEntity _datEntI ? _datEntI.getEntityData().get(BailOutContainerEntity.DATA_flightPhase) : 0) > 0) {
							// Clear weak blocks in an ellipsoid around the container
							{
								// The cleared shape is an ellipsoid with radius 2 in x and z and
								// radius 5 in y: a cell counts when x²/4 + y²/25 + z²/4 <= 1. For
								// example, (1, 3, 1) gives 0.25 + 0.36 + 0.25 = 0.86 and is
								// cleared, while (2, 0, 1) gives 1.25 and is kept.
								int _value = (int) 2;
								int _k = _value * _value;
								int _rk = (int) 5;
								int _ry = (int) 5;
								int _i = -_ry;
								while (_i <= _ry) {
									int _x = -_value;
									for (; _x <= _value; _x++) {
										int _zz = -_value;
										for (; _zz <= _value; _zz++) {
											double _dx = (double) (_x * _x) / (_k);
											double _dy = (double) (_i * _i) / ((_rk) * (_rk));
											double _dz = (double) (_zz * _zz) / (_k);
											if (_dx + _dy + _dz <= 1) {
												// The lower bound of 0 skips blocks whose destroy
												// speed is negative, such as unbreakable ones.
												if (world.getBlockState(BlockPos.containing(x + _x, y + _i, z + _zz)).getDestroySpeed(world, BlockPos.containing(x + _x, y + _i, z + _zz)) <= 0.8
														&& world.getBlockState(BlockPos.containing(x + _x, y + _i, z + _zz)).getDestroySpeed(world, BlockPos.containing(x + _x, y + _i, z + _zz)) >= 0) {
													restState = world.getBlockState(BlockPos.containing(x + _x, y + _i, z + _zz));
													// The level event fires for about 35% of cleared
													// blocks; every such block is still destroyed,
													// without drops.
													if (Math.random() <= 0.35) {
														world.levelEvent(2001, BlockPos.containing(x + _x, y + _i, z + _zz), Block.getId(restState));
													}
													world.destroyBlock(BlockPos.containing(x + _x, y + _i, z + _zz), false);
												}
											}
										}
									}
									_i++;
								}
							}
						}
						// Phase 0 climbs: gravity is switched off, and the container rises at 8
						// blocks per tick until it reaches the destination's y plus 350. It then
						// switches to phase 1 without resetting its velocity.
						if ((entity instanceof BailOutContainerEntity _datEntI ? _datEntI.getEntityData().get(BailOutContainerEntity.DATA_flightPhase) : 0) == 0) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_FLASH.get()), x, y, z, Mth.nextInt(RandomSource.create(), 12, 15), 1, 1, 1, 0.05);
							entity.setNoGravity(true);
							flySpaceTopY = findEntityInWorldRange(world, Player.class, x, y, z, 10).getData(TriggercraftModVariables.PLAYER_VARIABLES).BailOutDestination.y() + 350;
							if (entity.getY() < flySpaceTopY) {
								entity.setDeltaMovement(new Vec3(0, 8, 0));
							} else {
								if (entity instanceof BailOutContainerEntity _datEntSetI)
									_datEntSetI.getEntityData().set(BailOutContainerEntity.DATA_flightPhase, 1);
							}
							// Clear blocks in an ellipsoid while ascending
							{
								int _value = (int) 2;
								int _k = _value * _value;
								int _rk = (int) 5;
								int _ry = (int) 5;
								int _i = -_ry;
								while (_i <= _ry) {
									int _x = -_value;
									for (; _x <= _value; _x++) {
										int _zz = -_value;
										for (; _zz <= _value; _zz++) {
											double _dx = (double) (_x * _x) / (_k);
											double _dy = (double) (_i * _i) / ((_rk) * (_rk));
											double _dz = (double) (_zz * _zz) / (_k);
											if (_dx + _dy + _dz <= 1) {
												// While climbing, the limit rises to destroy speed
												// 4, so sturdier blocks in the path are cleared too.
												if (world.getBlockState(BlockPos.containing(x + _x, y + _i, z + _zz)).getDestroySpeed(world, BlockPos.containing(x + _x, y + _i, z + _zz)) <= 4
														&& world.getBlockState(BlockPos.containing(x + _x, y + _i, z + _zz)).getDestroySpeed(world, BlockPos.containing(x + _x, y + _i, z + _zz)) >= 0) {
													restState = world.getBlockState(BlockPos.containing(x + _x, y + _i, z + _zz));
													if (Math.random() <= 0.35) {
														world.levelEvent(2001, BlockPos.containing(x + _x, y + _i, z + _zz), Block.getId(restState));
													}
													world.destroyBlock(BlockPos.containing(x + _x, y + _i, z + _zz), false);
												}
											}
										}
									}
									_i++;
								}
							}
						} else if ((entity instanceof BailOutContainerEntity _datEntI ? _datEntI.getEntityData().get(BailOutContainerEntity.DATA_flightPhase) : 0) == 1) {
							if (world instanceof ServerLevel _level)
								_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_FLASH.get()), x, y, z, Mth.nextInt(RandomSource.create(), 3, 8), 1, 1, 1, 0.1);
							// Phase 1 cruises: each tick adds the unit direction to the previous
							// horizontal velocity, clamped to ±7 per axis. Vertical velocity is
							// zeroed, so height is held while gravity stays off.
							entity.setDeltaMovement(new Vec3(Mth.clamp(normalVector.x() + entity.getDeltaMovement().x(), -7, 7), 0, Mth.clamp(normalVector.z() + entity.getDeltaMovement().z(), -7, 7)));
							// Once within 40 blocks horizontally, the container switches to the
							// descent phase.
							if (yAxisMath < 40) {
								if (entity instanceof BailOutContainerEntity _datEntSetI)
									_datEntSetI.getEntityData().set(BailOutContainerEntity.DATA_flightPhase, 2);
							}
							{
								// Set every cruise tick so the player's own tick procedure keeps
								// applying camera shake.
								Entity _dataSetter = findEntityInWorldRange(world, Player.class, x, y, z, 10);
								_dataSetter.getData(TriggercraftModVariables.PLAYER_VARIABLES).BailOutActive = true;
								_dataSetter.getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						} else if ((entity instanceof BailOutContainerEntity _datEntI ? _datEntI.getEntityData().get(BailOutContainerEntity.DATA_flightPhase) : 0) == 2) {
							// With a chosen destination, speed scales with distance. Otherwise the
							// container falls under gravity at multiplier 1.
							if (findEntityInWorldRange(world, Player.class, x, y, z, 10).getData(TriggercraftModVariables.PLAYER_VARIABLES).playerBailOutDestinationSelected) {
								if (world instanceof ServerLevel _level)
									_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_FLASH.get()), x, y, z, Mth.nextInt(RandomSource.create(), 2, 4), 1, 1, 1, 0.07);
								// Here t = distance / 60, clamped to the range 0 to 6, and the
								// multiplier is 0.5 + 0.8·t². For example, a distance of 30 gives
								// t = 0.5 and a multiplier of 0.7; a distance of 0 gives 0.5.
								tValBailOut = Mth.clamp(yAxisMath / 60, 0, 6);
								moveMulti = 0.5 + 0.8 * Math.pow(tValBailOut, 2);
							} else {
								if (world instanceof ServerLevel _level)
									_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_FLASH.get()), x, y, z, Mth.nextInt(RandomSource.create(), 4, 7), 1, 1, 1, 0.06);
								moveMulti = 1;
								entity.setNoGravity(false);
							}
							// The vertical target is the ocean-floor heightmap at the destination.
							// For example, ground at 64, y at 300 and vy at 0 with a multiplier of
							// 1 give -236, which is clamped to -7. All three axes are limited to
							// ±7.
							entity.setDeltaMovement(new Vec3(Mth.clamp((normalVector.x() + entity.getDeltaMovement().x()) * moveMulti, -7, 7),
									Mth.clamp((world.getHeight(Heightmap.Types.OCEAN_FLOOR, Mth.floor(findEntityInWorldRange(world, Player.class, x, y, z, 10).getData(TriggercraftModVariables.PLAYER_VARIABLES).BailOutDestination.x()),
												Mth.floor(findEntityInWorldRange(world, Player.class, x, y, z, 10).getData(TriggercraftModVariables.PLAYER_VARIABLES).BailOutDestination.z())) - entity.getY() + entity.getDeltaMovement().y()) * moveMulti, -7, 7),
									Mth.clamp((normalVector.z() + entity.getDeltaMovement().z()) * moveMulti, -7, 7)));
							// The container is grounded when any of the blocks 0.2, 1 or 2 below
							// has a destroy speed of at least 0.1, which excludes air and negative
							// values. DATA_impact stops the landing from running twice.
							if ((world.getBlockState(BlockPos.containing(x, y - 0.2, z)).getDestroySpeed(world, BlockPos.containing(x, y - 0.2, z)) >= 0.1
									|| world.getBlockState(BlockPos.containing(x, y - 1, z)).getDestroySpeed(world, BlockPos.containing(x, y - 1, z)) >= 0.1
									|| world.getBlockState(BlockPos.containing(x, y - 2, z)).getDestroySpeed(world, BlockPos.containing(x, y - 2, z)) >= 0.1)
									&& !((entity instanceof BailOutContainerEntity _datEntB ? _datEntB.getEntityData().get(BailOutContainerEntity.DATA_impact) : false))) {
								if (entity instanceof BailOutContainerEntity _datEntSetBL)
									_datEntSetBL.getEntityData().set(BailOutContainerEntity.DATA_flying, false);
								if (!world.getEntitiesOfClass(Player.class, new AABB(net.minecraft.world.phys.Vec3.ZERO, net.minecraft.world.phys.Vec3.ZERO).move(new Vec3(x, y, z)).inflate(5), e -> true).isEmpty()) {
									// DATA_despawn, which starts at 20, counts only the ticks
									// spent grounded; the landing effects fire when it reaches
									// zero.
									if ((entity instanceof BailOutContainerEntity _datEntI ? _datEntI.getEntityData().get(BailOutContainerEntity.DATA_despawn) : 0) > 0) {
										if (entity instanceof BailOutContainerEntity _datEntSetI)
											_datEntSetI.getEntityData().set(BailOutContainerEntity.DATA_despawn,
													(entity instanceof BailOutContainerEntity _datEntI ? _datEntI.getEntityData().get(BailOutContainerEntity.DATA_despawn) : 0) - 1);
									} else {
										// The flag is set first so that a later tick cannot repeat
										// the landing before discard takes effect.
										if (entity instanceof BailOutContainerEntity _datEntSetBL)
											_datEntSetBL.getEntityData().set(BailOutContainerEntity.DATA_impact, true);
										if (world instanceof ServerLevel _level)
											_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_FLASH.get()), x, y, z, Mth.nextInt(RandomSource.create(), 22, 55), 1, 1, 1, 0.07);
										if (world instanceof ServerLevel _level)
											_level.sendParticles(ParticleTypes.FLASH, x, y, z, Mth.nextInt(RandomSource.create(), 1, 4), 1.5, 1.5, 1.5, 0);
										if (world instanceof ServerLevel _level)
											_level.sendParticles(ParticleTypes.CAMPFIRE_SIGNAL_SMOKE, x, y, z, Mth.nextInt(RandomSource.create(), 300, 700), 0.6, 0.6, 0.6, 0.2);
										if (world instanceof ServerLevel _level)
											_level.sendParticles(ParticleTypes.CLOUD, x, y, z, Mth.nextInt(RandomSource.create(), 100, 200), 0.6, 0.6, 0.6, 0.25);
										if (world instanceof ServerLevel _level)
											_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_SMOKE_LARGE.get()), x, y, z, Mth.nextInt(RandomSource.create(), 12, 22), 1, 1, 1, 0.2);
										// Drops the camera distance modifier with this id from the
										// rider.
										if (findEntityInWorldRange(world, Player.class, x, y, z, 10) instanceof LivingEntity _entity)
											_entity.getAttribute(Attributes.CAMERA_DISTANCE).removeModifier(ResourceLocation.parse("triggercraft:bail_out_camera_distance"));
										// Only a landing without a chosen destination explodes,
										// with power 8 and block interaction, on the server only.
										if (!(findEntityInWorldRange(world, Player.class, x, y, z, 10).getData(TriggercraftModVariables.PLAYER_VARIABLES).playerBailOutDestinationSelected)) {
											if (world instanceof Level _level) {
												if (!_level.isClientSide())
													_level.explode(null, x, y, z, 8, Level.ExplosionInteraction.BLOCK);
											}
										}
										if (!entity.level().isClientSide()) {
											entity.discard();
										}
										{
											// Clearing BailOutActive stops the player-side shake
											// refresh.
											Entity _dataSetter = findEntityInWorldRange(world, Player.class, x, y, z, 10);
											_dataSetter.getData(TriggercraftModVariables.PLAYER_VARIABLES).BailOutActive = false;
											_dataSetter.getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the entity of the class closest to (x, y, z) within a cube of side range centred
	 * there, or null if none is found.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range) {
		return world.getEntitiesOfClass(clazz, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).findFirst().orElse(null);
	}
}

/*
 * Drives a grasshopper entity each tick through synced counters: a spawn counter that counts down,
 * a lifetime that counts up to 180, and an activation countdown from 7 that launches the nearest
 * player. Activation starts when a player comes within a 6-block cube while the boost-grace
 * counter is below 1, or automatically at lifetime 173. On the third active tick it plays a sound,
 * sparks and a player animation, and sets the player's velocity from their held movement keys.
 * When the countdown reaches 0, the server discards the entity. While grace is above 0, it instead
 * counts grace down and can push itself along a nearby player's view.
 */
package net.mcreator.triggercraft.procedures;

import java.util.Comparator;

import net.mcreator.triggercraft.entity.GrasshopperEntity;
import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.PlayPlayerAnimationMessage;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class GrasshopperOnEntityTickUpdateProcedure {
	/**
	 * Returns at once for a null entity; any entity that is not a GrasshopperEntity reads every
	 * counter as 0, so every set call is skipped and nothing changes.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Stays null unless a player box check passes first; each later search uses a cube of the
		// same extent as the box just checked, so the reads below find a player.
		Entity entityTarget = null;
		double boostPower = 0;

		// postspawn animation tag
		if ((entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_spawning) : 0) > 0) {
			// Counts down by one per tick until 0; GrasshopperOnInitialEntitySpawnProcedure starts
			// it at 2, and GrasshopperSpawnedAnimProcedure reports true while it is above 0.
			if (entity instanceof GrasshopperEntity _datEntSetI)
				_datEntSetI.getEntityData().set(GrasshopperEntity.DATA_spawning, ((entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_spawning) : 0) - 1));
		}

		//Grasshopper lifetime checks
		if ((entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_lifeTime) : 0) < 180) {
			//check its lifetime, and force die if it's gone on too long
			if (entity instanceof GrasshopperEntity _datEntSetI)
				_datEntSetI.getEntityData().set(GrasshopperEntity.DATA_lifeTime, ((entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_lifeTime) : 0) + 1));

			//start any behaviors 7 ticks before death
			if ((entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_lifeTime) : 0) == 173) {
				// Lifetime is incremented just above, so this fires once, on the tick lifetime
				// becomes 173. The active block below runs in the same tick and drops activation
				// to 6, so the countdown hits 0 and discards the entity at lifetime 179, one tick
				// before the 180 cutoff.
				if (entity instanceof GrasshopperEntity _datEntSetI)
					_datEntSetI.getEntityData().set(GrasshopperEntity.DATA_activated, 7);
			}

			// Once lifetime reaches 180, the outer test fails, so the counter stops there.
			if ((entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_lifeTime) : 0) == 180) {
				// Only the server discards; the client copy follows the server's removal.
				if (!entity.level().isClientSide()) {
					entity.discard();
				}
			}
		}

		//Grasshopper active behavior
		if ((entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_activated) : 0) > 0) {
			//action decrement
			if (entity instanceof GrasshopperEntity _datEntSetI)
				_datEntSetI.getEntityData().set(GrasshopperEntity.DATA_activated, ((entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_activated) : 0) - 1));
			// Inflating a zero-size box at (x, y, z) by 3 gives a 6x6x6 cube centred there, the
			// same cube findEntityInWorldRange builds with range 6.
			if (!world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(3), e -> true).isEmpty()) {
				//targeting
				entityTarget = findEntityInWorldRange(world, Player.class, x, y, z, 6);

				//set boost power
				boostPower = 1.8;
				// Activation is read after the decrement, so a countdown started at 7 reads 6 on
				// its first tick and takes the else branch that stops the player; values 5, 3, 2
				// and 1 do nothing here.
				if ((entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_activated) : 0) != 7 && (entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_activated) : 0) != 6) {
					// At 4, the third active tick, the launch fires once.
					if ((entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_activated) : 0) == 4) {
						//Boost prep sfx
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// With no excluded player, the server sound reaches nearby
								// clients; on the client, the sound plays only locally.
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:grasshopper-launch")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:grasshopper-launch")), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						//Boost prep vfx
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.MATERIALIZED_TRION_SPARK.get()), x, (y + 1), z, 7, 0.1, 0.05, 0.1, 0.05);

						// Key flags come from the player's attached variables in a fixed priority:
						// forward, strafe left, strafe right, backward, otherwise straight up.
						if ((entityTarget.getData(TriggercraftModVariables.PLAYER_VARIABLES)).forwardPressed) {
							{
								// Turns the grasshopper to the player's yaw and pitch and sets the
								// previous-tick rotations too, so rendering does not interpolate a
								// turn.
								Entity _ent = entity;
								_ent.setYRot(entityTarget.getYRot());
								_ent.setXRot(entityTarget.getXRot());
								_ent.setYBodyRot(_ent.getYRot());
								_ent.setYHeadRot(_ent.getYRot());
								_ent.yRotO = _ent.getYRot();
								_ent.xRotO = _ent.getXRot();
								if (_ent instanceof LivingEntity _entity) {
									_entity.yBodyRotO = _entity.getYRot();
									_entity.yHeadRotO = _entity.getYRot();
								}
							}
							//activate animation
							if (entityTarget instanceof Player) {
								// On the client, the animation is requested through the player's
								// persistent data; on the server, a message with the same
								// animation name and two true flags goes to every player in the
								// dimension.
								if (entityTarget.level().isClientSide()) {
									CompoundTag data = entityTarget.getPersistentData();
									data.putString("PlayerCurrentAnimation", "triggercraft:frontstep");
									data.putBoolean("OverrideCurrentAnimation", true);
									data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entityTarget.level(), new PlayPlayerAnimationMessage(entityTarget.getId(), "triggercraft:frontstep", true, true));
								}
							}
							// Velocity is replaced, not added: the look vector scaled by 1.8, so
							// looking level along +x gives (1.8, 0, 0).
							entityTarget.setDeltaMovement(new Vec3((entityTarget.getLookAngle().x * boostPower), (entityTarget.getLookAngle().y * boostPower), (entityTarget.getLookAngle().z * boostPower)));
						} else if ((entityTarget.getData(TriggercraftModVariables.PLAYER_VARIABLES)).strafeLeftPressed) {
							//activate animation
							if (entityTarget instanceof Player) {
								if (entityTarget.level().isClientSide()) {
									CompoundTag data = entityTarget.getPersistentData();
									data.putString("PlayerCurrentAnimation", "triggercraft:rightStep");
									data.putBoolean("OverrideCurrentAnimation", true);
									data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entityTarget.level(), new PlayPlayerAnimationMessage(entityTarget.getId(), "triggercraft:rightStep", true, true));
								}
							}
							// The horizontal part is the look vector turned a quarter turn, (z,
							// -y, -x) times 1.8, so looking level along +x gives (0, 0, -1.8); the
							// vertical part is the look's y negated.
							entityTarget.setDeltaMovement(new Vec3((entityTarget.getLookAngle().z * boostPower), (entityTarget.getLookAngle().y * boostPower) * -1, (entityTarget.getLookAngle().x) * -1 * boostPower));
						} else if ((entityTarget.getData(TriggercraftModVariables.PLAYER_VARIABLES)).strafeRightPressed) {
							//activate animation
							if (entityTarget instanceof Player) {
								if (entityTarget.level().isClientSide()) {
									CompoundTag data = entityTarget.getPersistentData();
									data.putString("PlayerCurrentAnimation", "triggercraft:leftStep");
									data.putBoolean("OverrideCurrentAnimation", true);
									data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entityTarget.level(), new PlayPlayerAnimationMessage(entityTarget.getId(), "triggercraft:leftStep", true, true));
								}
							}
							// Mirrors the left step with (-z, -y, x) times 1.8, so looking level
							// along +x gives (0, 0, 1.8).
							entityTarget.setDeltaMovement(new Vec3((entityTarget.getLookAngle().z) * -1 * boostPower, (entityTarget.getLookAngle().y * boostPower) * -1, (entityTarget.getLookAngle().x * boostPower)));
						} else if ((entityTarget.getData(TriggercraftModVariables.PLAYER_VARIABLES)).backwardsPressed) {
							{
								Entity _ent = entity;
								_ent.setYRot(entityTarget.getYRot());
								_ent.setXRot(entityTarget.getXRot());
								_ent.setYBodyRot(_ent.getYRot());
								_ent.setYHeadRot(_ent.getYRot());
								_ent.yRotO = _ent.getYRot();
								_ent.xRotO = _ent.getXRot();
								if (_ent instanceof LivingEntity _entity) {
									_entity.yBodyRotO = _entity.getYRot();
									_entity.yHeadRotO = _entity.getYRot();
								}
							}
							//activate animation
							if (entityTarget instanceof Player) {
								if (entityTarget.level().isClientSide()) {
									CompoundTag data = entityTarget.getPersistentData();
									data.putString("PlayerCurrentAnimation", "triggercraft:backstep");
									data.putBoolean("OverrideCurrentAnimation", true);
									data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entityTarget.level(), new PlayPlayerAnimationMessage(entityTarget.getId(), "triggercraft:backstep", true, true));
								}
							}
							// Full reverse of the look vector: looking level along +x gives (-1.8,
							// 0, 0).
							entityTarget.setDeltaMovement(new Vec3((entityTarget.getLookAngle().x * boostPower) * -1, (entityTarget.getLookAngle().y * boostPower) * -1, (entityTarget.getLookAngle().z * boostPower) * -1));
						} else {
							//activate animation
							if (entityTarget instanceof Player) {
								if (entityTarget.level().isClientSide()) {
									CompoundTag data = entityTarget.getPersistentData();
									data.putString("PlayerCurrentAnimation", "triggercraft:grasshopperlaunch");
									data.putBoolean("OverrideCurrentAnimation", true);
									data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entityTarget.level(), new PlayPlayerAnimationMessage(entityTarget.getId(), "triggercraft:grasshopperlaunch", true, true));
								}
							}
							// With no movement key held, the player is launched straight up at 1.8
							// whatever their facing.
							entityTarget.setDeltaMovement(new Vec3(0, boostPower, 0));
						}
					}
				} else {
					// Zeroes the nearest player's velocity for this tick, holding them in place
					// ahead of the launch.
					entityTarget.setDeltaMovement(new Vec3(0, 0, 0));
				}
			}
			// After the decrement, 0 means the countdown is spent, so the server discards the
			// grasshopper and each activation happens only once.
			if ((entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_activated) : 0) < 1) {
				if (!entity.level().isClientSide()) {
					entity.discard();
				}
			}
		} else {
			//no super boost
			//check that it isn't on boost grace cooldown
			if ((entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_boostGrace) : 0) < 1) {
				//check for anybody to start boost
				if (!world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(3), e -> true).isEmpty()) {
					// Activation starts at 7 here but is first decremented on the next tick, so
					// the player is stopped one tick later and launched three ticks later.
					if (entity instanceof GrasshopperEntity _datEntSetI)
						_datEntSetI.getEntityData().set(GrasshopperEntity.DATA_activated, 7);
				}
			} else {
				// Grace drops by one per tick; while it is above 0, no nearby player can start
				// activation.
				if (entity instanceof GrasshopperEntity _datEntSetI)
					_datEntSetI.getEntityData().set(GrasshopperEntity.DATA_boostGrace, ((entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_boostGrace) : 0) - 1));
				//grace cooldown decrement

				//check for anybody to auto push

				if (!world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(3.5), e -> true).isEmpty()) {
					//targeting
					entityTarget = findEntityInWorldRange(world, Player.class, x, y, z, 7);
					boostPower = 1.8;

					// Grace is already decremented, so pushes happen only on the ticks it reads 7,
					// 6 and 5, at most three. The push adds the player's look vector times 1.8 to
					// the grasshopper's own velocity. The 3.5 inflate and range 7 both span the
					// same 7-block cube, so the target is found.
					if ((entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_boostGrace) : 0) <= 7 && (entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_boostGrace) : 0) >= 5)
						entity.push((entityTarget.getLookAngle().x * boostPower) * 1, (entityTarget.getLookAngle().y * boostPower) * 1, (entityTarget.getLookAngle().z * boostPower) * 1);
				}
			}
		}
	}

	/**
	 * Returns the clazz entity nearest (x, y, z) by squared distance within a cube of edge range
	 * centred there, or null if the cube holds none.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range) {
		return world.getEntitiesOfClass(clazz, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(x, y, z))).findFirst().orElse(null);
	}
}

/*
 * Runs one tick of a shield entity's timers, counting down its lifetime, damage-immunity, forming
 * and sinking values held in synced entity data and reacting to particular counts. When forming
 * reaches 8 it launches nearby living entities upward, and when lifetime runs out it starts a
 * sinking countdown that ends with the entity discarded on the server. While forming or sinking is
 * still above zero, the server scatters block-break particles around it and shakes the camera of
 * nearby players. Entities other than EscudoEntity read every value as 0, so nothing happens for
 * them.
 */
package net.mcreator.triggercraft.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.triggercraft.entity.EscudoEntity;
import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EscudoTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean escudoEnvironmentAffect = false;
		// Lifetime only counts down while positive; the sink sound plays when it reaches 1, one
		// tick before the sinking phase starts.
		if ((entity instanceof EscudoEntity _datEntI ? _datEntI.getEntityData().get(EscudoEntity.DATA_escudoLifeTime) : 0) > 0) {
			if (entity instanceof EscudoEntity _escudo)
				_escudo.getEntityData().set(EscudoEntity.DATA_escudoLifeTime, (entity instanceof EscudoEntity _datEntI ? _datEntI.getEntityData().get(EscudoEntity.DATA_escudoLifeTime) : 0) - 1);
			if ((entity instanceof EscudoEntity _datEntI ? _datEntI.getEntityData().get(EscudoEntity.DATA_escudoLifeTime) : 0) == 1) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:escudo-sink")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:escudo-sink")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// When lifetime drops to 0, sinking is set to 11 and the sinking block below lowers it
			// to 10 in this same tick, so the entity is discarded 10 ticks later.
			if ((entity instanceof EscudoEntity _datEntI ? _datEntI.getEntityData().get(EscudoEntity.DATA_escudoLifeTime) : 0) < 1) {
				if (entity instanceof EscudoEntity _escudo)
					_escudo.getEntityData().set(EscudoEntity.DATA_sinking, 11);
			}
		}
		// Counted down to 0 and then held there; this procedure never raises it.
		if ((entity instanceof EscudoEntity _datEntI ? _datEntI.getEntityData().get(EscudoEntity.DATA_noDamageFrame) : 0) > 0) {
			if (entity instanceof EscudoEntity _escudo)
				_escudo.getEntityData().set(EscudoEntity.DATA_noDamageFrame, (entity instanceof EscudoEntity _datEntI ? _datEntI.getEntityData().get(EscudoEntity.DATA_noDamageFrame) : 0) - 1);
		}
		if ((entity instanceof EscudoEntity _datEntI ? _datEntI.getEntityData().get(EscudoEntity.DATA_forming) : 0) > 0) {
			if (entity instanceof EscudoEntity _escudo)
				_escudo.getEntityData().set(EscudoEntity.DATA_forming, (entity instanceof EscudoEntity _datEntI ? _datEntI.getEntityData().get(EscudoEntity.DATA_forming) : 0) - 1);
			// Fires once, on the tick forming drops from 9 to 8, giving every living entity in a
			// 5-block cube centred 0.6 above the shield an upward velocity of 2.6 while keeping
			// its horizontal motion.
			if ((entity instanceof EscudoEntity _datEntI ? _datEntI.getEntityData().get(EscudoEntity.DATA_forming) : 0) == 8) {
				{
					Vec3 _center = new Vec3(x, y + 0.6, z);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((entityiterator instanceof LivingEntity || entityiterator instanceof Player)) {
							entityiterator.setDeltaMovement(new Vec3((entityiterator.getDeltaMovement().x()), 2.6, (entityiterator.getDeltaMovement().z())));
						}
					}
				}
			}
		}
		if ((entity instanceof EscudoEntity _datEntI ? _datEntI.getEntityData().get(EscudoEntity.DATA_sinking) : 0) > 0) {
			if (entity instanceof EscudoEntity _escudo)
				_escudo.getEntityData().set(EscudoEntity.DATA_sinking, (entity instanceof EscudoEntity _datEntI ? _datEntI.getEntityData().get(EscudoEntity.DATA_sinking) : 0) - 1);
			if ((entity instanceof EscudoEntity _datEntI ? _datEntI.getEntityData().get(EscudoEntity.DATA_sinking) : 0) < 1) {
				// Discarding happens only on the server side; the client side leaves the entity
				// alone here.
				if (world.isClientSide() || entity.level().isClientSide()) {
				} else {
					entity.discard();
				}
			}
		}
		// Uses the values after this tick's decrements, so the effects stop on the tick a counter
		// reaches 0.
		escudoEnvironmentAffect = (entity instanceof EscudoEntity _datEntI ? _datEntI.getEntityData().get(EscudoEntity.DATA_sinking) : 0) > 0 || (entity instanceof EscudoEntity _datEntI ? _datEntI.getEntityData().get(EscudoEntity.DATA_forming) : 0) > 0;
		if (escudoEnvironmentAffect) {
			if (!world.isClientSide()) {
				{
					// Block-break particles at random spots in a 5x3x5 box around the shield
					int halfRadius = 2;
					int halfHeight = 1;
					int lat = halfHeight;
					for (int offsetY = -lat; offsetY <= lat; ++offsetY) {
						int halfSliceSize = halfRadius;
						for (int offsetX = -halfSliceSize; offsetX <= halfSliceSize; ++offsetX)
							for (int offsetZ = -halfSliceSize; offsetZ <= halfSliceSize; ++offsetZ) {
								// Each of the 75 cells has a one-in-four chance, about 19 particle
								// bursts per tick on average.
								if (Math.random() <= 0.25) {
									world.levelEvent(2001, BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ), Block.getId(world.getBlockState(BlockPos.containing(x + offsetX, y + offsetY, z + offsetZ))));
								}
							}
					}
				}
				{
					Vec3 _center = new Vec3(x, y, z);
					// Inflating a point by 9 gives an 18-block cube, so players up to 9 blocks
					// away on each axis are affected.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(18 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof Player) {
							if (entityiterator instanceof Player _player)
								_player.getData(TriggercraftModVariables.PLAYER_VARIABLES).cameraShake = 6;
							// Marked dirty so the new shake value is synced to the client.
							entityiterator.getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entityiterator instanceof LivingEntity _livEnt) {
								AttributeModifier attributeModifier = new AttributeModifier(ResourceLocation.parse("triggercraft:escudo_shake"), 1.1, AttributeModifier.Operation.ADD_VALUE);
								// The modifier is added once under a fixed id and this procedure
								// never removes it, so repeated ticks leave the bonus at 1.1.
								if (!_livEnt.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).hasModifier(attributeModifier.id()))
									_livEnt.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).addPermanentModifier(attributeModifier);
							}
						}
					}
				}
			}
		}
	}
}

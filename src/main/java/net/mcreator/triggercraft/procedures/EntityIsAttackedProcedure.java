/*
 * Adjusts incoming damage on the server for living entities from their stored player variables.
 * First it picks one of three reductions: an active parry, a shield-block stance or the post-parry
 * state. Then bail-out or an activated trigger zeroes the event's amount, and an activated trigger
 * drains trion instead. Separately, hits on dummy beacons and escudos are always canceled and
 * turned into changes to their entity data. The tracked damage value flows from the first step
 * through each branch, so their order decides what the later steps see.
 */
package net.mcreator.triggercraft.procedures;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.entity.DummyBeaconEntity;
import net.mcreator.triggercraft.entity.EscudoEntity;
import net.mcreator.triggercraft.init.TriggercraftModAttributes;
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
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class EntityIsAttackedProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null) {
			// Passing the event lets the branches below cancel it or rewrite its amount.
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity(),
					event.getAmount());
		}
	}

	/**
	 * With a null event every cancel and setAmount step is skipped, because instanceof is false on
	 * null. Only variables, attributes, sounds and particles change.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double amount) {
		execute(null, world, x, y, z, entity, amount);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, double amount) {
		if (entity == null)
			return;
		// Stays 0 unless the invulnerability check below copies in the amount. The shield,
		// post-parry and trion steps then scale this value, not the raw amount.
		double damageAsVariable = 0;
		if (!world.isClientSide()) {
			// Incoming damage only counts while the trion body is not in its invulnerability window
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionBodyInvulnerabilityTime < 1) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// Once this is 1 or more, later hits leave damageAsVariable at 0, so they cost
					// no shield durability or trion.
					_vars.trionBodyInvulnerabilityTime = 10;
					_vars.markSyncDirty();
				}
				damageAsVariable = amount;
			}
			// Parry state 2 cancels the whole hit and moves to state 3. The next hit then takes
			// the 20% post-parry branch, unless shield stance 1 is set, since that branch is
			// tested first.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).parryState == 2) {
				if (event instanceof ICancellableEvent _cancellable)
					_cancellable.setCanceled(true);
				if (entity instanceof LivingEntity livingEntity) {
					var attrib = livingEntity.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER);
					// The parry and shield branches share this modifier id, so whichever is added
					// first stays. The hasModifier check stops a second copy being added.
					AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:parry_camshake"), 0.8, AttributeModifier.Operation.ADD_VALUE);
					if (!attrib.hasModifier(modifier.id()))
						attrib.addPermanentModifier(modifier);
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.cameraShake = 4;
					_vars.parryTimer = 40;
					_vars.parryState = 3;
					_vars.markSyncDirty();
				}
				damageAsVariable = 0;
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:parry")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:parry")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Both particles appear 0.8 blocks along the look vector from a point 1.5 above
				// the entity's position, as one particle with no spread.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(TriggercraftModParticleTypes.TRION_FLASH.get(), (entity.getX() + entity.getLookAngle().x * 0.8), (entity.getY() + 1.5 + entity.getLookAngle().y * 0.8),
							(entity.getZ() + entity.getLookAngle().z * 0.8), 1, 0, 0, 0, 0);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(TriggercraftModParticleTypes.TRION_DEFENSE_RING.get(), (entity.getX() + entity.getLookAngle().x * 0.8), (entity.getY() + 1.5 + entity.getLookAngle().y * 0.8),
							(entity.getZ() + entity.getLookAngle().z * 0.8), 1, 0, 0, 0, 0);
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).raygustShieldBlockStance == 1) {
				// Shield stance 1 keeps only 2% of the tracked damage and charges the other 98% to
				// shield durability.
				if (entity instanceof LivingEntity livingEntity) {
					var attrib = livingEntity.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER);
					AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:parry_camshake"), 0.3, AttributeModifier.Operation.ADD_VALUE);
					if (!attrib.hasModifier(modifier.id()))
						attrib.addPermanentModifier(modifier);
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.cameraShake = 3;
					_vars.markSyncDirty();
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_hit_parry")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_hit_parry")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Durability is read before this hit is deducted. At 1 or below the block is
				// disabled and the mode reset, but this hit is still absorbed.
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).raygustShieldDurability <= 1) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.canUseRaygustBlock = false;
						_vars.raygustCurrentMode = 0;
						_vars.markSyncDirty();
					}
				}
				// The shield absorbs 98% of the hit
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// Example: durability 50 and damage 10 give 50 − 9.8 = 40.2, kept within 0 to
					// 100.
					_vars.raygustShieldDurability = Mth.clamp((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).raygustShieldDurability - damageAsVariable * 0.98, 0, 100);
					_vars.raygustShieldRegenerationDelay = 40;
					_vars.markSyncDirty();
				}
				// The event amount is only set here when the trigger is off; with it on, the trion
				// branch below sets it to 0. Example: 10 becomes 0.2.
				if (!(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated) {
					if (event instanceof LivingIncomingDamageEvent _ie)
						_ie.setAmount((float) (damageAsVariable * 0.02));
				}
				// The trion drain below is computed from this 2% remainder.
				damageAsVariable = damageAsVariable * 0.02;
				if (world instanceof ServerLevel _level)
					_level.sendParticles(TriggercraftModParticleTypes.TRION_LINE.get(), (entity.getX() + entity.getLookAngle().x * 0.8), (entity.getY() + 1.5 + entity.getLookAngle().y * 0.8),
							(entity.getZ() + entity.getLookAngle().z * 0.8), 22, 0, 0, 0, 0.1);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(TriggercraftModParticleTypes.TRION_DEFENSE_RING.get(), (entity.getX() + entity.getLookAngle().x * 0.8), (entity.getY() + 1.5 + entity.getLookAngle().y * 0.8),
							(entity.getZ() + entity.getLookAngle().z * 0.8), 1, 0, 0, 0, 0);
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).parryState == 3) {
				// The post-parry state keeps 20% of the hit, e.g. 10 becomes 2.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_hit_parry")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:kogetsu_hit_parry")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (!(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated) {
					if (event instanceof LivingIncomingDamageEvent _ie)
						_ie.setAmount((float) (damageAsVariable * 0.2));
				}
				damageAsVariable = damageAsVariable * 0.2;
				if (world instanceof ServerLevel _level)
					_level.sendParticles(TriggercraftModParticleTypes.TRION_LINE.get(), (entity.getX() + entity.getLookAngle().x * 0.8), (entity.getY() + 1.5 + entity.getLookAngle().y * 0.8),
							(entity.getZ() + entity.getLookAngle().z * 0.8), 22, 0, 0, 0, 0.1);
			}
			// Checked after the reduction branches, so bail-out overrides any amount they set, and
			// no trion is drained.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).BailOutActive) {
				if (event instanceof LivingIncomingDamageEvent _ie)
					_ie.setAmount((float) 0);
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerActivated) {
				// While the trion body is active, damage drains trion instead of health
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// The drain is the tracked damage divided by VITALITY, e.g. 10 damage with
					// vitality 2 removes 5 trion.
					_vars.TrionCurrent = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TrionCurrent
							- damageAsVariable / (entity instanceof LivingEntity _l && _l.getAttributes().hasAttribute(TriggercraftModAttributes.VITALITY) ? _l.getAttribute(TriggercraftModAttributes.VITALITY).getValue() : 0);
					_vars.markSyncDirty();
				}
				// A hit counts as critical when it reaches 35% of TRION_MAX, e.g. 35 or more for a
				// maximum of 100.
				if (damageAsVariable >= (entity instanceof LivingEntity _l && _l.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_MAX) ? _l.getAttribute(TriggercraftModAttributes.TRION_MAX).getValue() : 0) * 0.35) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						// The time is the damage-to-maximum ratio × 600. This branch needs a ratio
						// of at least 0.35, so the product is at least 210. The clamp therefore
						// gives 160 when TRION_MAX is positive.
						_vars.trionBodyCriticalDamageTime = Mth.clamp(
								damageAsVariable / (entity instanceof LivingEntity _l && _l.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_MAX) ? _l.getAttribute(TriggercraftModAttributes.TRION_MAX).getValue() : 0) * 30 * 20,
								40, 160);
						_vars.markSyncDirty();
					}
				}
				// Health takes no damage while the trigger is active.
				if (event instanceof LivingIncomingDamageEvent _ie)
					_ie.setAmount((float) 0);
				damageAsVariable = 0;
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.TrionConsumptionRecoveryGrace = 100;
					_vars.markSyncDirty();
				}
				// Spawns 1 to 12 particles one block above the entity, spread 0.15/0.35/0.15, with
				// a speed of 0, since nextInt(0, 0) returns 0.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(TriggercraftModParticleTypes.TRION_LINE.get(), x, (y + 1), z, Mth.nextInt(RandomSource.create(), 1, 12), 0.15, 0.35, 0.15,
							Mth.nextInt(RandomSource.create(), 0, 0));
			}
			// Dummy beacons never take health damage; each hit sets their deactivate counter to
			// 20.
			if (entity instanceof DummyBeaconEntity) {
				if (event instanceof ICancellableEvent _cancellable)
					_cancellable.setCanceled(true);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:dummy_beacon_destroyed")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:dummy_beacon_destroyed")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (entity instanceof DummyBeaconEntity)
					entity.getEntityData().set(DummyBeaconEntity.DATA_deactivate, 20);
			}
			// Escudos never take health damage. Hits instead wear down their durability, gated by
			// a no-damage frame counter.
			if (entity instanceof EscudoEntity) {
				if (event instanceof ICancellableEvent _cancellable)
					_cancellable.setCanceled(true);
				// Below 1 the escudo accepts a hit and resets the counter to 10, so hits while it
				// is 1 or more are ignored.
				if ((entity instanceof EscudoEntity _datEntL0 ? _datEntL0.getEntityData().get(EscudoEntity.DATA_noDamageFrame) : 0) < 1) {
					if (entity instanceof EscudoEntity)
						entity.getEntityData().set(EscudoEntity.DATA_noDamageFrame, 10);
					// Durability is read before this hit. If it is already below 1, the escudo
					// starts sinking (11) instead of losing more.
					if ((entity instanceof EscudoEntity _datEntL1 ? _datEntL1.getEntityData().get(EscudoEntity.DATA_escudoDurability) : 0) < 1) {
						if (entity instanceof EscudoEntity)
							entity.getEntityData().set(EscudoEntity.DATA_sinking, 11);
					} else {
						// Uses 80% of the raw amount, not damageAsVariable, truncated to int.
						// Example: 500 − 12 × 0.8 = 490.4 becomes 490.
						if (entity instanceof EscudoEntity)
							entity.getEntityData().set(EscudoEntity.DATA_escudoDurability,
									(int) ((entity instanceof EscudoEntity _datEntL2 ? _datEntL2.getEntityData().get(EscudoEntity.DATA_escudoDurability) : 0) - amount * 0.8));
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:escudo-impact")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:escudo-impact")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				}
			}
		}
	}
}

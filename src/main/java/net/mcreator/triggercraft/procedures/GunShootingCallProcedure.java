/*
 * Fires one shot from the gun picked by currentGunUsed (0, 1 or 3). Each gun branch sets bullet
 * speed and damage, writes its cooldowns, after-shot effects and camera shake into the player's
 * synced variables, plays a shooting animation and finds a muzzle point through
 * MuzzleParticleEmitterProcedure. The shared tail then works out spread from aiming, scoping and
 * movement, sends muzzle particles, and spawns one arrow-based projectile at that point, chosen by
 * the lead-bullet flag and the bullet type. Each change to player variables is followed by
 * markSyncDirty. Particles and projectiles appear only when the world is a ServerLevel.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.GunnerTrionProjectileEntity;
import net.mcreator.triggercraft.entity.GunnerTrionProjectileHoundTypeEntity;
import net.mcreator.triggercraft.entity.GunnerTrionProjectileMeteorTypeEntity;
import net.mcreator.triggercraft.entity.IbisTrionBulletEntity;
import net.mcreator.triggercraft.entity.LeadBulletEntity;
import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.init.TriggercraftModEntities;
import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.PlayPlayerAnimationMessage;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class GunShootingCallProcedure {

	/**
	 * x, y and z are used only for the ground check under the shooter; currentGunBulletType picks
	 * the projectile unless a lead bullet is active. For a currentGunUsed other than 0, 1 or 3,
	 * speed and damage stay 0 and the spawn point stays Vec3.ZERO.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double currentGunBulletType, double currentGunUsed,
			double maximumFireMode, double minimumFireMode, double weaponFireMode) {
		if (entity == null)
			return;
		// Stays at the origin unless a gun branch replaces it with the muzzle point; particles and
		// the projectile both use it.
		Vec3 particleEmitVector = Vec3.ZERO;
		double totalProjectileSpread = 0;
		double trionBulletSpeed = 0;
		double movementSpreadPenalty = 0;
		double currentSelectedFireMode = 0;
		double trionBulletDamage = 0;
		if (currentGunUsed == 0) {
			trionBulletSpeed = 2.2;
			trionBulletDamage = 60;
			// Math.clamp throws IllegalArgumentException when minimumFireMode is greater than
			// maximumFireMode. Example: weaponFireMode 3 with range 0..2 becomes 2, so the
			// cooldown is 4.
			currentSelectedFireMode = Math.clamp(weaponFireMode, minimumFireMode, maximumFireMode);
			if (currentSelectedFireMode == 2) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.handgunShootingCooldown = 4;
					_vars.markSyncDirty();
				}
			} else if (currentSelectedFireMode == 1) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.handgunShootingCooldown = 6;
					_vars.markSyncDirty();
				}
			} else {
				{
					// Only this lowest fire mode sets gunHasShot for the handgun; modes 1 and 2
					// leave it as it was.
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.handgunShootingCooldown = 8;
					_vars.markSyncDirty();
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.gunHasShot = true;
					_vars.markSyncDirty();
				}
			}
			// Aiming picks the aimed-shot animation, otherwise the one-handed one; non-player
			// entities get no animation.
			if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).gunAiming) {
				if (entity instanceof Player) {
					// On the client the request is written straight into the entity's persistent
					// data; on the server it is broadcast so every client in the dimension can
					// play it.
					if (entity.level().isClientSide()) {
						// Client side: store the animation request on the entity itself
						CompoundTag data = entity.getPersistentData();
						data.putString("PlayerCurrentAnimation", "triggercraft:aimingshoot");
						data.putBoolean("OverrideCurrentAnimation", true);
						data.putBoolean("FirstPersonAnimation", true);
					} else {
						// Not client side here, so the level is a ServerLevel. The message carries
						// the entity id and the same two true flags the client path stores.
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:aimingshoot", true, true));
					}
				}
			} else {
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag data = entity.getPersistentData();
						data.putString("PlayerCurrentAnimation", "triggercraft:onehandshoot");
						data.putBoolean("OverrideCurrentAnimation", true);
						data.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:onehandshoot", true, true));
					}
				}
			}
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				// The effect builds up by 13 a shot and is capped at 80. From 0 it goes 13, 26, …
				// 78, and the seventh shot (91) is clamped to 80.
				_vars.handgunAftershotEffect = Math.clamp((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).handgunAftershotEffect + 13), 0, 80);
				_vars.cameraShake = 3;
				_vars.markSyncDirty();
			}
			// The handgun passes 1.1 where the other two guns pass 2.
			particleEmitVector = MuzzleParticleEmitterProcedure.execute(world, entity, currentGunUsed, 1.1);
		} else if (currentGunUsed == 1) {
			trionBulletSpeed = 3;
			trionBulletDamage = 100;
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				// Cooldown and gunHasShot are written together and synced once.
				_vars.egretShootingCooldown = 40;
				_vars.gunHasShot = true;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag data = entity.getPersistentData();
					data.putString("PlayerCurrentAnimation", "triggercraft:sniperaimshoot");
					data.putBoolean("OverrideCurrentAnimation", true);
					data.putBoolean("FirstPersonAnimation", true);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:sniperaimshoot", true, true));
				}
			}
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.cameraShake = 12;
				_vars.egretAfterShotEffect = 55;
				_vars.markSyncDirty();
			}
			particleEmitVector = MuzzleParticleEmitterProcedure.execute(world, entity, currentGunUsed, 2);
		} else if (currentGunUsed == 3) {
			trionBulletSpeed = 2.5;
			// Only the TRION_MAX value is scaled, since the conditional sits in parentheses before
			// the multiply. With TRION_MAX 100 the damage is 130 + 40 = 170; with no such
			// attribute it is 130.
			trionBulletDamage = 130 + (entity instanceof LivingEntity _livEnt8 && _livEnt8.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_MAX) ? 
					_livEnt8.getAttribute(TriggercraftModAttributes.TRION_MAX).getValue() : 0) * 0.4;
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.ibisShootingCooldown = 100;
				_vars.gunHasShot = true;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player) {
				if (entity.level().isClientSide()) {
					CompoundTag data = entity.getPersistentData();
					data.putString("PlayerCurrentAnimation", "triggercraft:ibisshoot");
					data.putBoolean("OverrideCurrentAnimation", true);
					data.putBoolean("FirstPersonAnimation", true);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new PlayPlayerAnimationMessage(entity.getId(), "triggercraft:ibisshoot", true, true));
				}
			}
			if (entity instanceof LivingEntity _livEnt) {
				AttributeModifier modifier = new AttributeModifier(ResourceLocation.parse("triggercraft:ibis_shoot_power"), 0.8,
						AttributeModifier.Operation.ADD_VALUE);
				// The modifier is matched by id, so repeated shots do not stack it. Being
				// permanent, it stays at +0.8 after this method, which never removes it.
				if (!_livEnt.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).hasModifier(modifier.id())) {
					_livEnt.getAttribute(TriggercraftModAttributes.CAMERA_SHAKE_POWER).addPermanentModifier(modifier);
				}
			}
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.cameraShake = 8;
				_vars.ibisAfterShotEffect = 70;
				_vars.markSyncDirty();
			}
			particleEmitVector = MuzzleParticleEmitterProcedure.execute(world, entity, currentGunUsed, 2);
		}
		{
			TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			// Whichever gun fired, the stored fire mode is pulled back into the current min..max
			// range.
			_vars.gunnerWeaponFireMode = Math.clamp(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).gunnerWeaponFireMode, minimumFireMode, maximumFireMode);
			_vars.markSyncDirty();
		}
		// The first match wins: empty block just under the feet 0.85, sprinting 0.5, any
		// horizontal motion above a squared speed of 0.001 gives 0.15, standing still 0. A
		// sprinting jump counts as airborne, so it gets 0.85.
		if (world.isEmptyBlock(BlockPos.containing(x, y - 0.1, z))) {
			movementSpreadPenalty = 0.85;
		} else if (entity.isSprinting()) {
			movementSpreadPenalty = 0.5;
		} else if (entity == null || !(entity.getDeltaMovement().horizontalDistanceSqr() <= 0.001)) {
			movementSpreadPenalty = 0.15;
		}
		// The multiplier scales only the attribute inaccuracy, not the movement penalty.
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).gunAiming) {
			totalProjectileSpread = 0.75;
		} else {
			totalProjectileSpread = 1;
		}
		// Scoping overrides the aiming value whether or not gunAiming is set.
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).sniperScoped) {
			totalProjectileSpread = 0.05;
		}
		// Sends 15 trail particles at the muzzle with no spread and speed 0.04.
		if (world instanceof ServerLevel _level)
			_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.TRION_LINE.get()), particleEmitVector.x(), particleEmitVector.y(),
					particleEmitVector.z(), 15, 0, 0, 0, 0.04);
		// A lead bullet takes precedence over every bullet type. It deals a quarter of the damage,
		// flies at 65% speed and pierces 5 times. Example: gun 1 gives damage 25 and speed 1.95.
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).leadBulletActive) {
			if (world instanceof ServerLevel projectileLevel) {
				Projectile _entityToSpawn = initArrowProjectile(new LeadBulletEntity(TriggercraftModEntities.LEAD_BULLET.get(), 0, 0, 0, projectileLevel,
						createArrowWeaponItemStack(projectileLevel, 0, (byte) 5)), entity, (float) (trionBulletDamage * 0.25), true, false, false,
						AbstractArrow.Pickup.DISALLOWED);
				// The projectile is built at 0,0,0 and moved here before shoot, so it leaves from
				// the muzzle.
				_entityToSpawn.setPos(particleEmitVector.x(), particleEmitVector.y(), particleEmitVector.z());
				// Inaccuracy is BULLET_INACCURACY times the spread multiplier plus the movement
				// penalty. Example: attribute 2, aiming 0.75, sprinting 0.5 gives 2.0; scoped and
				// still gives 0.1.
				_entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, (float) (trionBulletSpeed * 0.65),
						(float) ((entity instanceof LivingEntity _livEnt50 && _livEnt50.getAttributes().hasAttribute(TriggercraftModAttributes.BULLET_INACCURACY)
								? _livEnt50.getAttribute(TriggercraftModAttributes.BULLET_INACCURACY).getValue()
								: 0) * totalProjectileSpread + movementSpreadPenalty));
				projectileLevel.addFreshEntity(_entityToSpawn);
			}
		} else {
			if (currentGunBulletType == 1) {
				if (world instanceof ServerLevel projectileLevel) {
					// A hound-type bullet deals 85% damage at full speed, so the handgun gives 51.
					Projectile _entityToSpawn = initArrowProjectile(new GunnerTrionProjectileHoundTypeEntity(
							TriggercraftModEntities.GUNNER_TRION_PROJECTILE_HOUND_TYPE.get(), 0, 0, 0, projectileLevel,
							createArrowWeaponItemStack(projectileLevel, 0, (byte) 0)), entity, (float) (trionBulletDamage * 0.85), true, false, false,
							AbstractArrow.Pickup.DISALLOWED);
					_entityToSpawn.setPos(particleEmitVector.x(), particleEmitVector.y(), particleEmitVector.z());
					_entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, (float) trionBulletSpeed,
							(float) ((entity instanceof LivingEntity _livEnt63 && _livEnt63.getAttributes().hasAttribute(TriggercraftModAttributes.BULLET_INACCURACY)
									? _livEnt63.getAttribute(TriggercraftModAttributes.BULLET_INACCURACY).getValue()
									: 0) * totalProjectileSpread + movementSpreadPenalty));
					projectileLevel.addFreshEntity(_entityToSpawn);
				}
			} else if (currentGunBulletType == 2) {
				if (world instanceof ServerLevel projectileLevel) {
					// A meteor-type bullet deals 95% damage at 85% speed, so the handgun gives
					// damage 57 and speed 1.87.
					Projectile _entityToSpawn = initArrowProjectile(new GunnerTrionProjectileMeteorTypeEntity(
							TriggercraftModEntities.GUNNER_TRION_PROJECTILE_METEOR_TYPE.get(), 0, 0, 0, projectileLevel,
							createArrowWeaponItemStack(projectileLevel, 0, (byte) 0)), entity, (float) (trionBulletDamage * 0.95), true, false, false,
							AbstractArrow.Pickup.DISALLOWED);
					_entityToSpawn.setPos(particleEmitVector.x(), particleEmitVector.y(), particleEmitVector.z());
					_entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, (float) (trionBulletSpeed * 0.85),
							(float) ((entity instanceof LivingEntity _livEnt76 && _livEnt76.getAttributes().hasAttribute(TriggercraftModAttributes.BULLET_INACCURACY)
									? _livEnt76.getAttribute(TriggercraftModAttributes.BULLET_INACCURACY).getValue()
									: 0) * totalProjectileSpread + movementSpreadPenalty));
					projectileLevel.addFreshEntity(_entityToSpawn);
				}
			} else {
				if (world instanceof ServerLevel projectileLevel) {
					// The default type keeps full damage and speed. Gun 3 fires its own bullet
					// entity; guns 0 and 1 fire the generic trion projectile.
					Projectile _entityToSpawn = currentGunUsed == 3
							? initArrowProjectile(new IbisTrionBulletEntity(TriggercraftModEntities.IBIS_TRION_BULLET.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 0, (byte) 0)), entity, (float) trionBulletDamage, true, false, false,
									AbstractArrow.Pickup.DISALLOWED)
							: initArrowProjectile(new GunnerTrionProjectileEntity(TriggercraftModEntities.GUNNER_TRION_PROJECTILE.get(), 0, 0, 0, projectileLevel,
									createArrowWeaponItemStack(projectileLevel, 0, (byte) 0)), entity, (float) trionBulletDamage, true, false, false,
									AbstractArrow.Pickup.DISALLOWED);
					_entityToSpawn.setPos(particleEmitVector.x(), particleEmitVector.y(), particleEmitVector.z());
					_entityToSpawn.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, (float) trionBulletSpeed,
							(float) ((entity instanceof LivingEntity _livEnt89 && _livEnt89.getAttributes().hasAttribute(TriggercraftModAttributes.BULLET_INACCURACY)
									? _livEnt89.getAttribute(TriggercraftModAttributes.BULLET_INACCURACY).getValue()
									: 0) * totalProjectileSpread + movementSpreadPenalty));
					projectileLevel.addFreshEntity(_entityToSpawn);
				}
			}
		}
	}

	/**
	 * Sets the owner and base damage, then applies the optional flags. Every call in this class
	 * passes silent true and fire and particles false, so here ignition and crit never run.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles,
			AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		if (fire)
			entityToSpawn.igniteForSeconds(100);
		if (particles)
			entityToSpawn.setCritArrow(true);
		// Assigned directly to the public field; every caller passes DISALLOWED, so none of these
		// projectiles can be picked up.
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}

	// Knockback and piercing are applied through enchantments on the weapon stack the projectile is fired from
	private static ItemStack createArrowWeaponItemStack(Level level, int knockback, byte piercing) {
		// A plain arrow stack stands as the weapon. Every call passes knockback 0, so only the
		// lead bullet's piercing 5 ever adds an enchantment.
		ItemStack weapon = new ItemStack(Items.ARROW);
		if (knockback > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.KNOCKBACK), knockback);
		if (piercing > 0)
			weapon.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING), piercing);
		return weapon;
	}
}

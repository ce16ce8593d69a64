/*
 * Summons four stationary meteor projectiles above the player on the server when the meteor is
 * unused, its cooldown is clear and Trion exceeds the cost for 15. It then marks the meteor used
 * and shows a particle burst; otherwise it plays the invalid-action sound. initArrowProjectile
 * configures each projectile before it is added to the level.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.MeteorEntity;
import net.mcreator.triggercraft.init.TriggercraftModEntities;
import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class MeteorActivateCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.isClientSide()) {
			if (!entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).meteorUsed && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).meteorCooldown < 1 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent > AbilityTrionActivationCostProcedure.execute(world, entity, 15)) {
				AbilityTrionActivationCostTrionSubtractorProcedure.execute(world, x, y, z, entity, 15);
				// The cubes hover in formation by the player until they are shot
				for (int index0 = 0; index0 < 4; index0++) {
					// All four spawn at the same point, 1.8 above the player's feet.
					if (world instanceof ServerLevel projectileLevel) {
						// Each one gets the player as owner, base damage 6, silence, no fire, no
						// crit and no pickup.
						Projectile _entityToSpawn = initArrowProjectile(new MeteorEntity(TriggercraftModEntities.METEOR.get(), projectileLevel), entity, 6, true, false, false, AbstractArrow.Pickup.DISALLOWED);
						_entityToSpawn.setPos(x, y + 1.8, z);
						// Zero velocity and zero inaccuracy give the projectile no motion from
						// this call.
						_entityToSpawn.shoot(0, 0, 0, 0, 0);
						projectileLevel.addFreshEntity(_entityToSpawn);
					}
				}
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.meteorUsed = true;
					// meteorUsed blocks another call until it is cleared; meteorSpawnCool starts
					// at 10.
					_vars.meteorSpawnCool = 10;
					_vars.markSyncDirty();
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.MATERIALIZED_TRION_SPARK.get()), x, y + 1.8, z, 12, 0.4, 0.4, 0.4, 0.04);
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

	/**
	 * Sets the shooter as owner and applies the damage and the optional flags to the given
	 * projectile, then returns the same instance. Fire lights it for 100 seconds, and the
	 * particles flag marks it as a crit arrow.
	 */
	private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
		entityToSpawn.setOwner(shooter);
		entityToSpawn.setBaseDamage(damage);
		if (silent)
			entityToSpawn.setSilent(true);
		if (fire)
			entityToSpawn.igniteForSeconds(100);
		if (particles)
			entityToSpawn.setCritArrow(true);
		entityToSpawn.pickup = pickup;
		return entityToSpawn;
	}
}

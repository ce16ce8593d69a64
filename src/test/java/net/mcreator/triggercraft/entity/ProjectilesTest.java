/*
 * Fires the mod's bullets and follows them tick by tick to their end, checking the entity class
 * chosen, the flight, the impact particles, sounds and explosions, and the player flags cleared
 * when ability bullets finish. Gun bullets go through GunShootingCallProcedure with a bullet type
 * and a gun id. Ability bullets are created directly from their registered entity types and marked
 * as shot forward. Impact effects are read from the lines that host.run returns for the ticks in
 * which they happen.
 */
package net.mcreator.triggercraft.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.triggercraft.init.TriggercraftModEntities;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.mcreator.triggercraft.network.TriggercraftModVariables.PlayerVariables;
import net.mcreator.triggercraft.procedures.GunShootingCallProcedure;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;

class ProjectilesTest {
	/** Fires the gun's bullet as the gun procedures do. */
	private static AbstractArrow fire(Main host, double bulletType, double gun) {
		ServerPlayer dev = host.player();
		// Only bulletType and gun vary between calls, and together they choose the projectile
		// class.
		GunShootingCallProcedure.execute(dev.level(), dev.getX(), dev.getY(), dev.getZ(), dev, bulletType, gun, 2, 0, 0);
		// Takes the first arrow within 4 blocks of the player, so a test must not leave another
		// live arrow nearby when it fires again.
		return host.server.overworld().getEntitiesOfClass(AbstractArrow.class, dev.getBoundingBox().inflate(4), e -> true).get(0);
	}

	private static long count(List<String> lines, String start) {
		// Counts the server lines of one run's output that begin with the given effect text.
		return lines.stream().filter(line -> line.startsWith("[server] " + start)).count();
	}

	@Test
	void gunBulletsFlyOutTheirLifeIntoTheirImpact() {
		Main host = Main.start();
		// Yaw 0 with pitch -10 points the shot slightly above the horizon.
		host.run("/tp @s 0.5 64 0.5 0 -10");
		AbstractArrow bullet = fire(host, 0, 0);
		assertTrue(bullet instanceof GunnerTrionProjectileEntity);
		// After 59 ticks the bullet is still alive and more than 80 blocks from the origin
		// horizontally; the 60th tick ends it with one 17-particle spark line and the impact
		// sound.
		host.run("tick 59");
		assertTrue(bullet.getX() * bullet.getX() + bullet.getZ() * bullet.getZ() > 80 * 80);
		List<String> impact = host.run("tick 1");
		assertEquals(1, count(impact, "particles triggercraft:trion_spark x17"));
		assertEquals(1, count(impact, "sound triggercraft:trion_projectile_impact"));
		assertTrue(bullet.isRemoved());
		// Bullet type 2 gives the meteor bullet, which explodes once within 101 ticks and is
		// removed.
		AbstractArrow meteor = fire(host, 2, 0);
		assertTrue(meteor instanceof GunnerTrionProjectileMeteorTypeEntity);
		assertEquals(1, count(host.run("tick 101"), "explosion"));
		assertTrue(meteor.isRemoved());
	}

	@Test
	void houndBulletsTurnToTheNearestTargetOtherThanTheShooter() {
		Main host = Main.start();
		host.run("/tp @s 0.5 64 0.5 0 0");
		// The escudo stands 8.5 blocks along negative z while the player faces yaw 0, which is
		// positive z, so a negative z velocity after 20 ticks shows the bullet turned toward the
		// escudo and not back to its shooter.
		host.run("/summon triggercraft:escudo 0.5 64 -8");
		AbstractArrow bullet = fire(host, 1, 0);
		assertTrue(bullet instanceof GunnerTrionProjectileHoundTypeEntity);
		host.run("tick 20");
		assertTrue(bullet.getDeltaMovement().z < 0);
	}

	@Test
	void ibisBulletHittingTheGroundRunsItsProcedure() {
		Main host = Main.start();
		host.run("/attribute @s triggercraft:trion_max base set 100");
		// Pitch 90 points straight down, so the ibis bullet selected by gun 3 reaches the ground
		// within two ticks.
		host.player().setXRot(90);
		AbstractArrow bullet = fire(host, 0, 3);
		assertTrue(bullet instanceof IbisTrionBulletEntity);
		List<String> impact = host.run("tick 2");
		assertEquals(1, count(impact, "explosion"));
		assertEquals(1, count(impact, "particles triggercraft:large_impact_trion_ring"));
		assertTrue(bullet.isRemoved());
	}

	@Test
	void shotBulletsOfTheAbilitiesEndInTheirImpact() {
		Main host = Main.start();
		ServerPlayer dev = host.player();
		PlayerVariables vars = dev.getData(TriggercraftModVariables.PLAYER_VARIABLES);
		// These three flags should be cleared by their bullets when they end; no viper flag is
		// checked.
		vars.asteroidUsed = vars.houndUsed = vars.meteorUsed = true;
		List<AbstractArrow> bullets = List.of(TriggercraftModEntities.ASTEROID.get(), TriggercraftModEntities.HOUND.get(), TriggercraftModEntities.METEOR.get(), TriggercraftModEntities.VIPER.get())
				.stream().map((EntityType<? extends AbstractArrow> type) -> {
					AbstractArrow bullet = type.create(dev.level());
					bullet.setOwner(dev);
					bullet.setPos(dev.getX(), dev.getY() + 3, dev.getZ());
					bullet.getPersistentData().putBoolean("shotForward", true);
					// Owner and the shotForward key are set before addFreshEntity, so both are
					// present from the bullet's first tick.
					dev.level().addFreshEntity(bullet);
					return bullet;
				}).toList();
		// The asteroid is gone by tick 40 and has cleared asteroidUsed; the meteor explodes once
		// in ticks 41 to 100 and clears meteorUsed; by tick 180 all four are gone and houndUsed is
		// clear.
		host.run("tick 40");
		assertTrue(bullets.get(0).isRemoved());
		assertFalse(vars.asteroidUsed);
		assertEquals(1, count(host.run("tick 60"), "explosion"));
		assertFalse(vars.meteorUsed);
		host.run("tick 80");
		assertTrue(bullets.stream().allMatch(AbstractArrow::isRemoved));
		assertFalse(vars.houndUsed);
	}
}

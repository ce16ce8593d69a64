/*
 * Summons the mod's non-projectile entities by console command and ticks the host to check their
 * timed behaviour. This covers the bail-out container picking up a player, the shield variants
 * removing themselves after deactivation, the teleporter ring and dummy beacon counters, the
 * escudo flinging and sinking, and the grasshopper launching a player or expiring. Entity state is
 * read and forced through the synched data keys that each entity class exposes.
 */
package net.mcreator.triggercraft.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;

class LivingEntitiesTest {
	/** Summons the mod's entity by console command and returns it. */
	static Entity summon(Main host, String id, String where) {
		host.run("/summon triggercraft:" + id + " " + where);
		// Keeps the last matching live entity in the stream's order; orElseThrow fails the test
		// when the summon produced nothing of that type.
		return host.server.overworld().getAllEntities().stream().filter(e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).getPath().equals(id) && !e.isRemoved()).reduce((a, b) -> b).orElseThrow();
	}

	@Test
	void bailOutContainerTakesAPlayerAtTheEdgeOfItsReach() {
		Main host = Main.start();
		// Five blocks ahead is at the edge of the container's reach; one tick later the host
		// player is riding it.
		Entity container = summon(host, "bail_out_container", "~ ~ ~5");
		host.run("tick 1");
		assertEquals(container, host.player().getVehicle());
	}

	@Test
	void shieldsVanishOnceDeactivated() {
		Main host = Main.start();
		Entity shield = summon(host, "trion_shield", "~ ~ ~2");
		// A fresh shield starts with an activation value of 20; the full variant holds the same
		// value under a key named DATA_active.
		assertEquals(20, shield.getEntityData().get(TrionShieldEntity.DATA_activate));
		// A deactivate value of 2 means two ticks: all four shields survive the first tick and are
		// removed on the second, each emitting one trion_line particle line.
		shield.getEntityData().set(TrionShieldEntity.DATA_deactivate, 2);
		Entity square = summon(host, "trion_shield_square", "~ ~ ~3");
		square.getEntityData().set(TrionShieldSquareEntity.DATA_deactivate, 2);
		Entity wide = summon(host, "trion_shield_wide", "~ ~ ~4");
		wide.getEntityData().set(TrionShieldWideEntity.DATA_deactivate, 2);
		Entity full = summon(host, "trion_shield_full", "~ ~ ~5");
		assertEquals(20, full.getEntityData().get(TrionShieldFullEntity.DATA_active));
		full.getEntityData().set(TrionShieldFullEntity.DATA_deactivate, 2);
		host.run("tick 1");
		assertFalse(shield.isRemoved() || square.isRemoved() || wide.isRemoved() || full.isRemoved());
		assertTrue(host.run("tick 1").stream().filter(line -> line.startsWith("[server] particles triggercraft:trion_line")).count() == 4);
		assertTrue(shield.isRemoved() && square.isRemoved() && wide.isRemoved() && full.isRemoved());
	}

	@Test
	void ringAndBeaconCountDownTheirLives() {
		Main host = Main.start();
		Entity ring = summon(host, "teleporter_ring", "~ ~1 ~");
		Entity beacon = summon(host, "dummy_beacon", "~3 ~ ~");
		// After 4 ticks the ring's active-time counter reads 1, and one more tick removes it; by
		// then, five ticks in, the beacon's spawn time has reached 0 and its life time reads 1195.
		host.run("tick 4");
		assertEquals(1, ring.getEntityData().get(TeleporterRingEntity.DATA_teleporterActiveTime));
		host.run("tick 1");
		assertTrue(ring.isRemoved());
		assertEquals(0, beacon.getEntityData().get(DummyBeaconEntity.DATA_spawnTime));
		assertEquals(1195, beacon.getEntityData().get(DummyBeaconEntity.DATA_lifeTime));
	}

	@Test
	void escudoFlingsWhatStandsOnItThenSinks() {
		Main host = Main.start();
		Entity escudo = summon(host, "escudo", "~ ~ ~");
		host.run("tick 3");
		// The player standing on the escudo gets an upward speed near 2.6 scaled once by the 0.98
		// air drag, within a tolerance of 0.2, while the escudo itself stays at y 64.
		assertEquals(2.6 * 0.98, host.player().getDeltaMovement().y, 0.2);
		assertEquals(64, escudo.getY(), 1e-9);
		host.run("tick 10");
		// The animation state is held on the client copy, so the entity is fetched from the client
		// level by its id.
		assertTrue(((EscudoEntity) host.client.level.getEntity(escudo.getId())).animationState2.isStarted());
		// Sinking has started by tick 403 (3 plus 10 plus 390), and twelve more ticks remove the
		// escudo.
		host.run("tick 390");
		assertTrue(escudo.getEntityData().get(EscudoEntity.DATA_sinking) > 0);
		host.run("tick 12");
		assertTrue(escudo.isRemoved());
	}

	@Test
	void grasshopperLaunchesAPlayerInReachElseLivesOutItsTime() {
		Main host = Main.start();
		Entity grasshopper = summon(host, "grasshopper", "~ ~ ~1");
		// The second grasshopper, ten blocks away, is out of reach and only shows the lifetime.
		Entity unused = summon(host, "grasshopper", "~10 ~ ~");
		host.run("tick 4");
		// The launch comes on the fifth tick: the player is still at y 64 after four ticks and
		// above 65.5 after five.
		assertEquals(64, host.player().getY(), 0.01);
		host.run("tick 1");
		assertTrue(host.player().getY() > 65.5);
		host.run("tick 3");
		assertTrue(grasshopper.isRemoved());
		// The idle grasshopper survives 178 ticks and is removed on the 179th.
		host.run("tick 170");
		assertFalse(unused.isRemoved());
		host.run("tick 1");
		assertTrue(unused.isRemoved());
		Entity graced = summon(host, "grasshopper", "~ ~ ~2");
		// With boost grace forced to 7, the grasshopper itself gains a z speed above 1 within two
		// ticks.
		graced.getEntityData().set(GrasshopperEntity.DATA_boostGrace, 7);
		host.run("tick 2");
		assertTrue(graced.getDeltaMovement().z > 1);
	}
}

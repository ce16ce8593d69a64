/*
 * Checks that incoming damage is redirected. With the trigger on, a hit drains trion and leaves
 * health alone, and Alice's vitality of 2 halves her cost. A bail-out blocks damage, and hits on
 * the dummy beacon and the escudo change those entities' data. Each test starts a fresh host and
 * drives it with commands.
 */
package net.mcreator.triggercraft.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.mcreator.triggercraft.entity.DummyBeaconEntity;
import net.mcreator.triggercraft.entity.EscudoEntity;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.mcreator.triggercraft.network.TriggercraftModVariables.PlayerVariables;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

class EntityIsAttackedProcedureTest {
	/**
	 * Summons 3 blocks along z from the host player and returns the last non-player entity the
	 * overworld lists, relying on the newest one coming last; it throws when only players exist.
	 */
	private static Entity summon(Main host, String id) {
		host.run("/summon triggercraft:" + id + " ~ ~ ~3");
		return host.server.overworld().getAllEntities().stream().filter(e -> !(e instanceof ServerPlayer)).reduce((a, b) -> b).orElseThrow();
	}

	@Test
	void theTrionBodyTakesTheHitsInsteadOfThePlayer() {
		Main host = Main.start();
		host.run("login Alice");
		// The host player (@s) and Alice both get trion max 100 and current 50, but only Alice
		// gets vitality 2, so one hit compares the two.
		host.run("/attribute @s triggercraft:trion_max base set 100");
		host.run("/attribute Alice triggercraft:trion_max base set 100");
		host.run("/attribute Alice triggercraft:vitality base set 2");
		host.run("/setcurrenttrion @s 50");
		host.run("/setcurrenttrion Alice 50");
		PlayerVariables dev = host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES);
		ServerPlayer alice = host.server.getPlayerList().getPlayerByName("Alice");
		dev.TriggerActivated = true;
		alice.getData(TriggercraftModVariables.PLAYER_VARIABLES).TriggerActivated = true;
		host.run("/damage @s 10");
		host.run("/damage Alice 10");
		// The same 10 damage takes the host from 50 to 40 trion but Alice only from 50 to 45, and
		// both keep 20 health.
		assertEquals(40, dev.TrionCurrent);
		assertEquals(45, alice.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent);
		assertEquals(20, host.player().getHealth());
		assertEquals(20, alice.getHealth());
	}

	@Test
	void noDamageDuringABailOut() {
		Main host = Main.start();
		host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES).BailOutActive = true;
		host.run("/damage @s 10");
		assertEquals(20, host.player().getHealth());
	}

	@Test
	void hitsOnTheBeaconAndTheEscudoGoToTheirData() {
		Main host = Main.start();
		Entity beacon = summon(host, "dummy_beacon");
		host.run("/damage @e[type=triggercraft:dummy_beacon] 5");
		// The checks read stored entity data, not health: 5 damage leaves the beacon's deactivate
		// value at 20, and 10 damage leaves the escudo's durability at 492.
		assertEquals(20, beacon.getEntityData().get(DummyBeaconEntity.DATA_deactivate));
		Entity escudo = summon(host, "escudo");
		host.run("/damage @e[type=triggercraft:escudo] 10");
		assertEquals(492, escudo.getEntityData().get(EscudoEntity.DATA_escudoDurability));
	}
}

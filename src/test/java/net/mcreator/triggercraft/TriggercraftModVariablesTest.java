package net.mcreator.triggercraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.mcreator.triggercraft.network.TriggercraftModVariables.PlayerVariables;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

class TriggercraftModVariablesTest {
	private static PlayerVariables vars(Player player) {
		return player.getData(TriggercraftModVariables.PLAYER_VARIABLES);
	}

	private static double trionMax(Player player) {
		return player.getAttribute(TriggercraftModAttributes.TRION_MAX).getBaseValue();
	}

	@Test
	void firstLoginRollsTrionAndLaterLoginsKeepIt() {
		Main host = Main.start();
		host.run("login Rookie");
		ServerPlayer rookie = host.server.getPlayerList().getPlayerByName("Rookie");
		double rolled = trionMax(rookie);
		// Valid rolls are exactly 0 or values in the bands 81–119 and 162–238. Current trion
		// starts full, equal to the roll.
		assertTrue(rolled == 0 || rolled >= 81 && rolled <= 119 || rolled >= 162 && rolled <= 238, "rolled " + rolled);
		assertEquals(rolled, vars(rookie).TrionCurrent);
		assertTrue(vars(rookie).firstLoadInWorld);
		// Raising the max before relogging shows the roll is not repeated: the max stays 500 and
		// current trion stays at the first roll.
		host.run("/attribute Rookie triggercraft:trion_max base set 500");
		host.run("logout Rookie");
		host.run("login Rookie");
		rookie = host.server.getPlayerList().getPlayerByName("Rookie");
		assertEquals(500, trionMax(rookie));
		assertEquals(rolled, vars(rookie).TrionCurrent);
	}

	@Test
	void variablesAreSavedWithThePlayerAndLoadedBack() {
		Main host = Main.start();
		host.run("login Alice");
		ServerPlayer alice = host.server.getPlayerList().getPlayerByName("Alice");
		vars(alice).abilityMainSlot3 = 14;
		vars(alice).BailOutDestination = new Vec3(12, 70, -3);
		vars(alice).squad_name = "Tamakoma";
		vars(alice).TriggerActivated = true;
		host.run("logout Alice");
		host.run("login Alice");
		PlayerVariables loaded = vars(host.server.getPlayerList().getPlayerByName("Alice"));
		assertEquals(14, loaded.abilityMainSlot3);
		assertEquals(new Vec3(12, 70, -3), loaded.BailOutDestination);
		assertEquals("Tamakoma", loaded.squad_name);
		assertTrue(loaded.TriggerActivated);
	}

	@Test
	void deathKeepsTheLoadoutAndResetsTheRest() {
		Main host = Main.start();
		double rolled = trionMax(host.player());
		vars(host.player()).abilityMainSlot1 = 2;
		// Run before dying so the respawn checks start from the state this command leaves.
		host.run("/ttseds");
		host.run("/damage @s 1000");
		ServerPlayer respawned = host.player();
		// After respawn the loadout slot survives and firstLoadInWorld is set again. Current trion
		// is 50, and the max keeps its original roll.
		assertEquals(2, vars(respawned).abilityMainSlot1);
		assertTrue(vars(respawned).firstLoadInWorld);
		assertEquals(50, vars(respawned).TrionCurrent);
		assertEquals(rolled, trionMax(respawned));
		// One tick lets the synced variables reach the client's copy.
		host.run("tick 1");
		assertEquals(2, vars(host.client.player).abilityMainSlot1);
	}
}

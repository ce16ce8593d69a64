/*
 * Exercises the operator commands that edit player variables: the main and sub loadout setters,
 * the current-trion setter, the bail-out destination setter, and the permission gate they share
 * with the match start. Each test starts its own host and issues commands either through host.run
 * as the host player or through a second player's command source. It then reads the resulting
 * PlayerVariables attachment directly.
 */
package net.mcreator.triggercraft.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.mcreator.triggercraft.network.TriggercraftModVariables.PlayerVariables;
import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

class LoadoutCommandsTest {
	@Test
	void setterCommandsPutAnAbilityInTheNamedSlot() {
		Main host = Main.start();
		host.run("login Alice");
		// Arguments are target, slot number, then ability id; this call sets main slot 3 of the
		// second player to 7.
		host.run("/triggercraftcommandsettermain Alice 3 7");
		host.run("/triggercraftcommandsettersub @s 4 15");
		// Slot 5 is set too; the sum below checks that none of these calls leaked into another
		// slot or onto the other player.
		host.run("/triggercraftcommandsettermain Alice 5 9");
		PlayerVariables alice = host.server.getPlayerList().getPlayerByName("Alice").getData(TriggercraftModVariables.PLAYER_VARIABLES);
		PlayerVariables dev = host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES);
		assertEquals(7, alice.abilityMainSlot3);
		assertEquals(15, dev.abilitySubSlot4);
		// All untouched slots, including the same slot number on the other player, must still be
		// 0.
		assertEquals(0, alice.abilityMainSlot1 + alice.abilityMainSlot2 + alice.abilityMainSlot4 + alice.abilitySubSlot4 + dev.abilityMainSlot3);
	}

	@Test
	void setCurrentTrionIsClampedToTheTrionMax() {
		Main host = Main.start();
		host.run("/attribute @s triggercraft:trion_max base set 100");
		PlayerVariables vars = host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES);
		host.run("/setcurrenttrion @s 30");
		assertEquals(30, vars.TrionCurrent);
		host.run("/setcurrenttrion @s 100000");
		// An oversized value is clamped to the attribute's current value (100 here) instead of
		// being stored as given, and a negative one is clamped to 0.
		assertEquals(host.player().getAttribute(TriggercraftModAttributes.TRION_MAX).getValue(), vars.TrionCurrent);
		host.run("/setcurrenttrion @s -5");
		assertEquals(0, vars.TrionCurrent);
	}

	@Test
	void onlyOperatorsSetTrionAndLoadoutsOrStartAMatch() {
		Main host = Main.start();
		host.run("/attribute @s triggercraft:trion_max base set 100");
		host.run("/setcurrenttrion @s 30");
		host.run("login Alice");
		// The source is built from the second player, whom the test expects to lack the needed
		// permission level.
		CommandSourceStack alice = host.server.getPlayerList().getPlayerByName("Alice").createCommandSourceStack();
		for (String command : List.of("setcurrenttrion Dev 0", "triggercraftcommandsettermain Dev 1 7", "triggercraftcommandsettersub Dev 1 7", "rankwarsmatchstart"))
			host.server.getCommands().performPrefixedCommand(alice, command);
		PlayerVariables dev = host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES);
		assertEquals(30, dev.TrionCurrent);
		assertEquals(0, dev.abilityMainSlot1 + dev.abilitySubSlot1);
		// The absence of a red team shows that the match start was refused as well.
		assertNull(host.server.getScoreboard().getPlayerTeam("team_red"));
	}

	@Test
	void setdestChoosesTheBailOutDestination() {
		Main host = Main.start();
		// Arguments are x, y and z; storing them also sets the selected flag checked below.
		host.run("/setdest 40 66 -12");
		PlayerVariables vars = host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES);
		assertEquals(new Vec3(40, 66, -12), vars.BailOutDestination);
		assertTrue(vars.playerBailOutDestinationSelected);
	}
}

/*
 * Covers the ranked match: the two-player minimum at start, the split into red and blue scoreboard
 * teams, the spread of players, the elimination rules for hits and for logouts, and the team
 * counters. Match state lives partly in static fields of TriggercraftModVariables (alive counts,
 * scores, total players) and partly in per-player flags, so the assertions read both. The match
 * helper starts a match and then switches every player's trigger on, which elimination by a hit
 * relies on.
 */
package net.mcreator.triggercraft.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.mcreator.triggercraft.network.TriggercraftModVariables.PlayerVariables;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.Scoreboard;

class RankWarsTest {
	/**
	 * Looks up a logged-in player by name; a name with no player leaves getPlayerByName returning
	 * null, and the getData call then throws.
	 */
	private static PlayerVariables vars(Main host, String name) {
		return host.server.getPlayerList().getPlayerByName(name).getData(TriggercraftModVariables.PLAYER_VARIABLES);
	}

	/** Starts a match of Dev and the given players, each with the trigger on as the trigger would set it. */
	private static Main match(String... others) {
		Main host = Main.start();
		for (String other : others)
			host.run("login " + other);
		// Every logged-in player, including the host player, gets a trion max of 100 before the
		// start.
		for (ServerPlayer player : host.server.getPlayerList().getPlayers())
			host.run("/attribute " + player.getGameProfile().getName() + " triggercraft:trion_max base set 100");
		host.run("/rankwarsmatchstart");
		for (ServerPlayer player : host.server.getPlayerList().getPlayers())
			player.getData(TriggercraftModVariables.PLAYER_VARIABLES).TriggerActivated = true;
		return host;
	}

	@Test
	void startNeedsTwoPlayersThenSplitsAndSpreadsThem() {
		Main host = Main.start();
		// With only the host player logged in, the start is refused with a chat message and no
		// team is created.
		assertTrue(host.run("/rankwarsmatchstart").contains("[server] chat: There are not enough players"));
		assertNull(host.server.getScoreboard().getPlayerTeam("team_red"));
		host.run("login Alice");
		host.run("/rankwarsmatchstart");
		Scoreboard scoreboard = host.server.getScoreboard();
		// With two players, the host player lands on red and the second player on blue, and each
		// side counts one alive.
		assertEquals("team_red", scoreboard.getPlayersTeam("Dev").getName());
		assertEquals("team_blue", scoreboard.getPlayersTeam("Alice").getName());
		assertEquals("blue", scoreboard.getPlayerTeam("team_blue").getColor());
		assertTrue(vars(host, "Dev").isPlayerInMatch && vars(host, "Alice").isPlayerInMatch);
		assertEquals(1, TriggercraftModVariables.teamAAlive);
		assertEquals(1, TriggercraftModVariables.teamBAlive);
		ServerPlayer alice = host.server.getPlayerList().getPlayerByName("Alice");
		// The spread keeps each player within 200 blocks of the origin on x and z and at least 100
		// blocks from the other, since the squared distance is compared with 100 squared.
		assertTrue(Math.abs(alice.getX()) <= 200 && Math.abs(alice.getZ()) <= 200 && alice.distanceToSqr(host.player().position()) >= 100 * 100);
		// Logging in Player2 through Player9 adds eight players to the two already present, so the
		// spread reports 10 entities.
		for (int joined = 2; joined < 10; joined++)
			host.run("login Player" + joined);
		assertTrue(host.run("/rankwarsmatchstart").contains("[server] Spread 10 entities around 0.0, 0.0"));
	}

	@Test
	void aHitOnAnEmptyPlayerEliminatesThem() {
		Main host = match("Alice");
		host.run("/setcurrenttrion Alice 0");
		// At zero trion a player-attack hit eliminates; the attacker's red team scores 1 and blue
		// has no one left alive.
		assertTrue(host.run("/damage Alice 1 minecraft:player_attack by Dev").contains("[server] chat: Dev has eliminated Alice"));
		assertTrue(vars(host, "Alice").rankedMatchEliminated);
		assertEquals(1, TriggercraftModVariables.teamAScore);
		assertEquals(0, TriggercraftModVariables.teamBAlive);
	}

	@Test
	void eliminationRules() {
		Main host = match("Alice", "Bob");
		host.run("/setcurrenttrion Alice 5");
		// With trion still left, a hit does not eliminate.
		host.run("/damage Alice 1 minecraft:player_attack by Bob");
		assertFalse(vars(host, "Alice").rankedMatchEliminated);
		host.run("/setcurrenttrion Alice 0");
		// Damage with no attacking player does not eliminate, even at zero trion.
		host.run("/damage Alice 1");
		assertFalse(vars(host, "Alice").rankedMatchEliminated);
		// Blue ends with one alive, so both of these players started on blue; the hit between
		// teammates takes a point from blue, leaving its score at -1.
		host.run("/damage Alice 1 minecraft:player_attack by Bob");
		assertTrue(vars(host, "Alice").rankedMatchEliminated);
		assertEquals(-1, TriggercraftModVariables.teamBScore);
		assertEquals(1, TriggercraftModVariables.teamBAlive);
	}

	@Test
	void leavingDuringTheMatchCountsAsEliminated() {
		Main host = match("Alice");
		// Logging out mid-match is announced as an elimination and leaves the total players count
		// at 1.
		assertTrue(host.run("logout Alice").contains("[server] chat: Alice disconnected and has been eliminated from the match."));
		assertEquals(0, TriggercraftModVariables.teamBAlive);
		assertEquals(1, TriggercraftModVariables.totalPlayersRankMatch);
	}
}

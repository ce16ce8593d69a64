/*
 * Drives a started game host through console lines and checks the HUD draw calls it reports for
 * the trion gauge, the trigger-holder loadout panel and the ranked-match header. Each test starts
 * its own host. It changes player state by command or by writing the synced player variables,
 * advances with a tick so the client sees the change, and then compares the lines returned by the
 * hud command. The expected strings pin exact texture paths, screen positions, texture regions and
 * colours, so any layout change must be mirrored here.
 */
package net.mcreator.triggercraft.client.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.client.main.Main;

class OverlaysTest {
	/**
	 * Shared prefix of the gauge's blit line; each assertion appends the screen position and the
	 * texture region, which vary with trion level and game mode.
	 */
	private static final String GAUGE = "blit triggercraft:textures/screens/trionhealth.png at ";

	@Test
	void trionGaugeShowsTheTrionLeftWhereTheGameModePutsIt() {
		Main host = Main.start();
		host.run("/attribute @s triggercraft:trion_max base set 100");
		// The value is far above the max of 100 set just before, so the command clamps it to the
		// max and the gauge is full.
		host.run("/setcurrenttrion @s 100000");
		host.run("tick 1");
		// With full trion the texture region starts at 0,0; at zero trion it starts at 0,6640, so
		// the region's vertical offset follows the trion left.
		assertEquals(List.of(GAUGE + "121,190 region 0,0 83x83"), host.run("hud"));
		host.run("/setcurrenttrion @s 0");
		// Creative mode moves the gauge from y 190 down to 207, while the region stays tied to
		// trion.
		host.run("/gamemode creative");
		host.run("tick 1");
		assertEquals(List.of(GAUGE + "121,207 region 0,6640 83x83"), host.run("hud"));
		host.run("/gamemode survival");
		// Back in survival with 4 armour, the gauge sits at y 181, which is 9 above the armourless
		// survival spot, so its height depends on both game mode and armour.
		host.run("/attribute @s minecraft:armor base set 4");
		host.run("tick 1");
		assertEquals(List.of(GAUGE + "121,181 region 0,6640 83x83"), host.run("hud"));
	}

	@Test
	void triggerHoldersShowTheLoadoutWhileTheTriggerIsOn() {
		Main host = Main.start();
		host.run("/triggercraftcommandsettermain @s 1 2");
		host.run("/triggercraftcommandsettersub @s 2 19");
		host.run("tick 1");
		// Before the trigger is switched on, the HUD holds a single draw call and the loadout
		// panel is not drawn.
		assertEquals(1, host.run("hud").size());
		host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES).TriggerActivated = true;
		// The flag is written on the server copy, so markSyncDirty is needed for the change to
		// reach the client before the next tick draws the HUD.
		host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
		host.run("tick 1");
		List<String> hud = host.run("hud");
		assertTrue(hud.contains("blit triggercraft:textures/screens/triggerholderslotselected.png at 62,144 region 0,0 60x23"), hud.toString());
		assertTrue(hud.contains("blit triggercraft:textures/screens/triggerholderslotselected.png at 3,144 region 0,0 60x23"));
		assertTrue(hud.contains("blit triggercraft:textures/screens/optionaltriggerholderslot.png at 4,167 region 0,0 58x21"));
		// Ability 2 in main slot 1 is labelled Kogetsu and ability 19 in sub slot 2 is labelled
		// Lead Bullet; slots left at 0 read Empty.
		assertTrue(hud.contains("text \"Kogetsu\" at 65,150 color #FFFFFF"));
		assertTrue(hud.contains("text \"Lead Bullet\" at 6,172 color #FFFFFF"));
		assertTrue(hud.contains("text \"Empty\" at 65,172 color #FFFFFF"));
	}

	@Test
	void rankedMatchOverlayShowsTheClockAndScoresWhileTheMatchRuns() {
		Main host = Main.start();
		host.run("login Alice");
		host.run("/rankwarsmatchstart");
		host.run("tick 2");
		List<String> hud = host.run("hud");
		// The header shows one score with the section-sign colour code c (red), the clock starting
		// at 0:05:00, and the other score with code 9 (blue).
		assertTrue(hud.contains("text \"\u00A7c0\" at 169,6 color #FFFFFF"), hud.toString());
		assertTrue(hud.contains("text \"0:05:00\" at 189,6 color #FFFFFF"));
		assertTrue(hud.contains("text \"\u00A790\" at 245,6 color #FFFFFF"));
		TriggercraftModVariables.PlayerVariables alice = host.server.getPlayerList().getPlayerByName("Alice").getData(TriggercraftModVariables.PLAYER_VARIABLES);
		// The trigger is switched on directly so that the hit at zero trion counts as an
		// elimination, which raises the red score to 1.
		alice.TriggerActivated = true;
		host.run("/setcurrenttrion Alice 0");
		host.run("/damage Alice 1 minecraft:player_attack by Dev");
		host.run("tick 2");
		assertTrue(host.run("hud").contains("text \"\u00A7c1\" at 169,6 color #FFFFFF"));
		// 6000 ticks is five minutes at 20 ticks per second, matching the clock; afterwards the
		// header is gone and the player's match flag is cleared.
		host.run("tick 6000");
		assertEquals(1, host.run("hud").size());
		assertFalse(alice.isPlayerInMatch);
	}
}

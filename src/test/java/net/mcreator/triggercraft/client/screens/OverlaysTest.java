package net.mcreator.triggercraft.client.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.client.main.Main;

class OverlaysTest {
	private static final String GAUGE = "blit triggercraft:textures/screens/trionhealth.png at ";

	@Test
	void trionGaugeShowsTheTrionLeftWhereTheGameModePutsIt() {
		Main host = Main.start();
		host.run("/attribute @s triggercraft:trion_max base set 100");
		host.run("/setcurrenttrion @s 100000");
		host.run("tick 1");
		assertEquals(List.of(GAUGE + "121,190 region 0,0 83x83"), host.run("hud"));
		host.run("/setcurrenttrion @s 0");
		host.run("/gamemode creative");
		host.run("tick 1");
		assertEquals(List.of(GAUGE + "121,207 region 0,6640 83x83"), host.run("hud"));
		host.run("/gamemode survival");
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
		assertEquals(1, host.run("hud").size());
		host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES).TriggerActivated = true;
		host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES).markSyncDirty();
		host.run("tick 1");
		List<String> hud = host.run("hud");
		assertTrue(hud.contains("blit triggercraft:textures/screens/triggerholderslotselected.png at 62,144 region 0,0 60x23"), hud.toString());
		assertTrue(hud.contains("blit triggercraft:textures/screens/triggerholderslotselected.png at 3,144 region 0,0 60x23"));
		assertTrue(hud.contains("blit triggercraft:textures/screens/optionaltriggerholderslot.png at 4,167 region 0,0 58x21"));
		assertTrue(hud.contains("text \"Kogetsu\" at 65,150 color #FFFFFF"));
		assertTrue(hud.contains("text \"Lead Bullet\" at 6,172 color #FFFFFF"));
		assertTrue(hud.contains("text \"Empty\" at 65,172 color #FFFFFF"));
	}

	@Test
	void rankedMatchOverlayShowsTimeAndScoresOnlyWhileTheMatchRuns() {
		Main host = Main.start();
		TriggercraftModVariables.PlayerVariables vars = host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES);
		vars.matchTimeRemainingClientSide = 1300;
		vars.matchStateDisplayClient = 2;
		vars.teamAScoreClient = 3;
		vars.teamBScoreClient = 1;
		vars.markSyncDirty();
		host.run("tick 1");
		List<String> hud = host.run("hud");
		assertTrue(hud.contains("text \"\u00A7c3\" at 169,6 color #FFFFFF"), hud.toString());
		assertTrue(hud.contains("text \"0:01:06\" at 189,6 color #FFFFFF"));
		assertTrue(hud.contains("text \"\u00A791\" at 245,6 color #FFFFFF"));
		vars.matchStateDisplayClient = 1;
		vars.markSyncDirty();
		host.run("tick 1");
		assertEquals(1, host.run("hud").size());
	}
}

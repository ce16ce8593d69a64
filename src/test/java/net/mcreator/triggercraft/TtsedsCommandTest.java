package net.mcreator.triggercraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.mcreator.triggercraft.network.TriggercraftModVariables.PlayerVariables;
import net.minecraft.client.main.Main;

class TtsedsCommandTest {
	@Test
	void ttsedsResetsTheBailOut() {
		Main host = Main.start();
		// The same object is read after the command, so the command must change it in place.
		PlayerVariables vars = host.player().getData(TriggercraftModVariables.PLAYER_VARIABLES);
		vars.BailOutActive = true;
		vars.playerBailOutDestinationSelected = true;
		host.run("/ttseds");
		// /ttseds sets current trion to 20 and clears both bail-out flags.
		assertEquals(20, vars.TrionCurrent);
		assertFalse(vars.BailOutActive);
		assertFalse(vars.playerBailOutDestinationSelected);
	}
}

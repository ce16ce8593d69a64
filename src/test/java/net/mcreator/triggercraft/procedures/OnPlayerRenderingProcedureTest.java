/*
 * Checks the render output for a player with bagworm and a scorpion weapon. Render returns one
 * line per draw, and the test compares which textures are drawn in what order. Each change is made
 * on the server player's data, marked dirty and followed by one tick before rendering.
 */
package net.mcreator.triggercraft.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.mcreator.triggercraft.network.TriggercraftModVariables.PlayerVariables;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;

class OnPlayerRenderingProcedureTest {
	/**
	 * Model name and render type that begin each player-layer line of the render output; the
	 * texture follows.
	 */
	private static final String PLAYER = "PlayerModel entity_cutout ";

	@Test
	void bagwormAndScorpionAreDrawnOverThePlayer() {
		Main host = Main.start();
		host.run("/attribute @s triggercraft:trion_max base set 100");
		host.run("/setcurrenttrion @s 100");
		host.run("/triggercraftcommandsettermain @s 1 3");
		ServerPlayer dev = host.player();
		PlayerVariables vars = dev.getData(TriggercraftModVariables.PLAYER_VARIABLES);
		AbilitySetlistOrderProcedure.execute(dev.level(), dev.getX(), dev.getY(), dev.getZ(), dev, 9);
		AbilitySetlistOrderProcedure.execute(dev.level(), dev.getX(), dev.getY(), dev.getZ(), dev, 3);
		vars.scorpionWeaponMode = 3;
		vars.markSyncDirty();
		host.run("tick 1");
		List<String> drawn = host.run("render");
		// The first render line is skipped; after it come the bagworm layer, the scorpion palm for
		// mode 3 and the base skin, in that order.
		assertEquals(List.of(PLAYER + "triggercraft:textures/entities/bagworm.png", PLAYER + "triggercraft:textures/entities/scorpionpalm.png", PLAYER + "minecraft:textures/entity/player/wide/steve.png"),
				drawn.subList(1, drawn.size()));
		vars.bagwormActive = false;
		vars.scorpionWeaponMode = 1;
		vars.markSyncDirty();
		host.run("tick 1");
		drawn = host.run("render");
		// With bagworm off and mode 1, only three lines remain, and one of them is the scorpion
		// arm.
		assertTrue(drawn.contains(PLAYER + "triggercraft:textures/entities/scorpionarm.png") && drawn.size() == 3, drawn.toString());
	}
}

// Stand-in for Minecraft's ClientLevel: the client's copy of the level, holding the client's copies of the players.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

public class ClientLevel extends Level {
	private final Scoreboard scoreboard = new Scoreboard();

	public ClientLevel() {
		super(true);
	}

	@Override
	public MinecraftServer getServer() {
		return null;
	}

	@Override
	public Scoreboard getScoreboard() {
		return scoreboard;
	}
}

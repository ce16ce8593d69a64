// Stand-in for Minecraft's MinecraftServer: the integrated server with one flat level, its players, commands, scoreboard and queued work.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
	private final Scoreboard scoreboard = new Scoreboard();
	private final ServerLevel level = new ServerLevel(this);
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public ServerLevel overworld() {
		return level;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public Commands getCommands() {
		return commands;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	/** Queues work for the server thread; it runs before the next tick, or when the host drains the queue. */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void runAllTasks() {
		Runnable task;
		while ((task = tasks.poll()) != null)
			task.run();
	}

	public void tick() {
		runAllTasks();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		level.setDayTime(level.dayTime() + 1);
		level.tickEntities();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}
}

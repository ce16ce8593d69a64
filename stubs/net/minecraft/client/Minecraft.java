// Stand-in for Minecraft's Minecraft: the client, with its level, its player, its queued work and one HUD frame per tick.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
	private static Minecraft instance;
	public final Font font = new Font();
	public LocalPlayer player;
	public ClientLevel level;
	private final MinecraftServer server;
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private Connection connection;
	private List<String> lastFrame = new ArrayList<>();

	static {
		KeyMapping.register(new KeyMapping("key.jump", 32, "key.categories.movement") {
			@Override
			public void setDown(boolean down) {
				super.setDown(down);
				Minecraft client = getInstance();
				if (down && client.player.onGround()) {
					client.player.jumpFromGround();
					if (client.connection.player().onGround())
						client.connection.player().jumpFromGround();
				}
			}
		});
		KeyMapping.register(new KeyMapping("key.sneak", 340, "key.categories.movement") {
			@Override
			public void setDown(boolean down) {
				super.setDown(down);
				getInstance().player.setShiftKeyDown(down);
				getInstance().connection.player().setShiftKeyDown(down);
			}
		});
		KeyMapping.register(new KeyMapping("key.sprint", 341, "key.categories.movement") {
			@Override
			public void setDown(boolean down) {
				super.setDown(down);
				getInstance().player.setSprinting(down);
				getInstance().connection.player().setSprinting(down);
			}
		});
	}

	static {
		for (int i = 0; i < 9; i++) {
			int slot = i;
			KeyMapping.register(new KeyMapping("key.hotbar." + (i + 1), 49 + i, "key.categories.inventory") {
				@Override
				public void setDown(boolean down) {
					super.setDown(down);
					if (down) {
						getInstance().player.getInventory().setSelectedSlot(slot);
						getInstance().connection.player().getInventory().setSelectedSlot(slot);
					}
				}
			});
		}
	}

	public Minecraft(MinecraftServer server) {
		this.server = server;
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public Connection getConnection() {
		return connection;
	}

	public void connect(Connection connection) {
		this.connection = connection;
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void runAllTasks() {
		Runnable task;
		while ((task = tasks.poll()) != null)
			task.run();
	}

	/** The server's player joins: the client builds its level and its own player with the same entity id. */
	public void joinWorld(ServerPlayer serverPlayer) {
		level = new ClientLevel();
		respawn(serverPlayer);
	}

	public void respawn(ServerPlayer serverPlayer) {
		if (player != null)
			level.removeEntity(player);
		player = new LocalPlayer(level, serverPlayer.getGameProfile());
		player.setId(serverPlayer.getId());
		player.teleportTo(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
		player.setYRot(serverPlayer.getYRot());
		player.setXRot(serverPlayer.getXRot());
		level.addFreshEntity(player);
		syncPlayers();
	}

	/** What vanilla packets would carry: the other players' copies, and the state of each player. */
	private void syncPlayers() {
		for (Entity entity : level.getAllEntities())
			if (entity instanceof AbstractClientPlayer copy && !(server.overworld().getEntity(copy.getId()) instanceof ServerPlayer))
				level.removeEntity(copy);
		for (ServerPlayer serverPlayer : server.getPlayerList().getPlayers()) {
			if (!(level.getEntity(serverPlayer.getId()) instanceof AbstractClientPlayer)) {
				RemotePlayer copy = new RemotePlayer(level, serverPlayer.getGameProfile());
				copy.setId(serverPlayer.getId());
				level.addFreshEntity(copy);
			}
			((AbstractClientPlayer) level.getEntity(serverPlayer.getId())).copyVanillaState(serverPlayer);
		}
	}

	public void tick() {
		runAllTasks();
		if (level == null)
			return;
		syncPlayers();
		level.tickEntities();
		ServerPlayer own = connection.player();
		own.setYRot(player.getYRot());
		own.setXRot(player.getXRot());
		renderFrame();
	}

	private void renderFrame() {
		GuiGraphics graphics = new GuiGraphics(427, 240);
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
		lastFrame = graphics.drawn();
	}

	/** What the HUD drew on the last frame. */
	public List<String> lastFrame() {
		return lastFrame;
	}
}

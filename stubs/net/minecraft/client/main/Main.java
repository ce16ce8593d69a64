// Stand-in for Minecraft's client main: loads the mod as NeoForge would, starts the integrated server and the client with the player Dev, and reads console lines from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;

public class Main {
	static {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

	public final MinecraftServer server;
	public final Minecraft client;

	private Main() {
		server = new MinecraftServer();
		client = new Minecraft(server);
		Connection connection = new Connection(client, null);
		client.connect(connection);
		// The local player is always named Dev here; Minecraft's launcher takes the name from its
		// options.
		server.getPlayerList().placeNewPlayer("Dev", connection);
		KeyMapping.releaseAll();
		settle();
	}

	/** Loads the mod (once per process), reads its configs from the game directory and starts a new world with the player Dev. */
	public static Main start(Path gameDir) {
		ModLoader.load();
		ModLoader.loadConfigs(gameDir);
		return new Main();
	}

	public static Main start() {
		return start(Path.of("."));
	}

	/** The server's player Dev. */
	public ServerPlayer player() {
		return server.getPlayerList().getPlayerByName("Dev");
	}

	/** Runs one console line and returns what it caused. */
	public List<String> run(String line) {
		int mark = Level.RECORDED.size();
		List<String> out = new ArrayList<>();
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
			case "" -> {
			}
			case "tick" -> {
				int n = words.length > 1 ? Integer.parseInt(words[1]) : 1;
				for (int i = 0; i < n; i++) {
					server.tick();
					client.tick();
				}
			}
			case "key" -> {
				KeyMapping key = words.length == 3 ? KeyMapping.get(words[1]) : null;
				if (key == null || !List.of("press", "release").contains(words[2]))
					out.add("usage: key <name> press|release, with a registered key name");
				else
					key.setDown(words[2].equals("press"));
			}
			case "use" -> {
				use(client.player);
				use(player());
			}
			case "swing" -> {
				swing(client.player);
				swing(player());
			}
			case "hud" -> out.addAll(client.lastFrame());
			case "render" -> out.addAll(client.lastRendered());
			case "login" -> server.getPlayerList().placeNewPlayer(words[1], null);
			case "logout" -> {
				ServerPlayer player = server.getPlayerList().getPlayerByName(words[1]);
				if (player == null)
					out.add("no player " + words[1]);
				else
					server.getPlayerList().remove(player);
			}
			default -> {
				if (line.startsWith("/"))
					server.getCommands().performPrefixedCommand(player().createCommandSourceStack(), line.substring(1));
				else
					out.add("unknown input; try /<command>, key <name> press|release, use, swing, tick <n>, hud, render, login <name>, logout <name>");
			}
		}
		settle();
		out.addAll(0, Level.RECORDED.subList(mark, Level.RECORDED.size()));
		return out;
	}

	private static void use(Player player) {
		ItemStack stack = player.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.MAINHAND);
		if (!stack.isEmpty())
			stack.getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
	}

	private static void swing(Player player) {
		ItemStack stack = player.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.MAINHAND);
		if (!stack.isEmpty())
			stack.getItem().onEntitySwing(stack, player, InteractionHand.MAIN_HAND);
	}

	/** Runs the work each side has queued, as their threads would before the next tick. */
	private void settle() {
		server.runAllTasks();
		client.runAllTasks();
		server.runAllTasks();
	}

	public static void main(String[] args) throws Exception {
		// Only an argument list of exactly --gameDir and a path is read, and anything else is
		// ignored, unlike the real launcher, which parses many options.
		Main host = start(Path.of(args.length == 2 && args[0].equals("--gameDir") ? args[1] : "."));
		System.out.println("TriggerCraft loaded; Dev is in the world. Type /<command>, key <name> press|release, use, swing, tick <n>, hud, render, login <name>, logout <name>.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null)
			for (String out : host.run(line))
				System.out.println(out);
	}
}

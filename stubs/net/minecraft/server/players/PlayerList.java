// Stand-in for Minecraft's PlayerList: logs players in and out (keeping their saved data), respawns them and broadcasts chat.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	/**
	 * Saved data is kept only in memory, keyed by name. Vanilla keeps each player's data in a file
	 * named by UUID.
	 */
	private final Map<String, CompoundTag> savedPlayers = new HashMap<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	public ServerPlayer getPlayerByName(String name) {
		for (ServerPlayer player : players)
			if (player.getGameProfile().getName().equalsIgnoreCase(name))
				return player;
		return null;
	}

	public ServerPlayer placeNewPlayer(String name, Connection connection) {
		ServerLevel level = server.overworld();
		// The UUID is hashed from the bare name here. Vanilla's offline UUIDs hash the name with
		// an OfflinePlayer: prefix.
		ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name), connection);
		player.teleportTo(0.5, Level.GROUND, 0.5);
		CompoundTag saved = savedPlayers.get(name);
		if (saved != null)
			player.load(saved);
		players.add(player);
		level.addFreshEntity(player);
		if (connection != null) {
			connection.setPlayer(player);
			connection.client().joinWorld(player);
		}
		level.record(name + " joined the game");
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void remove(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		savedPlayers.put(player.getGameProfile().getName(), player.saveWithoutId(new CompoundTag()));
		players.remove(player);
		player.discard();
		player.level().removeEntity(player);
		player.level().record(player.getGameProfile().getName() + " left the game");
	}

	/** Replaces a player with a new one, as after death (or on leaving the End when keepEverything), firing NeoForge's clone and respawn events. */
	public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
		ServerLevel level = old.level();
		Connection connection = old.connection.getConnection();
		ServerPlayer player = new ServerPlayer(server, level, old.getGameProfile(), connection);
		player.setId(old.getId());
		player.teleportTo(0.5, Level.GROUND, 0.5);
		player.setGameMode(old.gameMode());
		player.getAttributes().assignBaseValues(old.getAttributes());
		if (keepEverything)
			player.load(old.saveWithoutId(new CompoundTag()));
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
		players.set(players.indexOf(old), player);
		old.discard();
		level.removeEntity(old);
		level.addFreshEntity(player);
		if (connection != null) {
			connection.setPlayer(player);
			connection.client().respawn(player);
		}
		level.record(player.getGameProfile().getName() + " respawned");
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}

	public void broadcastSystemMessage(Component message, boolean overlay) {
		// The message is only recorded here. Vanilla sends it to every player.
		server.overworld().record("chat: " + message.getString());
	}
}

// Stand-in for Minecraft's ServerGamePacketListenerImpl: the server end of a player's connection.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;
	private final Connection connection;

	public ServerGamePacketListenerImpl(ServerPlayer player, Connection connection) {
		this.player = player;
		this.connection = connection;
	}

	/** The link to this player's client, or null for a player whose client is not run here. */
	public Connection getConnection() {
		return connection;
	}

	/**
	 * Moves the player at once; Minecraft instead sends a packet and awaits the client's
	 * confirmation.
	 */
	public void teleport(double x, double y, double z, float yRot, float xRot) {
		player.teleportTo(x, y, z);
		player.setYRot(yRot);
		player.setXRot(xRot);
		if (connection != null && connection.client().player != null) {
			connection.client().player.setYRot(yRot);
			connection.client().player.setXRot(xRot);
		}
	}
}

// Stand-in for NeoForge's PacketDistributor: sends payloads between the client and the integrated server.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) {
		Connection connection = Minecraft.getInstance().getConnection();
		if (connection != null)
			connection.send(payload, PacketFlow.SERVERBOUND);
	}

	/**
	 * Takes one payload; NeoForge's methods also accept extra payloads as varargs.
	 */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		Connection connection = player.connection.getConnection();
		if (connection != null)
			connection.send(payload, PacketFlow.CLIENTBOUND);
	}

	public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload) {
		for (ServerPlayer player : level.players())
			sendToPlayer(player, payload);
	}
}

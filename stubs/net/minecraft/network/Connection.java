// Stand-in for Minecraft's Connection: joins the integrated server's player to the client; payloads cross it through their stream codecs.
package net.minecraft.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class Connection {
	private final Minecraft client;
	private ServerPlayer player;
	private boolean connected = true;

	public Connection(Minecraft client, ServerPlayer player) {
		this.client = client;
		this.player = player;
	}

	public Minecraft client() {
		return client;
	}

	public ServerPlayer player() {
		return player;
	}

	public void setPlayer(ServerPlayer player) {
		this.player = player;
	}

	public void disconnect(Component reason) {
		connected = false;
		player.level().record("disconnected " + player.getGameProfile().getName() + ": " + reason.getString());
	}

	/**
	 * Hands the payload to the registrar in this process; Minecraft's writes it to a network
	 * channel.
	 */
	public void send(CustomPacketPayload payload, PacketFlow flow) {
		if (connected)
			PayloadRegistrar.deliver(this, payload, flow);
	}
}

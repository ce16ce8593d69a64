// Stand-in for NeoForge's PayloadRegistrar: the registered payloads, and their delivery through encode and decode to the handler on the other side.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	public static final Map<ResourceLocation, Registration<?>> REGISTERED = new HashMap<>();

	/**
	 * The version is ignored, unlike NeoForge, which checks it against the other side's when they
	 * connect.
	 */
	public PayloadRegistrar(String version) {
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		if (REGISTERED.putIfAbsent(type.id(), new Registration<>(codec, handler)) != null)
			throw new IllegalStateException("Payload " + type.id() + " is already registered");
		return this;
	}

	public record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
	}

	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void deliver(Connection connection, T payload, PacketFlow flow) {
		Registration<T> registration = (Registration<T>) REGISTERED.get(payload.type().id());
		if (registration == null)
			throw new IllegalStateException("Payload " + payload.type().id() + " was never registered");
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(RegistryAccess.BUILT_IN);
		registration.codec().encode(buffer, payload);
		T received = registration.codec().decode(buffer);
		// The handler runs at once on the sending thread, while NeoForge runs it by default on the
		// receiver's network thread.
		registration.handler().handle(received, new IPayloadContext() {
			public PacketFlow flow() {
				return flow;
			}

			public Player player() {
				return flow == PacketFlow.SERVERBOUND ? connection.player() : connection.client().player;
			}

			public Connection connection() {
				return connection;
			}

			public CompletableFuture<Void> enqueueWork(Runnable task) {
				CompletableFuture<Void> future = new CompletableFuture<>();
				Runnable work = () -> {
					try {
						task.run();
						future.complete(null);
					} catch (Throwable t) {
						future.completeExceptionally(t);
					}
				};
				if (flow == PacketFlow.SERVERBOUND)
					connection.player().getServer().execute(work);
				else
					connection.client().execute(work);
				return future;
			}
		});
	}
}

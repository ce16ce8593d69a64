/*
 * Sets up the mod and gives the rest of the code two shared services: network messages and delayed
 * server work. The constructor hooks every content registry, the attachment types and both config
 * specs onto the mod event bus. It also registers this instance on the game bus, which is how tick
 * receives server ticks. Messages pile up in a static map through addNetworkMessage.
 * registerNetworking then hands each one to the payload registrar and closes the map. Work passed
 * to queueServerWork counts down once per finished server tick and runs when its counter reaches
 * zero.
 */
package net.mcreator.triggercraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.triggercraft.configuration.TriggerCraftConfigClientConfiguration;
import net.mcreator.triggercraft.configuration.TriggerCraftConfigConfiguration;
import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.init.TriggercraftModEntities;
import net.mcreator.triggercraft.init.TriggercraftModItems;
import net.mcreator.triggercraft.init.TriggercraftModMobEffects;
import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.init.TriggercraftModSounds;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.util.Tuple;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("triggercraft")
public class TriggercraftMod {
	public static final String MODID = "triggercraft";

	public TriggercraftMod(IEventBus modEventBus, ModContainer modContainer) {
		// Without this registration the @SubscribeEvent tick method never fires, so queued server
		// work would never run.
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(RegisterPayloadHandlersEvent.class, this::registerNetworking);
		TriggercraftModSounds.REGISTRY.register(modEventBus);
		TriggercraftModItems.REGISTRY.register(modEventBus);
		TriggercraftModEntities.REGISTRY.register(modEventBus);
		TriggercraftModAttributes.REGISTRY.register(modEventBus);
		TriggercraftModParticleTypes.REGISTRY.register(modEventBus);
		TriggercraftModMobEffects.REGISTRY.register(modEventBus);
		TriggercraftModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.COMMON, TriggerCraftConfigConfiguration.SPEC);
		modContainer.registerConfig(ModConfig.Type.CLIENT, TriggerCraftConfigClientConfiguration.SPEC);
	}

	private static boolean networkingRegistered = false;
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		// Once registerNetworking has handed the map to the registrar, a later entry would never
		// be registered, so adding one fails loudly instead.
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// The map erases each message's payload type, so raw casts are needed to pair the reader
		// and handler with their id. playBidirectional means the same handler serves packets in
		// both directions.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		networkingRegistered = true;
	}

	/**
	 * A concurrent queue lets work be added while tick is iterating it, or from other threads,
	 * without a ConcurrentModificationException.
	 */
	private static final Collection<Tuple<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * tick is the number of server ticks to wait and should be at least 1. A value of 1 runs at
	 * the end of the next server tick, and 3 runs after the third. The countdown fires only when
	 * it lands exactly on zero.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new Tuple<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<Tuple<Runnable, Integer>> actions = new ArrayList<>();
		// Due entries are collected first and run afterwards. Work that an action queues is
		// therefore added after this pass and is first decremented on the next tick.
		workQueue.forEach(work -> {
			work.setB(work.getB() - 1);
			if (work.getB() == 0)
				actions.add(work);
		});
		actions.forEach(e -> e.getA().run());
		// Only the entries that ran this tick are removed; every other entry keeps its reduced
		// counter.
		workQueue.removeAll(actions);
	}
}

/*
 * Sends press and release events of the trigger selector 4 key from client to server and runs the
 * matching procedure for the sending player. Two ints travel on the wire, eventType then
 * pressedms, in the same order for writing and reading. handleData accepts only server-bound
 * traffic and defers pressAction to the server's main thread, disconnecting the sender if that
 * work throws. registerMessage adds the type during common setup.
 */
package net.mcreator.triggercraft.network;

import net.mcreator.triggercraft.TriggercraftMod;
import net.mcreator.triggercraft.procedures.TriggerSelector4OnKeyPressedProcedure;
import net.mcreator.triggercraft.procedures.TriggerSelector4OnKeyReleasedProcedure;
import net.minecraft.core.SectionPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber
public record TriggerSelector4Message(int eventType, int pressedms) implements CustomPacketPayload {
	public static final Type<TriggerSelector4Message> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("triggercraft", "key_trigger_selector_4"));
	public static final StreamCodec<RegistryFriendlyByteBuf, TriggerSelector4Message> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, TriggerSelector4Message message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new TriggerSelector4Message(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<TriggerSelector4Message> type() {
		return TYPE;
	}

	public static void handleData(final TriggerSelector4Message message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork moves the call off the network thread onto the main thread, and the
			// exceptionally handler turns any failure there into a disconnect.
			context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedms)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.level();
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		// The player's coordinates become a chunk column, e.g. z = 47.2 gives 2 and z = -16.0
		// gives -1; if that chunk is absent the key event is dropped.
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Event types are checked separately: 0 is press, 1 is release, and anything else falls
		// through with no effect.
		if (type == 0) {
			TriggerSelector4OnKeyPressedProcedure.execute(entity);
		}
		if (type == 1) {
			TriggerSelector4OnKeyReleasedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		TriggercraftMod.addNetworkMessage(TYPE, STREAM_CODEC, TriggerSelector4Message::handleData);
	}
}

/*
 * Carries a key event for the trigger hold activator from client to server and turns it into a
 * call to the pressed or released procedure. The codec sends two ints, eventType then pressedms,
 * in the same order for writing and reading. handleData queues the work on the server's main
 * thread for the sending player, and pressAction does the dispatch. registerMessage adds the type
 * to the mod's network setup during common setup.
 */
package net.mcreator.triggercraft.network;

import net.mcreator.triggercraft.TriggercraftMod;
import net.mcreator.triggercraft.procedures.TriggerHoldActivatorOnKeyPressedProcedure;
import net.mcreator.triggercraft.procedures.TriggerHoldActivatorOnKeyReleasedProcedure;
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
public record TriggerHoldActivatorMessage(int eventType, int pressedms) implements CustomPacketPayload {
	public static final Type<TriggerHoldActivatorMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("triggercraft", "key_trigger_hold_activator"));
	public static final StreamCodec<RegistryFriendlyByteBuf, TriggerHoldActivatorMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, TriggerHoldActivatorMessage message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new TriggerHoldActivatorMessage(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<TriggerHoldActivatorMessage> type() {
		return TYPE;
	}

	public static void handleData(final TriggerHoldActivatorMessage message, final IPayloadContext context) {
		// Only server-bound messages are handled, so the player in the context is the sender.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// If the queued task throws, the sender is disconnected with the exception's message.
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
		// Nothing happens unless the chunk column holding the player is present;
		// blockToSectionCoord floors and divides by 16, so x = -1.5 maps to column -1 and x = 31.9
		// to column 1.
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Type 0 runs the pressed procedure and type 1 the released one; any other value does
		// nothing.
		if (type == 0) {
			TriggerHoldActivatorOnKeyPressedProcedure.execute(entity);
		}
		if (type == 1) {
			TriggerHoldActivatorOnKeyReleasedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		TriggercraftMod.addNetworkMessage(TYPE, STREAM_CODEC, TriggerHoldActivatorMessage::handleData);
	}
}

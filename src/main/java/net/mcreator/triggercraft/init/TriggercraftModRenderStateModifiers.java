/*
 * Registers, on the client only, a modifier for every living-entity renderer that copies the
 * entity being drawn into its render state under LIVING_ENTITY, so code that later holds only the
 * state can still reach the entity.
 */
package net.mcreator.triggercraft.init;

import com.google.common.reflect.TypeToken;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterRenderStateModifiersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class TriggercraftModRenderStateModifiers {
	/**
	 * Readers fetch the stored entity back out of a render state with this key.
	 */
	public static final ContextKey<LivingEntity> LIVING_ENTITY = new ContextKey<>(ResourceLocation.fromNamespaceAndPath("triggercraft", "living_entity"));

	@SubscribeEvent
	public static void registerRenderStateModifiers(RegisterRenderStateModifiersEvent event) {
		event.registerEntityModifier(new TypeToken<LivingEntityRenderer<LivingEntity, LivingEntityRenderState, ?>>() {
		}, (entity, state) -> state.setRenderData(LIVING_ENTITY, entity));
	}
}

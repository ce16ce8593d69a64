// Stand-in for NeoForge's RegisterRenderStateModifiersEvent: functions run on a render state after a matching renderer extracted it.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import com.google.common.reflect.TypeToken;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterRenderStateModifiersEvent extends Event implements IModBusEvent {
	public static final List<Modifier> MODIFIERS = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public <T extends Entity, S extends EntityRenderState> void registerEntityModifier(TypeToken<? extends EntityRenderer<? extends T, ? extends S>> rendererType, BiConsumer<T, S> modifier) {
		MODIFIERS.add(new Modifier(rendererType.getRawType(), (BiConsumer<Entity, EntityRenderState>) modifier));
	}

	public record Modifier(Class<?> rendererType, BiConsumer<Entity, EntityRenderState> modifier) {
		public static void apply(EntityRenderer<?, ?> renderer, Entity entity, EntityRenderState state) {
			for (Modifier m : MODIFIERS)
				if (m.rendererType.isInstance(renderer))
					m.modifier.accept(entity, state);
		}
	}
}

// Stand-in for NeoForge's DeferredHolder: a registry entry bound once the registry event has run.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final ResourceLocation id;
	private T value;

	protected DeferredHolder(ResourceLocation id) {
		this.id = id;
	}

	public ResourceLocation getId() {
		return id;
	}

	void bind(T value) {
		this.value = value;
	}

	@Override
	public T get() {
		// Only bind fills this; NeoForge's own looks the value up in the registry.
		if (value == null)
			throw new NullPointerException("Registry object not present: " + id);
		return value;
	}

	@Override
	public R value() {
		return get();
	}
}

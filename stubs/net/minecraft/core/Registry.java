// Stand-in for Minecraft's Registry: ids mapped to values, filled by the registry events.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> entries = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	/**
	 * This stub never freezes, so entries can be added at any time; Minecraft's registries reject
	 * new entries once frozen.
	 */
	public Holder.Reference<T> register(ResourceLocation id, T value) {
		if (entries.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
		Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
		entries.put(id, holder);
		return holder;
	}

	public T getValue(ResourceLocation id) {
		Holder.Reference<T> holder = entries.get(id);
		return holder == null ? null : holder.value();
	}

	public Holder.Reference<T> getOrThrow(ResourceKey<T> id) {
		Holder.Reference<T> holder = entries.get(id.location());
		if (holder == null)
			throw new IllegalStateException("Missing key in " + key.location() + ": " + id.location());
		return holder;
	}

	public ResourceLocation getKey(T value) {
		for (Holder.Reference<T> holder : entries.values())
			if (holder.value() == value)
				return holder.key().location();
		return null;
	}

	public Set<ResourceLocation> keySet() {
		return entries.keySet();
	}
}

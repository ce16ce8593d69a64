// Stand-in for Minecraft's ValueOutput: where saved data is written.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

public interface ValueOutput {
	void putDouble(String key, double value);

	void putBoolean(String key, boolean value);

	void putInt(String key, int value);

	void putString(String key, String value);

	<T> void store(String key, Codec<T> codec, T value);
}

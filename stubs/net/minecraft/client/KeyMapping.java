// Stand-in for Minecraft's KeyMapping: a named key that the console presses and releases as the keyboard would.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeyMapping {
	private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
	private final String name;
	private boolean isDown;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
	}

	public static void register(KeyMapping mapping) {
		ALL.put(mapping.name, mapping);
	}

	/** Lets go of every key, as a client that has just started holds none. */
	public static void releaseAll() {
		for (KeyMapping mapping : ALL.values())
			if (mapping.isDown())
				mapping.setDown(false);
	}

	/** The registered mapping named so, or whose name ends in ".name". */
	public static KeyMapping get(String name) {
		for (KeyMapping mapping : ALL.values())
			if (mapping.name.equals(name) || mapping.name.endsWith("." + name))
				return mapping;
		return null;
	}

	public boolean isDown() {
		return isDown;
	}

	public void setDown(boolean isDown) {
		this.isDown = isDown;
	}
}

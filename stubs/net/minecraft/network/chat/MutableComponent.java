// Stand-in for Minecraft's MutableComponent: text that can be extended.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String text;
	private final String key;
	/**
	 * Stays empty: this stub, unlike Minecraft, has no append.
	 */
	private final StringBuilder siblings = new StringBuilder();

	MutableComponent(String text, String key) {
		this.text = text;
		this.key = key;
	}

	@Override
	public String getString() {
		return (key != null ? Language.getInstance().getOrDefault(key) : text) + siblings;
	}

	@Override
	public String toString() {
		return getString();
	}
}

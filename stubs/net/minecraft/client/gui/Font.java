// Stand-in for Minecraft's Font: text is measured at six pixels a character.
package net.minecraft.client.gui;

public class Font {
	public int width(String text) {
		// Fixed width per character here; Minecraft's Font sums each glyph's width.
		return text.length() * 6;
	}
}

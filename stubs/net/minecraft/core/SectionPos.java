// Stand-in for Minecraft's SectionPos: chunk-section coordinates.
package net.minecraft.core;

import net.minecraft.util.Mth;

public class SectionPos {
	public static int blockToSectionCoord(double coord) {
		return Mth.floor(coord) >> 4;
	}
}

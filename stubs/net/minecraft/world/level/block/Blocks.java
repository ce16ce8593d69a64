// Stand-in for Minecraft's Blocks: air and the stone of the flat world.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block AIR = new Block("air", 0, false);
	public static final Block STONE = new Block("stone", 1.5F, true);
}

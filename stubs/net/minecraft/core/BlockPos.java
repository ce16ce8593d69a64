// Stand-in for Minecraft's BlockPos: integer block coordinates.
package net.minecraft.core;

import net.minecraft.util.Mth;

public record BlockPos(int getX, int getY, int getZ) {
	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
	}

	@Override
	public String toString() {
		// Prints "x y z", unlike Minecraft's BlockPos{x=..., y=..., z=...}.
		return getX + " " + getY + " " + getZ;
	}
}

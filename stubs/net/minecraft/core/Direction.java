// Stand-in for Minecraft's Direction: the six block faces.
package net.minecraft.core;

public enum Direction {
	/**
	 * Lacks UP, Minecraft's sixth face.
	 */
	DOWN(0, -1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	private final int x, z;

	Direction(int x, int y, int z) {
		this.x = x;
		this.z = z;
	}

	public int getStepX() {
		return x;
	}

	public int getStepZ() {
		return z;
	}

	public static Direction fromYRot(double yRot) {
		int i = Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4);
		return new Direction[] {SOUTH, WEST, NORTH, EAST}[i];
	}
}

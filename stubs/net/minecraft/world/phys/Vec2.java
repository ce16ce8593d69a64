// Stand-in for Minecraft's Vec2: a pair of floats (rotation x, y).
package net.minecraft.world.phys;

public class Vec2 {
	public static final Vec2 ZERO = new Vec2(0, 0);

	public Vec2(float x, float y) {
	}
}

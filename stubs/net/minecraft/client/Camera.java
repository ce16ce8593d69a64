// Stand-in for Minecraft's Camera: what the mod's mixin accessor names, at the origin.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
	private boolean detached;

	public Vec3 getPosition() {
		return Vec3.ZERO;
	}

	public boolean isDetached() {
		return detached;
	}
}

// Stand-in for Minecraft's Camera: only what the mod's mixin accessor names.
package net.minecraft.client;

public class Camera {
	private boolean detached;

	public boolean isDetached() {
		return detached;
	}
}

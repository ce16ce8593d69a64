// Stand-in for Minecraft's OverlayTexture.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	public static final int NO_OVERLAY = 655360;

	public static int pack(int u, boolean hurt) {
		return u | (hurt ? 3 : 10) << 16;
	}
}

// Stand-in for Minecraft's SpriteSet: a particle type's frames.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet {
	TextureAtlasSprite get(int age, int lifetime);

	/** Eight frames, as the mod's particle sheets hold. */
	SpriteSet FRAMES = new SpriteSet() {
		public TextureAtlasSprite get(int age, int lifetime) {
			return new TextureAtlasSprite(lifetime <= 0 ? 0 : age * 7 / lifetime);
		}
	};
}

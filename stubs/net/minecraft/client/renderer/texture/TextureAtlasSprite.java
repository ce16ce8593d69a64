// Stand-in for Minecraft's TextureAtlasSprite: a frame of a particle's sprite sheet, by index.
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(int frame) {
}

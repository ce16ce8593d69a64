/*
 * Client spark particle that falls and collides with blocks. The provider holds the sprite set and
 * creates one particle per spawn. The particle lives 12 ticks under half gravity with block
 * collision and keeps its spawn velocity. tick advances the sprite frame as it ages.
 */
package net.mcreator.triggercraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

public class TrionSparkParticle extends TextureSheetParticle {
	public static TrionSparkParticleProvider provider(SpriteSet spriteSet) {
		return new TrionSparkParticleProvider(spriteSet);
	}

	public static class TrionSparkParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public TrionSparkParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, RandomSource random) {
			return new TrionSparkParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected TrionSparkParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2f, 0.2f);
		// 12 ticks of life; the sprite frames are spread over this span.
		this.lifetime = 12;
		// Particle.tick subtracts 0.04 times gravity from the vertical speed, so sparks lose 0.02
		// blocks per tick of upward speed each tick.
		this.gravity = 0.5f;
		// With physics on, sparks stop against blocks instead of passing through them.
		this.hasPhysics = true;
		this.xd = vx * 1;
		this.yd = vy * 1;
		this.zd = vz * 1;
		this.setSpriteFromAge(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
	}

	@Override
	public void tick() {
		super.tick();
		if (!this.removed) {
			this.setSpriteFromAge(this.spriteSet);
		}
	}
}

/*
 * Short client flash particle whose drawn size is scaled by a procedure fed with its age. The
 * provider holds the sprite set and creates one particle per spawn. The particle lives four ticks
 * with no gravity or collision and keeps its spawn velocity. getQuadSize multiplies the base size
 * by the procedure's value, and tick moves through the sprite frames as it ages.
 */
package net.mcreator.triggercraft.client.particle;

import net.mcreator.triggercraft.procedures.TrionFlashParticleVisualScaleProcedure;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

public class TrionFlashParticle extends TextureSheetParticle {
	public static TrionFlashParticleProvider provider(SpriteSet spriteSet) {
		return new TrionFlashParticleProvider(spriteSet);
	}

	public static class TrionFlashParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public TrionFlashParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, RandomSource random) {
			return new TrionFlashParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected TrionFlashParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2f, 0.2f);
		// Four ticks, so the whole sprite set plays in a fifth of a second at 20 ticks per second.
		this.lifetime = 4;
		this.gravity = 0f;
		this.hasPhysics = false;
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
	public float getQuadSize(float scale) {
		// age is a whole tick count, so the size changes in steps once per tick. If the procedure
		// returned 2 at age 1, the quad would be drawn twice its base size for that tick.
		return super.getQuadSize(scale) * (float) TrionFlashParticleVisualScaleProcedure.execute(this.age);
	}

	@Override
	public void tick() {
		super.tick();
		if (!this.removed) {
			// Skipped once super.tick has removed the particle at the end of its life.
			this.setSpriteFromAge(this.spriteSet);
		}
	}
}

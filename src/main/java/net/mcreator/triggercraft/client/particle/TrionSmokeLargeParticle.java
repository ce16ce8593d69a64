/*
 * Long-lived client smoke particle that drifts upward and changes size with age. The provider
 * holds the sprite set and creates one particle per spawn. The particle lives 160 ticks with
 * negative gravity and no collision. getQuadSize scales the base size by a procedure fed with its
 * age, and tick advances the sprite frame.
 */
package net.mcreator.triggercraft.client.particle;

import net.mcreator.triggercraft.procedures.TrionSmokeLargeParticleVisualScaleProcedure;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

public class TrionSmokeLargeParticle extends TextureSheetParticle {
	public static TrionSmokeLargeParticleProvider provider(SpriteSet spriteSet) {
		return new TrionSmokeLargeParticleProvider(spriteSet);
	}

	public static class TrionSmokeLargeParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public TrionSmokeLargeParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, RandomSource random) {
			return new TrionSmokeLargeParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected TrionSmokeLargeParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2f, 0.2f);
		// 160 ticks, eight seconds at 20 ticks per second; the sprite frames are spread over this
		// whole span.
		this.lifetime = 160;
		// Particle.tick subtracts 0.04 times gravity from the vertical speed each tick. -0.01
		// therefore adds 0.0004 upward every tick, so the smoke slowly rises.
		this.gravity = -0.01f;
		// No block collision, so the smoke passes through terrain as it rises.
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
		// The procedure's value multiplies the base size, so it sets the smoke's growth or shrink
		// over its life one tick at a time.
		return super.getQuadSize(scale) * (float) TrionSmokeLargeParticleVisualScaleProcedure.execute(this.age);
	}

	@Override
	public void tick() {
		super.tick();
		if (!this.removed) {
			this.setSpriteFromAge(this.spriteSet);
		}
	}
}

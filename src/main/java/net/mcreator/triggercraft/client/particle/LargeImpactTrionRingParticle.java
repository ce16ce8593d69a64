/*
 * Client particle for a large ring that is drawn at a fixed world orientation instead of facing
 * the camera. The nested provider keeps the sprite set it is given and builds one particle per
 * spawn request. The constructor sets a 16-tick life with no gravity or collision and keeps the
 * spawn velocity as given. render asks a procedure for the angles and rotates the quad by them,
 * and tick advances the sprite frame with age.
 */
package net.mcreator.triggercraft.client.particle;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.triggercraft.procedures.LargeImpactTrionRingParticleOrientationProcedure;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public class LargeImpactTrionRingParticle extends TextureSheetParticle {
	public static LargeImpactTrionRingParticleProvider provider(SpriteSet spriteSet) {
		return new LargeImpactTrionRingParticleProvider(spriteSet);
	}

	public static class LargeImpactTrionRingParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public LargeImpactTrionRingParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		/**
		 * The random source is not used; every particle starts the same way apart from position
		 * and velocity.
		 */
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, RandomSource random) {
			return new LargeImpactTrionRingParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected LargeImpactTrionRingParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2f, 0.2f);
		// Life of 16 ticks. setSpriteFromAge spreads the sprite set's frames across this span, so
		// changing it changes the frame rate.
		this.lifetime = 16;
		this.gravity = 0f;
		this.hasPhysics = false;
		this.xd = vx * 1;
		this.yd = vy * 1;
		this.zd = vz * 1;
		// Picks the first frame now so the particle has a sprite before its first tick.
		this.setSpriteFromAge(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
	}

	@Override
	public void render(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
		// Called every frame with no arguments, so all rings share whatever orientation the
		// procedure returns. The values are in degrees.
		Vec3 rotation = LargeImpactTrionRingParticleOrientationProcedure.execute();
		// rotationYXZ takes the Y angle first. The procedure's x component therefore turns the
		// quad about the vertical axis, y tilts it about X and z rolls it about Z. For example,
		// (90, 0, 0) turns the quad a quarter turn about the vertical axis.
		Quaternionf quaternion = new Quaternionf().rotationYXZ((float) Math.toRadians(rotation.x()), (float) Math.toRadians(rotation.y()), (float) Math.toRadians(rotation.z()));
		// The position is interpolated between the last two ticks and made relative to the camera.
		// With xo 10, x 11 and partialTicks 0.5, X is 10.5 minus the camera's X.
		this.renderRotatedQuad(vertexConsumer, quaternion, (float) (Mth.lerp(partialTicks, this.xo, this.x) - camera.getPosition().x()), (float) (Mth.lerp(partialTicks, this.yo, this.y) - camera.getPosition().y()),
				(float) (Mth.lerp(partialTicks, this.zo, this.z) - camera.getPosition().z()), partialTicks);
	}

	@Override
	public void tick() {
		super.tick();
		// super.tick marks the particle removed once its age reaches the lifetime; after that no
		// frame is picked.
		if (!this.removed) {
			this.setSpriteFromAge(this.spriteSet);
		}
	}
}

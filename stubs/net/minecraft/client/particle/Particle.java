// Stand-in for Minecraft's Particle: a client-side particle that moves, falls by its gravity, lands on solid blocks and dies at its lifetime.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public abstract class Particle {
	protected final ClientLevel level;
	protected final RandomSource random = RandomSource.create();
	protected double xo, yo, zo, x, y, z, xd, yd, zd;
	protected boolean onGround, hasPhysics = true, removed;
	protected int age, lifetime;
	protected float gravity, friction = 0.98F;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		setPos(x, y, z);
		xo = x;
		yo = y;
		zo = z;
		lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Nothing is kept here, while Minecraft's particle resizes its bounding box.
	 */
	public void setSize(float width, float height) {
	}

	public Vec3 getPos() {
		return new Vec3(x, y, z);
	}

	public int getAge() {
		return age;
	}

	public int getLifetime() {
		return lifetime;
	}

	public boolean isOnGround() {
		return onGround;
	}

	public boolean isAlive() {
		return !removed;
	}

	public void remove() {
		removed = true;
	}

	public void tick() {
		xo = x;
		yo = y;
		zo = z;
		if (age++ >= lifetime) {
			remove();
			return;
		}
		yd -= 0.04 * gravity;
		move(xd, yd, zd);
		xd *= friction;
		yd *= friction;
		zd *= friction;
		if (onGround) {
			xd *= 0.7;
			zd *= 0.7;
		}
	}

	/** Moves by the motion; with physics it stops on top of the solid block below. */
	public void move(double dx, double dy, double dz) {
		// Only landing while falling is checked, against the column of blocks under the particle;
		// Minecraft collides the particle's box with blocks along every axis.
		double ny = y + dy;
		if (hasPhysics && dy < 0)
			for (int by = Mth.floor(y); by >= Mth.floor(ny); by--)
				if (by + 1 <= y + 1.0E-7 && level.getBlockState(BlockPos.containing(x + dx, by, z + dz)).canOcclude()) {
					ny = by + 1;
					yd = 0;
					break;
				}
		onGround = hasPhysics && dy < 0 && ny != y + dy;
		setPos(x + dx, ny, z + dz);
	}

	public abstract void render(VertexConsumer buffer, Camera camera, float partialTicks);

	public abstract ParticleRenderType getRenderType();
}

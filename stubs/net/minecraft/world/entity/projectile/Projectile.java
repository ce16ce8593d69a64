// Stand-in for Minecraft's Projectile: an entity shot by an owner.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void setOwner(Entity owner) {
		this.owner = owner;
	}

	public Entity getOwner() {
		return owner;
	}

	/** Sets the motion along the direction at the velocity, spread by the inaccuracy. */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		RandomSource random = level().getRandom();
		Vec3 direction = new Vec3(x, y, z).normalize().add(gaussian(random) * 0.0075 * inaccuracy, gaussian(random) * 0.0075 * inaccuracy, gaussian(random) * 0.0075 * inaccuracy);
		setDeltaMovement(direction.scale(velocity));
		// Minecraft also copies the new rotations into the previous ones, but this stub leaves
		// them as they were.
		setYRot((float) Math.toDegrees(Math.atan2(direction.x, direction.z)));
		setXRot((float) Math.toDegrees(Math.atan2(direction.y, Math.sqrt(direction.horizontalDistanceSqr()))));
	}

	private static double gaussian(RandomSource random) {
		return Math.sqrt(-2 * Math.log(Math.max(1e-9, random.nextDouble()))) * Math.cos(2 * Math.PI * random.nextDouble());
	}
}

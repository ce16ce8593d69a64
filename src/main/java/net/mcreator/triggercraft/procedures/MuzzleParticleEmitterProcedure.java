/*
 * Computes where a muzzle particle appears for the entity's current gun: an offset from eye height
 * along the look direction plus a sideways shift. Aiming or scoping centers the point, and
 * otherwise each gun code uses its own forward, side and drop distances.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class MuzzleParticleEmitterProcedure {
	public static Vec3 execute(LevelAccessor world, Entity entity, double currentGunUsed, double forwardEmitterDistance) {
		if (entity == null)
			return Vec3.ZERO;
		boolean centerEmission = false;
		double forwardDistance = 0;
		double spawnX = 0;
		double spawnY = 0;
		double spawnZ = 0;
		double rightX = 0;
		double rightZ = 0;
		double length = 0;
		double leftX = 0;
		double leftZ = 0;
		forwardDistance = forwardEmitterDistance;
		if (currentGunUsed == 0) {
			// Gun 0 gets the right-hand horizontal vector (−lookZ, lookX), so looking along +X
			// gives (0, 1); other codes get the mirrored left vector.
			rightX = entity.getLookAngle().z * -1;
			rightZ = entity.getLookAngle().x;
			length = Math.sqrt(Math.pow(rightX, 2) + Math.pow(rightZ, 2));
		} else {
			leftX = entity.getLookAngle().z;
			leftZ = entity.getLookAngle().x * -1;
			length = Math.sqrt(Math.pow(leftX, 2) + Math.pow(leftZ, 2));
		}
		// Normalizing makes side offsets count in blocks; a near-vertical look has almost no
		// horizontal part, so right is zeroed instead of dividing by nearly zero.
		if (length > 0.0001) {
			rightX = rightX / length;
			rightZ = rightZ / length;
			leftX = leftX / length;
			leftZ = leftZ / length;
		} else {
			rightX = 0;
			rightZ = 0;
		}
		centerEmission = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).gunAiming || (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).sniperScoped;
		if (centerEmission) {
			spawnX = entity.getX() + entity.getLookAngle().x * forwardDistance;
			spawnY = entity.getY() + entity.getEyeHeight() + entity.getLookAngle().y * forwardDistance - 0.12;
			spawnZ = entity.getZ() + entity.getLookAngle().z * forwardDistance;
		} else if (currentGunUsed == 1) {
			// Gun 1 ignores the passed distance and uses 0.85 forward, 1.4 left and 1.1 below the
			// eye.
			forwardDistance = 0.85;
			spawnX = entity.getX() + entity.getLookAngle().x * forwardDistance + leftX * 1.4;
			spawnY = entity.getY() + entity.getEyeHeight() + entity.getLookAngle().y * forwardDistance - 1.1;
			spawnZ = entity.getZ() + entity.getLookAngle().z * forwardDistance + leftZ * 1.4;
		} else if (currentGunUsed == 2 || currentGunUsed == 3) {
			forwardDistance = 0.76;
			spawnX = entity.getX() + entity.getLookAngle().x * forwardDistance + leftX * 1.4;
			spawnY = entity.getY() + entity.getEyeHeight() + entity.getLookAngle().y * forwardDistance - 1.1;
			spawnZ = entity.getZ() + entity.getLookAngle().z * forwardDistance + leftZ * 1.4;
		} else {
			// The right vector is filled only for gun 0, so any other code reaching here gets no
			// side shift.
			spawnX = entity.getX() + entity.getLookAngle().x * forwardDistance + rightX * 0.18;
			spawnY = entity.getY() + entity.getEyeHeight() + entity.getLookAngle().y * forwardDistance - 0.12;
			spawnZ = entity.getZ() + entity.getLookAngle().z * forwardDistance + rightZ * 0.18;
		}
		return new Vec3(spawnX, spawnY, spawnZ);
	}
}

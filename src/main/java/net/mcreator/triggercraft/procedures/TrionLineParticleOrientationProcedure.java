/*
 * Turns a direction (x, y, z) into degrees packed as Vec3(yaw, pitch, 0). Yaw is atan2(x, z) and
 * pitch is the negated elevation, so (0, 1, 0) gives pitch -90.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.world.phys.Vec3;

public class TrionLineParticleOrientationProcedure {
	public static Vec3 execute(double x, double y, double z) {
		double yRotition = 0;
		double xRotation = 0;
		double zRotation = 0;

		double mag0 = 0;
		mag0 = Math.sqrt(Math.pow(x, 2) + Math.pow(z, 2));
		yRotition = Math.toDegrees((Math.atan2(x, z)));
		xRotation = Math.toDegrees((Math.atan2(y, mag0))) * -1;
		zRotation = 0;

		return new Vec3(yRotition, xRotation, zRotation);
	}
}

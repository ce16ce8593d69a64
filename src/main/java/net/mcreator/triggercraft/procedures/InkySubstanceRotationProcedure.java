/*
 * Turns horizontal velocity into a rotation vector ordered (roll, yaw, pitch), with roll and pitch
 * fixed at 0.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.world.phys.Vec3;

public class InkySubstanceRotationProcedure {
	public static Vec3 execute(double speedX, double speedZ) {
		double yaw = 0;
		double pitch = 0;
		double roll = 0;
		double hzSpeed = 0;
		hzSpeed = Math.sqrt(Math.pow((speedX), 2) + Math.pow((speedZ), 2));
		// atan2(x, z) in degrees: speedX 1 and speedZ 0 give a yaw of 90, while speedZ 1 gives 0.
		yaw = Math.toDegrees(Math.atan2((speedX), (speedZ)));
		pitch = 0;
		roll = 0;
		return new Vec3(roll, yaw, pitch);
	}
}

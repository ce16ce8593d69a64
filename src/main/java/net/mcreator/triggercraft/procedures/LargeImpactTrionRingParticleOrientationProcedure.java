/*
 * Returns a fixed orientation vector of (-45, 0, 0) on each call.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.world.phys.Vec3;

public class LargeImpactTrionRingParticleOrientationProcedure {
	public static Vec3 execute() {
		return new Vec3(-45, 0, 0);
	}
}

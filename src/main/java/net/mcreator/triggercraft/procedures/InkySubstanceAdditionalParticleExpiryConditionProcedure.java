/*
 * Passes onGround straight through, so the particle's extra expiry condition is true exactly when
 * it is on the ground.
 */
package net.mcreator.triggercraft.procedures;

public class InkySubstanceAdditionalParticleExpiryConditionProcedure {
	public static boolean execute(boolean onGround) {
		return onGround;
	}
}

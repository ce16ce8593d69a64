/*
 * Scales a particle by age, easing up to 22 at age 96 and then falling to 0 at age 160. For
 * example, age 48 gives 16.5.
 */
package net.mcreator.triggercraft.procedures;

public class TrionSmokeLargeParticleVisualScaleProcedure {
	public static double execute(double age) {
		double lifeTimeProgress = 0;
		if (age < 96) {
			lifeTimeProgress = (age) / 96;
			lifeTimeProgress = 1 - Math.pow(1 - lifeTimeProgress, 2);
		} else {
			lifeTimeProgress = (age - 96.0) / 64.0;
			lifeTimeProgress = 1 - Math.pow(lifeTimeProgress, 2);
		}
		return 22 * lifeTimeProgress;
	}
}

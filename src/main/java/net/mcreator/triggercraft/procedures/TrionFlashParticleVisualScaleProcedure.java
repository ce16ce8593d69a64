/*
 * Gives a particle scale that rises and falls with age as 132 × t × (1 − t), where t = age / 4: 0
 * at ages 0 and 4, and a peak of 33 at age 2.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public class TrionFlashParticleVisualScaleProcedure {

	public static double execute(double age) {
		double tValue = 0;
		double scalingP = 0;
		double jitteringScale = 0;
		tValue = age / 4;
		scalingP = 132 * tValue * (1 - tValue);
		jitteringScale = Mth.nextInt(RandomSource.create(), 0, 0) * 8;
		return scalingP + jitteringScale;
	}
}

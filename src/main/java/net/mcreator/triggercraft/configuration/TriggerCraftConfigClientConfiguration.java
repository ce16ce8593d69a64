/*
 * Builds the client config spec with two double settings in a visual section: a camera shake
 * ceiling that defaults to 6.0 and a shake multiplier that defaults to 1.0.
 */
package net.mcreator.triggercraft.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class TriggerCraftConfigClientConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Double> CAMERA_SHAKE_MAX_INTENSITY;
	public static final ModConfigSpec.ConfigValue<Double> CAMERA_SHAKE_INTENSITY;
	static {
		BUILDER.push("visual");
		CAMERA_SHAKE_MAX_INTENSITY = BUILDER.comment(
				"# This determines your max camera shake intensity, there is no limit so go ham! (Not recommended O.o)")
				.define("camera_shake_max_intensity", 6.0);
		// define sets no bounds here or above, so any double is accepted.
		CAMERA_SHAKE_INTENSITY = BUILDER.comment("# A multipler for how intense your camera shake will be (0-2)")
				.define("camera_shake_intensity", 1.0);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}

/*
 * Holds a common config spec built from an empty builder, so it defines no settings.
 */
package net.mcreator.triggercraft.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class TriggerCraftConfigConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC = BUILDER.build();
}

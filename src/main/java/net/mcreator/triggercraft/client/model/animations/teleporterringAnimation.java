package net.mcreator.triggercraft.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

// Blank in place of the keyframes, which this file does not hold: each animation lasts as long as its entity's timer
public class teleporterringAnimation {
	public static final AnimationDefinition spawn = AnimationDefinition.Builder.withLength(0.25f).build();
}

package net.mcreator.triggercraft.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

// Blank in place of the keyframes, which this file does not hold: each animation lasts as long as its entity's timer
public class BailOutContainerAnimation {
	public static final AnimationDefinition spawn = AnimationDefinition.Builder.withLength(1.0f).build();
	public static final AnimationDefinition flying = AnimationDefinition.Builder.withLength(1.0f).looping().build();
	public static final AnimationDefinition breakdown = AnimationDefinition.Builder.withLength(1.0f).build();
}

package net.mcreator.triggercraft.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

// Blank in place of the keyframes, which this file does not hold: each animation lasts as long as its entity's timer
public class dummybeaconAnimation {
	public static final AnimationDefinition spawn = AnimationDefinition.Builder.withLength(0.25f).build();
	public static final AnimationDefinition idle_inactive = AnimationDefinition.Builder.withLength(1.0f).looping().build();
	public static final AnimationDefinition activate = AnimationDefinition.Builder.withLength(2.0f).build();
	public static final AnimationDefinition idle_active = AnimationDefinition.Builder.withLength(1.0f).looping().build();
	public static final AnimationDefinition deactivate = AnimationDefinition.Builder.withLength(1.0f).build();
}

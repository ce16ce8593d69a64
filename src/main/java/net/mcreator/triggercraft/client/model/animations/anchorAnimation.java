/*
 * Three zero-length poses for a part named Anchor: idle1 has no channel and leaves the part as
 * posed, while idle2 and idle3 each set one rotation at time 0, written in degrees and turned into
 * radians by degreeVec.
 */
package net.mcreator.triggercraft.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class anchorAnimation {
	public static final AnimationDefinition idle1 = AnimationDefinition.Builder.withLength(0f).build();

	public static final AnimationDefinition idle2 = AnimationDefinition.Builder.withLength(0f)
			.addAnimation("Anchor", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0f, KeyframeAnimations.degreeVec(14.8869f, -9.656f, 15.2207f), AnimationChannel.Interpolations.LINEAR)
			)).build();

	public static final AnimationDefinition idle3 = AnimationDefinition.Builder.withLength(0f)
			.addAnimation("Anchor", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0f, KeyframeAnimations.degreeVec(43.3907f, 41.3198f, 83.3723f), AnimationChannel.Interpolations.LINEAR)
			)).build();
}

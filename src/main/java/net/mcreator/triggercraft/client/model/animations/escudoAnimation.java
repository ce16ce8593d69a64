/*
 * Keyframe timelines for the part named Escudo, the root part of the shield model: half-second
 * rise and sink clips for floor and ceiling, plus looping quarter-second clips for the resting
 * state. The ceiling clips turn Escudo -180 degrees about z, so it hangs upside down, and move it
 * from +45 on y where the floor clips use -45. Each rise ends at the pose its holding clip keeps
 * and each sink starts there, so rise, hold and sink can follow one another without a jump.
 */
package net.mcreator.triggercraft.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class escudoAnimation {
	/**
	 * Keys fall every 1/24 second (0.0417). Y climbs from -45 to 0 while x and z swing with
	 * opposite signs and shrinking size, 1.87 at 0.0833 down to 0.11 at 0.4583, a shake that dies
	 * out at rest; Catmull-Rom curves pass through every key.
	 */
	public static final AnimationDefinition escudo_rise_floor = AnimationDefinition.Builder.withLength(0.5f)
			.addAnimation("Escudo", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0f, KeyframeAnimations.posVec(0f, -45f, 0f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.0417f, KeyframeAnimations.posVec(-1.5f, -32.03f, 1.5f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.0833f, KeyframeAnimations.posVec(1.87f, -18.05f, -1.57f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.125f, KeyframeAnimations.posVec(-1.2f, -7.8f, 1.2f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.1667f, KeyframeAnimations.posVec(1.1f, -4.13f, -1.1f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.2083f, KeyframeAnimations.posVec(-1f, -3.4f, 1f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.25f, KeyframeAnimations.posVec(0.85f, -2.32f, -0.85f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.2917f, KeyframeAnimations.posVec(-0.75f, -2.2f, 0.75f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.3333f, KeyframeAnimations.posVec(0.6f, -1.33f, -0.65f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.375f, KeyframeAnimations.posVec(-0.45f, -1.2f, 0.45f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.4167f, KeyframeAnimations.posVec(0.33f, -0.6f, -0.34f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.4583f, KeyframeAnimations.posVec(-0.11f, -0.31f, 0.11f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.5f, KeyframeAnimations.posVec(0f, 0f, 0f), AnimationChannel.Interpolations.CATMULLROM)
			)).build();

	/**
	 * Reverse of the rise: the first 0.25 s only shakes within half a unit of rest, then y drops
	 * from -5 at 0.2917 to -45 at 0.5, about 40 units in the last 0.2 s.
	 */
	public static final AnimationDefinition escudo_sink_floor = AnimationDefinition.Builder.withLength(0.5f)
			.addAnimation("Escudo", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0f, KeyframeAnimations.posVec(0f, 0f, 0f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.0417f, KeyframeAnimations.posVec(0.2f, -0.15f, -0.2f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.0833f, KeyframeAnimations.posVec(-0.19f, -0.28f, 0.19f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.125f, KeyframeAnimations.posVec(0.25f, -0.4f, -0.25f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.1667f, KeyframeAnimations.posVec(-0.28f, -0.41f, 0.28f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.2083f, KeyframeAnimations.posVec(0.35f, -0.29f, -0.35f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.25f, KeyframeAnimations.posVec(-0.45f, -0.14f, 0.45f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.2917f, KeyframeAnimations.posVec(0.7f, -5f, -0.7f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.3333f, KeyframeAnimations.posVec(-0.8f, -11.39f, 0.8f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.375f, KeyframeAnimations.posVec(0.9f, -18.67f, -0.9f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.4167f, KeyframeAnimations.posVec(-1f, -27.01f, 1f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.4583f, KeyframeAnimations.posVec(1.2f, -36.53f, -1.2f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.5f, KeyframeAnimations.posVec(0f, -45f, 0f), AnimationChannel.Interpolations.CATMULLROM)
			)).build();

	/**
	 * With no channels, looping keeps Escudo at its baked pose, the same point the floor rise ends
	 * on.
	 */
	public static final AnimationDefinition escudo_floor = AnimationDefinition.Builder.withLength(0.25f)
			.looping()
			.build();

	/**
	 * A single rotation key holds the flip for the whole clip; y falls from 45 to 5 in the first
	 * 0.125 s, 40 units, then eases through the last 5 over the remaining 0.375 s.
	 */
	public static final AnimationDefinition escudo_rise_ceiling = AnimationDefinition.Builder.withLength(0.5f)
			.addAnimation("Escudo", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0f, KeyframeAnimations.degreeVec(0f, 0f, -180f), AnimationChannel.Interpolations.LINEAR)))
			.addAnimation("Escudo", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0f, KeyframeAnimations.posVec(0f, 45f, 0f), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.125f, KeyframeAnimations.posVec(0f, 5f, 0f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.5f, KeyframeAnimations.posVec(0f, 0f, 0f), AnimationChannel.Interpolations.CATMULLROM)
			)).build();

	/**
	 * The ceiling rise run backward in time: the first 5 units take 0.2917 s and the other 40 take
	 * the last 0.2083 s.
	 */
	public static final AnimationDefinition escudo_sink_ceiling = AnimationDefinition.Builder.withLength(0.5f)
			.addAnimation("Escudo", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0f, KeyframeAnimations.degreeVec(0f, 0f, -180f), AnimationChannel.Interpolations.LINEAR)))
			.addAnimation("Escudo", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0f, KeyframeAnimations.posVec(0f, 0f, 0f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.2917f, KeyframeAnimations.posVec(0f, 5f, 0f), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.5f, KeyframeAnimations.posVec(0f, 45f, 0f), AnimationChannel.Interpolations.LINEAR)
			)).build();

	/**
	 * Keeps only the -180 degree z turn, so the part stays flipped between the ceiling rise and
	 * sink instead of returning upright at rest.
	 */
	public static final AnimationDefinition escudo_ceiling = AnimationDefinition.Builder.withLength(0.25f)
			.looping()
			.addAnimation("Escudo", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0f, KeyframeAnimations.degreeVec(0f, 0f, -180f), AnimationChannel.Interpolations.LINEAR)
			)).build();
}

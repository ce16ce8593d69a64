// Stand-in for Minecraft's KeyframeAnimation: an animation baked against a model, applied to its parts at an animation state's time.
package net.minecraft.client.animation;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;

public class KeyframeAnimation {
	private final AnimationDefinition definition;
	private final List<Entry> entries;

	KeyframeAnimation(AnimationDefinition definition, List<Entry> entries) {
		this.definition = definition;
		this.entries = entries;
	}

	/** Poses the parts as the animation's first instant does. */
	public void applyStatic() {
		for (Entry entry : entries)
			entry.channel().target().apply(entry.part(), entry.channel().valueAt(0, 1.0F));
	}

	public void apply(AnimationState state, float ageInTicks, float speed) {
		if (!state.isStarted())
			return;
		float seconds = state.getTimeInMillis(ageInTicks) * speed / 1000.0F;
		if (definition.looping() && definition.lengthInSeconds() > 0)
			seconds %= definition.lengthInSeconds();
		else
			seconds = Math.min(seconds, definition.lengthInSeconds());
		for (Entry entry : entries)
			entry.channel().target().apply(entry.part(), entry.channel().valueAt(seconds, 1.0F));
	}

	record Entry(ModelPart part, AnimationChannel channel) {
	}
}

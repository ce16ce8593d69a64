// Stand-in for Minecraft's AnimationChannel: keyframes for one property of one bone, interpolated in time.
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationChannel(Target target, Keyframe... keyframes) {
	public interface Target {
		void apply(ModelPart part, Vector3f value);
	}

	public interface Interpolation {
		Vector3f apply(Vector3f out, float alpha, Keyframe[] keyframes, int current, int next, float scale);
	}

	/**
	 * Only position and rotation targets exist here, while Minecraft's Targets also has SCALE.
	 */
	public static class Targets {
		public static final Target POSITION = ModelPart::offsetPos;
		public static final Target ROTATION = ModelPart::offsetRotation;
	}

	public static class Interpolations {
		public static final Interpolation LINEAR = (out, alpha, keyframes, current, next, scale) -> keyframes[current].target().lerp(keyframes[next].target(), alpha, out).mul(scale);
		public static final Interpolation CATMULLROM = (out, alpha, keyframes, current, next, scale) -> {
			Vector3f p0 = keyframes[Math.max(0, current - 1)].target();
			Vector3f p1 = keyframes[current].target();
			Vector3f p2 = keyframes[next].target();
			Vector3f p3 = keyframes[Math.min(keyframes.length - 1, next + 1)].target();
			out.set(catmullRom(alpha, p0.x(), p1.x(), p2.x(), p3.x()), catmullRom(alpha, p0.y(), p1.y(), p2.y(), p3.y()), catmullRom(alpha, p0.z(), p1.z(), p2.z(), p3.z()));
			return out.mul(scale);
		};

		private static float catmullRom(float t, float p0, float p1, float p2, float p3) {
			return 0.5F * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
		}
	}

	/** The channel's value at the given time in seconds. */
	public Vector3f valueAt(float seconds, float scale) {
		int next = 0;
		while (next < keyframes.length - 1 && keyframes[next].timestamp() <= seconds)
			next++;
		int current = Math.max(0, next - 1);
		if (keyframes[next].timestamp() <= seconds)
			current = next;
		float span = keyframes[next].timestamp() - keyframes[current].timestamp();
		float alpha = span <= 0 ? 0 : Math.min(1, (seconds - keyframes[current].timestamp()) / span);
		return keyframes[next].interpolation().apply(new Vector3f(), alpha, keyframes, current, next, scale);
	}
}

// Stand-in for Minecraft's ParticleEngine: the client's particles, made by the registered providers, ticked each client tick and "rendered" each frame.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
	public static final Map<ParticleType<?>, ParticleProvider<?>> PROVIDERS = new HashMap<>();
	/**
	 * This is one unbounded list, whereas Minecraft's engine caps the particles in each render
	 * group.
	 */
	private final List<Particle> particles = new ArrayList<>();
	private final RandomSource random = RandomSource.create();

	public List<Particle> getParticles() {
		return particles;
	}

	@SuppressWarnings("unchecked")
	public <T extends ParticleOptions> void createParticle(T options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
		ParticleProvider<T> provider = (ParticleProvider<T>) PROVIDERS.get(options.getType());
		if (provider != null) {
			Particle particle = provider.createParticle(options, level, x, y, z, xd, yd, zd, random);
			if (particle != null)
				particles.add(particle);
		}
	}

	public void tick() {
		for (Particle particle : new ArrayList<>(particles))
			particle.tick();
		particles.removeIf(p -> !p.isAlive());
	}

	/**
	 * Each particle gets a null buffer, so nothing is drawn.
	 */
	public void render(Camera camera, float partialTicks) {
		for (Particle particle : particles)
			particle.render(null, camera, partialTicks);
	}

	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}
}

// Stand-in for Minecraft's ClientLevel: the client's copy of the level, holding the client's copies of the entities, and where particles arrive.
package net.minecraft.client.multiplayer;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

public class ClientLevel extends Level {
	private final Scoreboard scoreboard = new Scoreboard();
	private final Random gaussian = new Random();

	public ClientLevel() {
		super(true);
	}

	/** A particle packet: one particle with the given motion when count is 0, else count particles spread and sped at random. */
	public void addParticles(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		if (count == 0) {
			addParticle(options, x, y, z, dx * speed, dy * speed, dz * speed);
			return;
		}
		for (int i = 0; i < count; i++)
			addParticle(options, x + gaussian.nextGaussian() * dx, y + gaussian.nextGaussian() * dy, z + gaussian.nextGaussian() * dz, gaussian.nextGaussian() * speed,
					gaussian.nextGaussian() * speed, gaussian.nextGaussian() * speed);
	}

	/**
	 * Always reaches the engine here; Minecraft's client may drop distant particles or skip them
	 * by particle setting.
	 */
	public void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
		Minecraft.getInstance().particleEngine.createParticle(options, this, x, y, z, xd, yd, zd);
	}

	@Override
	public MinecraftServer getServer() {
		return null;
	}

	@Override
	public Scoreboard getScoreboard() {
		return scoreboard;
	}
}

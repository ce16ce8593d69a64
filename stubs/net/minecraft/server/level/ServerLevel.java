// Stand-in for Minecraft's ServerLevel: the integrated server's one level; particles sent to clients are recorded.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.scores.Scoreboard;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public Scoreboard getScoreboard() {
		return server.getScoreboard();
	}

	@Override
	public List<ServerPlayer> players() {
		return server.getPlayerList().getPlayers();
	}

	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		record("particles " + BuiltInRegistries.PARTICLE_TYPE.getKey(particle.getType()) + " x" + count + " at " + String.format("(%.2f, %.2f, %.2f)", x, y, z));
		// Each connected player gets the particles whatever their distance, and count is returned.
		// Vanilla sends only to players in range and returns how many players it reached.
		for (ServerPlayer player : players()) {
			Connection connection = player.connection.getConnection();
			if (connection != null)
				connection.client().execute(() -> connection.client().level.addParticles(particle, x, y, z, count, dx, dy, dz, speed));
		}
		return count;
	}
}

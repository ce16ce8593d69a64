// Stand-in for Minecraft's ServerPlayer: a player on the integrated server.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	public ServerGamePacketListenerImpl connection;
	private GameType gameMode = GameType.SURVIVAL;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile, Connection connection) {
		super(level, profile);
		this.server = server;
		this.connection = new ServerGamePacketListenerImpl(this, connection);
	}

	@Override
	public ServerLevel level() {
		return (ServerLevel) super.level();
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	public GameType gameMode() {
		return gameMode;
	}

	public void setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
		gameMode.updatePlayerAbilities(getAbilities());
	}

	/** The host of the single-player world, whose client runs here, may use cheats; players who join it are no operators. */
	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(CommandSource.NULL, position(), getRotationVector(), level(), connection.getConnection() != null ? 4 : 0, getGameProfile().getName(), getDisplayName(), server, this);
	}

	/**
	 * Respawns at once, unlike Minecraft, where the player stays dead until the client asks to
	 * respawn.
	 */
	@Override
	public void die(DamageSource source) {
		super.die(source);
		server.getPlayerList().respawn(this, false);
	}
}

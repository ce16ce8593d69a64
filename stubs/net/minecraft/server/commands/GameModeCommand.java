// Stand-in for Minecraft's /gamemode <mode>.
package net.minecraft.server.commands;

import java.util.Locale;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

public class GameModeCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("gamemode").then(Commands.argument("gamemode", StringArgumentType.word()).executes(ctx -> {
			// Unknown names throw IllegalArgumentException, not a syntax error; Minecraft's
			// optional target argument is absent.
			GameType mode = GameType.valueOf(StringArgumentType.getString(ctx, "gamemode").toUpperCase(Locale.ROOT));
			if (ctx.getSource().getEntity() instanceof ServerPlayer player)
				player.setGameMode(mode);
			ctx.getSource().sendSuccess(() -> Component.literal("Set own game mode to " + mode.name().toLowerCase(Locale.ROOT)), false);
			return 1;
		})));
	}
}

// Stand-in for Minecraft's /team: the parts the mod runs (modify <team> color) and list, to look at teams.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.PlayerTeam;

public class TeamCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// No permission level is checked here, unlike vanilla, whose /team needs level 2.
		dispatcher.register(Commands.literal("team")
				.then(Commands.literal("list").executes(ctx -> {
					StringBuilder teams = new StringBuilder();
					for (PlayerTeam team : ctx.getSource().getServer().getScoreboard().getPlayerTeams())
						teams.append(teams.length() > 0 ? ", " : "").append(team.getName()).append(" (").append(team.getColor()).append(") ").append(team.getPlayers());
					ctx.getSource().sendSuccess(() -> Component.literal("Teams: " + teams), false);
					return 1;
				}))
				.then(Commands.literal("modify").then(Commands.argument("team", StringArgumentType.word()).then(Commands.literal("color").then(Commands.argument("value", StringArgumentType.word()).executes(ctx -> {
					// The word is passed on as it stands. Vanilla parses it with a color argument
					// that rejects any name that is not a chat formatting color.
					team(ctx).setColor(StringArgumentType.getString(ctx, "value"));
					ctx.getSource().sendSuccess(() -> Component.literal("Updated the color for team " + StringArgumentType.getString(ctx, "team")), false);
					return 1;
				}))))));
	}

	private static PlayerTeam team(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		PlayerTeam team = ctx.getSource().getServer().getScoreboard().getPlayerTeam(StringArgumentType.getString(ctx, "team"));
		if (team == null)
			throw new CommandSyntaxException("Unknown team '" + StringArgumentType.getString(ctx, "team") + "'");
		return team;
	}
}

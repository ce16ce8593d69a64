// Stand-in for Minecraft's /time set|add <ticks>.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class TimeCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Only a number of ticks is accepted here. Vanilla also takes d, s and t units and the
		// names day, noon, night and midnight.
		dispatcher.register(Commands.literal("time")
				.then(Commands.literal("set").then(Commands.argument("time", DoubleArgumentType.doubleArg(0, Integer.MAX_VALUE)).executes(ctx -> set(ctx.getSource(), (long) DoubleArgumentType.getDouble(ctx, "time")))))
				.then(Commands.literal("add").then(Commands.argument("time", DoubleArgumentType.doubleArg(0, Integer.MAX_VALUE))
						.executes(ctx -> set(ctx.getSource(), ctx.getSource().getLevel().dayTime() + (long) DoubleArgumentType.getDouble(ctx, "time"))))));
	}

	private static int set(CommandSourceStack source, long time) {
		ServerLevel level = source.getLevel();
		level.setDayTime(time);
		source.sendSuccess(() -> Component.literal("Set the time to " + time), false);
		return (int) time;
	}
}

// Stand-in for Minecraft's /tp <targets> <x> <y> <z> [<yaw> <pitch>].
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class TeleportCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Coordinates and angles are plain absolute numbers here, unlike vanilla, which also takes
		// ~ and ^ forms. No permission level is checked here, while vanilla needs level 2.
		dispatcher.register(Commands.literal("tp").then(Commands.argument("targets", EntityArgument.entities()).then(Commands.argument("x", DoubleArgumentType.doubleArg())
				.then(Commands.argument("y", DoubleArgumentType.doubleArg()).then(Commands.argument("z", DoubleArgumentType.doubleArg()).executes(ctx -> teleport(ctx, false))
						.then(Commands.argument("yaw", DoubleArgumentType.doubleArg()).then(Commands.argument("pitch", DoubleArgumentType.doubleArg()).executes(ctx -> teleport(ctx, true)))))))));
	}

	private static int teleport(CommandContext<CommandSourceStack> ctx, boolean rotate) throws CommandSyntaxException {
		double x = DoubleArgumentType.getDouble(ctx, "x"), y = DoubleArgumentType.getDouble(ctx, "y"), z = DoubleArgumentType.getDouble(ctx, "z");
		for (Entity target : EntityArgument.getEntities(ctx, "targets")) {
			float yaw = rotate ? (float) DoubleArgumentType.getDouble(ctx, "yaw") : target.getYRot();
			float pitch = rotate ? (float) DoubleArgumentType.getDouble(ctx, "pitch") : target.getXRot();
			if (target instanceof ServerPlayer player)
				player.connection.teleport(x, y, z, yaw, pitch);
			else {
				target.teleportTo(x, y, z);
				target.setYRot(yaw);
				target.setXRot(pitch);
			}
		}
		ctx.getSource().sendSuccess(() -> Component.literal("Teleported to " + x + ", " + y + ", " + z), false);
		return 1;
	}
}

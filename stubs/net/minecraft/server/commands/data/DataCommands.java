// Stand-in for Minecraft's /data get entity: prints an entity's saved data, or one path in it.
package net.minecraft.server.commands.data;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class DataCommands {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("data").then(Commands.literal("get").then(Commands.literal("entity").then(Commands.argument("target", EntityArgument.entity())
				.executes(ctx -> get(ctx, null)).then(Commands.argument("path", StringArgumentType.word()).executes(ctx -> get(ctx, StringArgumentType.getString(ctx, "path"))))))));
	}

	private static int get(CommandContext<CommandSourceStack> ctx, String path) throws CommandSyntaxException {
		Entity entity = EntityArgument.getEntity(ctx, "target");
		Object value = entity.saveWithoutId(new CompoundTag());
		// Follows plain dot-separated keys only; Minecraft's NBT paths also take list indexes,
		// filters and quoted keys.
		if (path != null)
			for (String key : path.split("\\.")) {
				if (!(value instanceof CompoundTag tag) || !tag.contains(key))
					throw new CommandSyntaxException("Found no elements matching " + path);
				value = tag.get(key);
			}
		Object shown = value;
		ctx.getSource().sendSuccess(() -> Component.literal(entity.getName().getString() + " has the following entity data: " + CompoundTag.snbt(shown)), false);
		return 1;
	}
}

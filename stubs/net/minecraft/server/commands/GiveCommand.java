// Stand-in for Minecraft's /give <targets> <item> [<count>].
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GiveCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Takes count as a double from 1 to 6400 and truncates it, where Minecraft takes an
		// integer capped at one hundred stacks.
		dispatcher.register(Commands.literal("give").then(Commands.argument("targets", EntityArgument.entities()).then(Commands.argument("item", ResourceLocationArgument.id()).executes(ctx -> give(ctx, 1))
				.then(Commands.argument("count", DoubleArgumentType.doubleArg(1, 6400)).executes(ctx -> give(ctx, (int) DoubleArgumentType.getDouble(ctx, "count")))))));
	}

	private static int give(CommandContext<CommandSourceStack> ctx, int count) throws CommandSyntaxException {
		Item item = BuiltInRegistries.ITEM.getValue(ResourceLocationArgument.getId(ctx, "item"));
		if (item == null)
			throw new CommandSyntaxException("Unknown item " + ResourceLocationArgument.getId(ctx, "item"));
		for (Entity target : EntityArgument.getEntities(ctx, "targets"))
			if (target instanceof Player player)
				for (int left = count; left > 0; left -= item.getDefaultMaxStackSize())
					ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(item, Math.min(left, item.getDefaultMaxStackSize())));
		// Leaves out the targets that Minecraft's feedback names.
		ctx.getSource().sendSuccess(() -> Component.literal("Gave " + count + " [" + item + "]"), false);
		return count;
	}
}

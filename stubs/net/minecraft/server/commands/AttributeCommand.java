// Stand-in for Minecraft's /attribute: get an attribute's value, get or set its base.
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public class AttributeCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Only get and base get/set exist here; Minecraft's /attribute also takes an optional
		// scale on get and has base reset and modifier subcommands.
		dispatcher.register(Commands.literal("attribute").then(Commands.argument("target", EntityArgument.entity()).then(Commands.argument("attribute", ResourceLocationArgument.id())
				.then(Commands.literal("get").executes(ctx -> report(ctx, "Value", instance(ctx).getValue())))
				.then(Commands.literal("base").then(Commands.literal("get").executes(ctx -> report(ctx, "Base value", instance(ctx).getBaseValue())))
						.then(Commands.literal("set").then(Commands.argument("value", DoubleArgumentType.doubleArg()).executes(ctx -> {
							instance(ctx).setBaseValue(DoubleArgumentType.getDouble(ctx, "value"));
							return report(ctx, "Base value", instance(ctx).getBaseValue());
						})))))));
	}

	private static AttributeInstance instance(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		Entity entity = EntityArgument.getEntity(ctx, "target");
		ResourceLocation id = ResourceLocationArgument.getId(ctx, "attribute");
		Attribute attribute = BuiltInRegistries.ATTRIBUTE.getValue(id);
		if (attribute == null)
			throw new CommandSyntaxException("Unknown attribute " + id);
		if (!(entity instanceof LivingEntity living) || !living.getAttributes().hasAttribute(() -> attribute))
			throw new CommandSyntaxException(entity.getName().getString() + " has no attribute " + id);
		return living.getAttributes().getInstance(() -> attribute);
	}

	private static int report(CommandContext<CommandSourceStack> ctx, String what, double value) throws CommandSyntaxException {
		ctx.getSource().sendSuccess(() -> Component.literal(what + " of attribute " + ResourceLocationArgument.getId(ctx, "attribute") + " for "
				+ ctx.getArgument("target", EntityArgument.Selector.class).find(ctx.getSource()).get(0).getName().getString() + " is " + value), false);
		return (int) value;
	}
}

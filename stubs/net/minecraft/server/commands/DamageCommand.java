// Stand-in for Minecraft's /damage <target> <amount> [<type>] [by <entity>].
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
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;

public class DamageCommand {
	private static final ResourceLocation GENERIC = DamageTypes.GENERIC.location();

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("damage").then(Commands.argument("target", EntityArgument.entity()).then(Commands.argument("amount", DoubleArgumentType.doubleArg(0, Float.MAX_VALUE))
				.executes(ctx -> damage(ctx, GENERIC, null))
				.then(Commands.argument("damageType", ResourceLocationArgument.id()).executes(ctx -> damage(ctx, ResourceLocationArgument.getId(ctx, "damageType"), null))
						.then(Commands.literal("by").then(Commands.argument("entity", EntityArgument.entity())
								.executes(ctx -> damage(ctx, ResourceLocationArgument.getId(ctx, "damageType"), EntityArgument.getEntity(ctx, "entity")))))))));
	}

	private static int damage(CommandContext<CommandSourceStack> ctx, ResourceLocation type, Entity attacker) throws CommandSyntaxException {
		Entity target = EntityArgument.getEntity(ctx, "target");
		float amount = (float) DoubleArgumentType.getDouble(ctx, "amount");
		if (BuiltInRegistries.DAMAGE_TYPE.getValue(type) == null)
			throw new CommandSyntaxException("Unknown damage type " + type);
		// The result of hurt is ignored, so success is always reported; Minecraft's /damage fails
		// when the target takes no damage, and also accepts "at" and "from" forms not offered
		// here.
		target.hurt(new DamageSource(ctx.getSource().getLevel().holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, type)), attacker), amount);
		ctx.getSource().sendSuccess(() -> Component.literal("Applied " + amount + " damage to " + target.getName().getString()), false);
		return 1;
	}
}

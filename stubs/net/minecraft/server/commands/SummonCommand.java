// Stand-in for Minecraft's /summon <entity> [<x> <y> <z>], coordinates absolute or ~relative.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class SummonCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// No permission level is checked here, unlike vanilla, whose /summon needs level 2.
		dispatcher.register(Commands.literal("summon").then(Commands.argument("entity", ResourceLocationArgument.id()).executes(ctx -> summon(ctx, ctx.getSource().getPosition()))
				.then(Commands.argument("x", StringArgumentType.word()).then(Commands.argument("y", StringArgumentType.word()).then(Commands.argument("z", StringArgumentType.word())
						.executes(ctx -> summon(ctx, new Vec3(coordinate(ctx, "x", ctx.getSource().getPosition().x), coordinate(ctx, "y", ctx.getSource().getPosition().y),
								coordinate(ctx, "z", ctx.getSource().getPosition().z)))))))));
	}

	private static double coordinate(CommandContext<CommandSourceStack> ctx, String name, double origin) throws CommandSyntaxException {
		String word = StringArgumentType.getString(ctx, name);
		try {
			// Coordinates are plain words here, either absolute or ~offsets. Vanilla's
			// Vec3Argument also takes ^ local coordinates and centres whole x and z on the block,
			// so 10 becomes 10.5 there but stays 10 here.
			return word.startsWith("~") ? origin + (word.length() > 1 ? Double.parseDouble(word.substring(1)) : 0) : Double.parseDouble(word);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Invalid coordinate " + word);
		}
	}

	private static int summon(CommandContext<CommandSourceStack> ctx, Vec3 pos) throws CommandSyntaxException {
		ResourceLocation id = ResourceLocationArgument.getId(ctx, "entity");
		EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(id);
		Entity entity = type == null ? null : type.create(ctx.getSource().getLevel());
		if (entity == null)
			throw new CommandSyntaxException("Unable to summon entity " + id);
		entity.teleportTo(pos.x, pos.y, pos.z);
		if (entity instanceof Mob mob)
			mob.finalizeSpawn(ctx.getSource().getLevel(), new DifficultyInstance(), EntitySpawnReason.COMMAND, null);
		ctx.getSource().getLevel().addFreshEntity(entity);
		ctx.getSource().sendSuccess(() -> Component.literal("Summoned new " + entity.getName().getString() + " #" + entity.getId()), false);
		return 1;
	}
}

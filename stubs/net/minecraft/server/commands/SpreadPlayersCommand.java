// Stand-in for Minecraft's /spreadplayers <x> <z> <spreadDistance> <maxRange> <respectTeams> <targets>: random ground spots at least spreadDistance apart.
package net.minecraft.server.commands;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class SpreadPlayersCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("spreadplayers").then(Commands.argument("x", DoubleArgumentType.doubleArg()).then(Commands.argument("z", DoubleArgumentType.doubleArg())
				.then(Commands.argument("spreadDistance", DoubleArgumentType.doubleArg(0, Double.MAX_VALUE)).then(Commands.argument("maxRange", DoubleArgumentType.doubleArg(1, Double.MAX_VALUE))
						.then(Commands.argument("respectTeams", BoolArgumentType.bool()).then(Commands.argument("targets", EntityArgument.entities()).executes(SpreadPlayersCommand::spread))))))));
	}

	private static int spread(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		// respectTeams is parsed but never read, so teammates are placed one by one, unlike
		// Minecraft, which spreads each team to one spot; the "under" form is also absent.
		double cx = DoubleArgumentType.getDouble(ctx, "x"), cz = DoubleArgumentType.getDouble(ctx, "z");
		double spread = DoubleArgumentType.getDouble(ctx, "spreadDistance"), range = DoubleArgumentType.getDouble(ctx, "maxRange");
		Collection<? extends Entity> targets = EntityArgument.getEntities(ctx, "targets");
		ServerLevel level = ctx.getSource().getLevel();
		List<Vec3> placed = new ArrayList<>();
		for (Entity target : targets) {
			Vec3 spot = null;
			for (int attempt = 0; attempt < 1000 && spot == null; attempt++) {
				Vec3 candidate = new Vec3(Mth.floor(cx - range + level.getRandom().nextDouble() * 2 * range) + 0.5, 0, Mth.floor(cz - range + level.getRandom().nextDouble() * 2 * range) + 0.5);
				// Candidates are checked only for spacing, not for water, lava or fire below,
				// which Minecraft's spread rejects.
				if (placed.stream().allMatch(p -> p.distanceTo(candidate) >= spread))
					spot = candidate;
			}
			if (spot == null)
				throw new CommandSyntaxException("Could not spread " + targets.size() + " entities around " + cx + ", " + cz + " (too many entities for space - try using spread of at most " + spread + ")");
			placed.add(spot);
			target.teleportTo(spot.x, level.getHeight(Heightmap.Types.MOTION_BLOCKING, Mth.floor(spot.x), Mth.floor(spot.z)), spot.z);
		}
		ctx.getSource().sendSuccess(() -> Component.literal("Spread " + targets.size() + " entities around " + cx + ", " + cz), false);
		return targets.size();
	}
}

// Stand-in for Minecraft's EntityArgument: an entity selector (@s, @p, @a, @e, @n, optionally [type=...]) or a player's name.
package net.minecraft.commands.arguments;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
	public static EntityArgument entity() {
		return new EntityArgument();
	}

	public static EntityArgument entities() {
		// Same as entity() in this stub, whereas Minecraft's entity() rejects multi-target
		// selectors such as @a when parsing; here only getEntity fails, and only when more than
		// one entity is found.
		return new EntityArgument();
	}

	public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		Collection<? extends Entity> found = getEntities(context, name);
		if (found.size() != 1)
			throw new CommandSyntaxException(found.isEmpty() ? "No entity was found" : "Only one entity is allowed, but the provided selector allows more than one");
		return found.iterator().next();
	}

	public static Collection<? extends Entity> getEntities(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		List<Entity> found = context.getArgument(name, Selector.class).find(context.getSource());
		if (found.isEmpty())
			throw new CommandSyntaxException("No entity was found");
		return found;
	}

	@Override
	public Selector parse(String word) throws CommandSyntaxException {
		if (!word.startsWith("@"))
			return new Selector(word, null);
		String kind = word.substring(0, 2);
		if (!List.of("@s", "@p", "@a", "@e", "@n").contains(kind))
			throw new CommandSyntaxException("Unknown selector type '" + kind + "'");
		String type = null;
		if (word.length() > 2) {
			// Only a single [type=...] option is accepted; Minecraft's selectors take many other
			// options, which are rejected here.
			if (!word.startsWith("[type=", 2) || !word.endsWith("]"))
				throw new CommandSyntaxException("Unsupported selector " + word);
			type = word.substring(8, word.length() - 1);
		}
		return new Selector(kind, type);
	}

	public record Selector(String kind, String type) {
		public List<Entity> find(CommandSourceStack source) {
			List<Entity> candidates = new ArrayList<>();
			switch (kind) {
				case "@s" -> {
					if (source.getEntity() != null)
						candidates.add(source.getEntity());
				}
				case "@p", "@a" -> candidates.addAll(source.getLevel().players());
				case "@e", "@n" -> candidates.addAll(source.getLevel().getAllEntities());
				default -> {
					for (Player player : source.getLevel().players())
						if (player.getGameProfile().getName().equals(kind) || player.getStringUUID().equals(kind))
							candidates.add(player);
				}
			}
			candidates.removeIf(e -> !e.isAlive() || type != null && !type.equals(String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()))));
			if (kind.equals("@p") || kind.equals("@n")) {
				candidates.sort(Comparator.comparingDouble(e -> e.distanceToSqr(source.getPosition())));
				return candidates.isEmpty() ? candidates : List.of(candidates.get(0));
			}
			return candidates;
		}
	}
}

// Stand-in for Brigadier's CommandDispatcher: a command tree that parses a line word by word and runs the command it reaches.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		// The input is split on whitespace, so unlike Brigadier an argument never spans several
		// words, as a quoted string would.
		String[] words = input.trim().split("\\s+");
		Map<String, Object> arguments = new HashMap<>();
		Command<S> command = find(root, words, 0, source, arguments);
		if (command == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return command.run(new CommandContext<>(source, arguments));
	}

	private Command<S> find(CommandNode<S> node, String[] words, int index, S source, Map<String, Object> arguments) {
		if (index == words.length)
			return node.getCommand();
		for (CommandNode<S> child : node.getChildren()) {
			Map<String, Object> parsed = new HashMap<>(arguments);
			if (child.canUse(source) && child.parse(words[index], parsed)) {
				Command<S> command = find(child, words, index + 1, source, parsed);
				if (command != null) {
					arguments.putAll(parsed);
					return command;
				}
			}
		}
		return null;
	}
}

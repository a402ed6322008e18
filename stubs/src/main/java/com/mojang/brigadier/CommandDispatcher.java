// Stand-in for Brigadier's CommandDispatcher: runs and completes one typed line of space-separated words.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
		ArgumentBuilder<S> node = walk(root, input.trim().split(" +"), context);
		if (node.command == null) {
			throw new CommandSyntaxException("Incomplete command: " + input);
		}
		return node.command.run(context);
	}

	/**
	 * Brigadier completes a parsed ParseResults and returns a CompletableFuture; this stub takes
	 * the raw line and the source, completes only the text after the last space, and returns the
	 * Suggestions at once.
	 */
	public Suggestions getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
		int start = input.lastIndexOf(' ') + 1;
		CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
		ArgumentBuilder<S> node = start == 0 ? root : walk(root, input.substring(0, start).trim().split(" +"), context);
		List<String> found = new ArrayList<>();
		for (ArgumentBuilder<S> child : node.children) {
			if (child.type == null && child.name.startsWith(input.substring(start))) {
				found.add(child.name);
			} else if (child.suggestions != null) {
				found.addAll(child.suggestions.getSuggestions(context, new SuggestionsBuilder(input, start)).join().getList());
			}
		}
		return new Suggestions(found);
	}

	private ArgumentBuilder<S> walk(ArgumentBuilder<S> node, String[] words, CommandContext<S> context) throws CommandSyntaxException {
		for (String word : words) {
			ArgumentBuilder<S> next = null;
			CommandSyntaxException failure = new CommandSyntaxException("Unknown command: " + word);
			for (ArgumentBuilder<S> child : node.children) {
				if (!child.requirement.test(context.getSource())) {
					continue;
				} else if (child.type == null) {
					if (child.name.equals(word)) {
						next = child;
						break;
					}
				} else {
					try {
						context.arguments().put(child.name, child.type.parse(word));
						next = child;
						break;
					} catch (CommandSyntaxException exception) {
						failure = exception;
					}
				}
			}
			if (next == null) {
				throw failure;
			}
			node = next;
		}
		return node;
	}
}

// Stand-in for Minecraft's SharedSuggestionProvider.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;

public interface SharedSuggestionProvider {
	static CompletableFuture<Suggestions> suggest(Iterable<String> values, SuggestionsBuilder builder) {
		for (String value : values) {
			// This is a case-sensitive prefix test only; Minecraft ignores case.
			if (value.startsWith(builder.getRemaining())) {
				builder.suggest(value);
			}
		}
		return builder.buildFuture();
	}
}

// Stand-in for Brigadier's Suggestions: the offered words.
package com.mojang.brigadier.suggestion;

import java.util.List;

/**
 * Plain strings here; Brigadier's list holds Suggestion objects with ranges.
 */
public record Suggestions(List<String> getList) {
}

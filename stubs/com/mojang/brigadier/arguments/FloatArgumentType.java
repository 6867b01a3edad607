// Stand-in for Brigadier's FloatArgumentType: a number within [min, max].
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.Function;

public class FloatArgumentType {
    public static Function<String, Float> floatArg(float min, float max) {
        return word -> {
            // A word that is no number becomes NaN, which fails both comparisons.
            float value = word.matches("-?[0-9]*\\.?[0-9]+") ? Float.parseFloat(word) : Float.NaN;
            if (!(value >= min && value <= max)) {
                // Brigadier words each bound and non-number failures separately.
                throw new IllegalArgumentException("Expected a number from " + min + " to " + max + ", found " + word);
            }
            return value;
        };
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }
}

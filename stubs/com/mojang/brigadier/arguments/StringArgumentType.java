// Stand-in for Brigadier's StringArgumentType: a single word taken as it is.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.Function;

public class StringArgumentType {
    public static Function<String, String> word() {
        return word -> word;
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }
}

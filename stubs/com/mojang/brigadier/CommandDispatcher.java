// Stand-in for Brigadier's CommandDispatcher: walks the words of a command through the registered tree.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Runs the command that the input reaches; a refused one throws with its message. */
    public int execute(String input, S source) {
        Map<String, Object> args = new HashMap<>();
        ArgumentBuilder<S> node = walk(input.split(" "), 0, args);
        if (node.command == null) {
            // Throws IllegalArgumentException where Brigadier throws CommandSyntaxException.
            throw new IllegalArgumentException("Incomplete command: " + input);
        }
        return node.command.applyAsInt(new CommandContext<>(args));
    }

    /** Completions for the input's last word, which may be empty. */
    public List<String> getCompletionSuggestions(String input, S source) {
        String[] words = input.split(" ", -1);
        String last = words[words.length - 1];
        Map<String, Object> args = new HashMap<>();
        List<String> out = new ArrayList<>();
        for (ArgumentBuilder<S> child : walk(words, 1, args).children) {
            if (child.type == null && child.name.startsWith(last)) {
                out.add(child.name);
            } else if (child.suggestions != null) {
                out.addAll(child.suggestions.apply(new CommandContext<>(args), new SuggestionsBuilder()).join());
            }
        }
        out.sort(null);
        return out;
    }

    /** Follows all words but the last skip: a literal of the word's name, or an argument that parses it. */
    private ArgumentBuilder<S> walk(String[] words, int skip, Map<String, Object> args) {
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < words.length - skip; i++) {
            String word = words[i];
            // Takes the first match in registration order; Brigadier prefers a matching literal
            // over arguments.
            node = node.children.stream().filter(child -> child.type != null || child.name.equals(word)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown command at: " + word));
            if (node.type != null) {
                args.put(node.name, node.type.apply(word));
            }
        }
        return node;
    }
}

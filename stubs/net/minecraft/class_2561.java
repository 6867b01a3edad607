// Stand-in for Minecraft's chat text: a styled string with the texts appended to it.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_2561 {
    private final StringBuilder text;
    private class_2583 style = new class_2583(null);

    private class_2561(String text) {
        this.text = new StringBuilder(text);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public class_2561 method_27694(UnaryOperator<class_2583> styler) {
        style = styler.apply(style);
        return this;
    }

    /**
     * Drops the sibling's style; Minecraft keeps each appended text with its style.
     */
    public class_2561 method_10852(class_2561 sibling) {
        text.append(sibling.text);
        return this;
    }

    public class_2561 method_27692(class_124 formatting) {
        return method_27694(style -> style.method_36139(formatting.color));
    }

    @Override
    public String toString() {
        return text.toString();
    }
}

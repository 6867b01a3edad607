// Stand-in for Minecraft's chat formatting: the two colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1080(0xAAAAAA),
    field_1068(0xFFFFFF);

    public final int color;

    class_124(int color) {
        this.color = color;
    }
}

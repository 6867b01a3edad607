// Stand-in for Minecraft's client (MinecraftClient): the player, the targeted entity, options and sounds.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    /** The player, there while in a world. */
    public class_746 field_1724;
    /** The entity under the crosshair, or null. */
    public Object field_1692;
    public final class_315 field_1690 = new class_315();
    private final class_1144 soundManager = new class_1144();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1144 method_1483() {
        return soundManager;
    }
}

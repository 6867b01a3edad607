// Stand-in for Minecraft's client player: shows chat messages on standard output.
package net.minecraft;

public class class_746 {
    public void method_43496(class_2561 message) {
        System.out.println("[CHAT] " + message);
    }
}

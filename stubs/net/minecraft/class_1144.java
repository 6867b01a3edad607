// Stand-in for Minecraft's sound manager: reports a sound that its file lets it play.
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1109 sound) {
        class_2960 id = sound.event().id();
        if (getClass().getResource("/assets/" + id.namespace() + "/sounds/" + id.path() + ".ogg") != null) {
            System.out.println("[SOUND] " + id + " pitch " + sound.pitch() + " volume " + sound.volume());
        } else {
            System.out.println("[SOUND] missing file for " + id);
        }
    }
}

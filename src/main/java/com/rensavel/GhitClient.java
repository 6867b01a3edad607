/*
 * Client-side hitsound feature: on start it registers a fixed set of sound events, loads saved
 * settings, registers a ghit chat command and hooks the end of each client tick. The command's
 * set, volume, pitch and clear branches change shared static fields and save them to a properties
 * file straight away. The tick hook reads those same fields, finds the tick where the attacking
 * state turns on, and plays the selected event with the stored pitch and volume. Registration and
 * loading run before the command and tick hooks are added, so those hooks start with a filled map
 * and loaded settings.
 */
package com.rensavel;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class GhitClient implements ClientModInitializer {
    /**
     * Keyed by the bare name passed to registerSound, so command arguments and the saved selected
     * value use the same keys; it is filled once, before loadConfig, and read by the suggestions,
     * the set branch and playHitSound.
     */
    private static final Map<String, class_3414> SOUND_EVENTS = new HashMap<>();
    /**
     * The default is a registered name, but a value loaded from the file need not be, in which
     * case playHitSound plays nothing.
     */
    private static String currentSound = "hit";
    private static boolean hitsoundEnabled = true;
    private static float volume = 1.0f;
    private static float pitch = 1.0f;
    /**
     * Epoch milliseconds of the last played sound; starting at zero lets the first press pass the
     * cooldown.
     */
    private static long lastPlayTime = 0;
    /**
     * Milliseconds; e.g. a press at 1000 plays, a new press at 1030 is skipped because 30 < 50,
     * and since lastPlayTime is not updated on a skip, a press at 1050 plays.
     */
    private static final long SOUND_COOLDOWN = 50;
    /**
     * Relative path, so it resolves against the process working directory.
     */
    private static final Path CONFIG_PATH = Path.of("config/hitsound.properties");
    /**
     * Attacking state seen on the previous tick, compared with the current one to find the press
     * edge.
     */
    private static boolean wasAttacking = false;
    private static final int PREFIX_COLOR = 0x8F34EB;

    @Override
    public void onInitializeClient() {
        registerSound("8bit");
        registerSound("animezing");
        registerSound("bass");
        registerSound("bell");
        registerSound("blaster");
        registerSound("bling");
        registerSound("bowfired");
        registerSound("bowhit");
        registerSound("bubble");
        registerSound("chime");
        registerSound("click");
        registerSound("coin");
        registerSound("cowbell");
        registerSound("crowbar");
        registerSound("dog");
        registerSound("door");
        registerSound("drum");
        registerSound("error");
        registerSound("firedamage");
        registerSound("hit");
        registerSound("metal");
        registerSound("plush");
        registerSound("poolplayer");
        registerSound("punch");
        registerSound("punch2");
        registerSound("reminder");
        registerSound("roblox");
        registerSound("rust");
        registerSound("shoot");
        registerSound("sonic");
        registerSound("woaah");

        // Runs after every sound is registered and before the hooks below are added, and it
        // creates the folder that saveConfig's writer needs.
        loadConfig();

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("ghit")
                    // Sound selection
                    .then(ClientCommandManager.literal("set")
                            .then(ClientCommandManager.argument("sound", StringArgumentType.word())
                                    .suggests((context, builder) -> {
                                        // Suggestion order follows HashMap iteration, so it is not
                                        // alphabetical.
                                        SOUND_EVENTS.keySet().forEach(builder::suggest);
                                        return builder.buildFuture();
                                    })
                                    .executes(context -> {
                                        String soundName = StringArgumentType.getString(context, "sound");
                                        // Only a hitsound that is on answers "already selected";
                                        // reselecting the current sound after a clear falls through
                                        // and turns it back on.
                                        if (soundName.equals(currentSound) && hitsoundEnabled) {
                                            sendPrefixedMessage("You already have \"" + soundName + "\" sound selected");
                                            return 1;
                                        }
                                        // An unknown name leaves currentSound and hitsoundEnabled
                                        // as they were and saves nothing.
                                        if (SOUND_EVENTS.containsKey(soundName)) {
                                            currentSound = soundName;
                                            hitsoundEnabled = true;
                                            saveConfig();
                                            sendPrefixedMessage("Hitsound set to: " + soundName);
                                        } else {
                                            sendPrefixedMessage("Invalid sound name. Available sounds: " + String.join(", ", SOUND_EVENTS.keySet()));
                                        }
                                        return 1;
                                    })
                            )
                    )
                    // Volume control
                    .then(ClientCommandManager.literal("volume")
                            .then(ClientCommandManager.argument("value", FloatArgumentType.floatArg(0.0f, 2.0f))
                                    .executes(context -> {
                                        // Brigadier rejects values outside 0.0 to 2.0 before this
                                        // runs, so only in-range values are stored and saved.
                                        volume = FloatArgumentType.getFloat(context, "value");
                                        saveConfig();
                                        sendPrefixedMessage("Volume set to: " + volume);
                                        return 1;
                                    })
                            )
                    )
                    // Pitch control
                    .then(ClientCommandManager.literal("pitch")
                            .then(ClientCommandManager.argument("value", FloatArgumentType.floatArg(0.5f, 2.0f))
                                    .executes(context -> {
                                        // The argument bounds keep a command-set pitch within 0.5
                                        // to 2.0.
                                        pitch = FloatArgumentType.getFloat(context, "value");
                                        saveConfig();
                                        sendPrefixedMessage("Pitch set to: " + pitch);
                                        return 1;
                                    })
                            )
                    )
                    // Clear/disable
                    .then(ClientCommandManager.literal("clear")
                            .executes(context -> {
                                // Only the flag changes; the branch still saves and replies when
                                // the hitsound is already off.
                                hitsoundEnabled = false;
                                saveConfig();
                                sendPrefixedMessage("Hitsound disabled, using default Minecraft sounds");
                                return 1;
                            })
                    )
            );
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Both client fields must be non-null before the press state is read; when the
            // hitsound is off or either field is null, the else branch runs.
            if (hitsoundEnabled && client.field_1724 != null && client.field_1692 != null) {
                boolean isAttacking = client.field_1690.field_1886.method_1434();

                // Play only on the press edge, rate-limited by the cooldown
                if (isAttacking && !wasAttacking) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastPlayTime >= SOUND_COOLDOWN) {
                        playHitSound(client);
                        lastPlayTime = currentTime;
                    }
                }
                wasAttacking = isAttacking;
            } else {
                // Resetting here means a press still held when the hook becomes active again
                // counts as a new edge on the first active tick.
                wasAttacking = false;
            }
        });
    }

    private void registerSound(String name) {
        // Each event lives under the hitsound namespace with the bare name as its path, e.g.
        // hitsound:coin.
        class_2960 soundId = new class_2960("hitsound", name);
        // The object returned by registration is the one stored in the map and later played.
        class_3414 soundEvent = class_2378.method_10230(class_7923.field_41172, soundId,
                class_3414.method_47908(soundId));
        SOUND_EVENTS.put(name, soundEvent);
    }

    private void playHitSound(class_310 client) {
        class_3414 soundEvent = SOUND_EVENTS.get(currentSound);
        // Null when currentSound was loaded from the file and names no registered sound; the call
        // is then skipped.
        if (soundEvent != null) {
            client.method_1483().method_4873(
                    class_1109.method_4757(soundEvent, pitch, volume)
            );
        }
    }

    private void loadConfig() {
        try {
            // Runs even when the file already exists, so the folder is there for later saves.
            Files.createDirectories(CONFIG_PATH.getParent());
            if (Files.exists(CONFIG_PATH)) {
                Properties props = new Properties();
                try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                    props.load(reader);
                    currentSound = props.getProperty("selected", "hit");
                    volume = Float.parseFloat(props.getProperty("volume", "1.0"));
                    pitch = Float.parseFloat(props.getProperty("pitch", "1.0"));
                    // Boolean.parseBoolean gives false for anything but true in any letter case,
                    // so a mistyped value turns the hitsound off.
                    hitsoundEnabled = Boolean.parseBoolean(props.getProperty("enabled", "true"));
                }
            } else {
                // On first run this writes the defaults, so the file exists afterwards.
                saveConfig();
            }
        } catch (IOException | NumberFormatException e) {
            // A read or parse failure keeps the defaults of the settings not yet read.
            e.printStackTrace();
        }
    }

    private void saveConfig() {
        try {
            Properties props = new Properties();
            // Keys match the ones loadConfig reads, and the floats are written with String.valueOf
            // so Float.parseFloat can read them back.
            props.setProperty("selected", currentSound);
            props.setProperty("volume", String.valueOf(volume));
            props.setProperty("pitch", String.valueOf(pitch));
            props.setProperty("enabled", String.valueOf(hitsoundEnabled));
            // The default writer options truncate the file, so each save replaces its whole
            // content.
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                // Besides the pairs, store writes this header and a timestamp as comment lines,
                // which load skips.
                props.store(writer, "Hitsound Configuration");
            }
        } catch (IOException e) {
            // When a save fails the new setting stays in memory only, and the next load reads the
            // older file.
            e.printStackTrace();
        }
    }

    private void sendPrefixedMessage(String message) {
        // Joins three text parts, Hitsound, a separator and the message, each with its own style;
        // the first takes PREFIX_COLOR.
        class_2561 prefixedMessage = class_2561.method_43470("Hitsound")
                .method_27694(style -> style.method_36139(PREFIX_COLOR))
                .method_10852(class_2561.method_43470(" | ").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470(message).method_27692(class_124.field_1068));

        // Sends the built text through field_1724 of the instance returned by method_1551.
        class_310.method_1551().field_1724.method_43496(prefixedMessage);
    }
}

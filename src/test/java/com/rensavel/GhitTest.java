/*
 * Tests the hitsound mod end to end: each test launches net.minecraft.client.main.Main in a fresh
 * JVM on this classpath, pipes scripted lines (commands, completion requests, attack, swing) to
 * its input, then checks the printed output and the settings file. That file is the only state
 * carried between runs, so a test can start the game again with the file left as is to see what
 * persisted.
 */
package com.rensavel;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

/** Each test starts the game in a new process, as GhitClient keeps its settings in statics. */
class GhitTest {
    /**
     * Relative path; the child process inherits this working directory, so both sides read and
     * write the same file.
     */
    static final Path CONFIG = Path.of("config/hitsound.properties");

    /** Writes the settings file unless config is null, runs the start on input, returns its output. */
    static String run(String config, String input) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // A null config keeps whatever the previous run left, which is how restarts are tested.
        if (config != null) {
            Files.writeString(CONFIG, config);
        }
        // Errors are merged into standard output, so a stack trace also shows up in the returned
        // text.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "net.minecraft.client.main.Main").redirectErrorStream(true).start();
        p.getOutputStream().write(input.getBytes());
        // Closing the input ends the child's read loop, so it exits; without this, readAllBytes
        // would wait forever.
        p.getOutputStream().close();
        return new String(p.getInputStream().readAllBytes());
    }

    @Test
    void startRegistersSoundsAndWritesDefaults() throws Exception {
        Files.deleteIfExists(CONFIG);
        // The trailing space makes the last word empty, so every sound name is offered as a
        // completion.
        String out = run(null, "?/ghit set \n");
        assertTrue(out.contains("Hello from Vexa <3"));
        // Expects the output to end with one line of 31 sorted names, from 8bit to woaah; (?s)
        // lets .* span the earlier lines.
        assertTrue(out.matches("(?s).*\n8bit( \\w+){29} woaah\n"));
        assertTrue(Files.readString(CONFIG).contains("selected=hit"));
    }

    @Test
    void set() throws Exception {
        String out = run("", "/ghit set bell\n/ghit set bell\n/ghit set nope\n");
        assertTrue(out.contains("set to: bell\n[CHAT] Hitsound | You already have \"bell\""));
        assertTrue(out.contains("Invalid sound name. Available sounds: "));
        assertTrue(Files.readString(CONFIG).contains("selected=bell"));
    }

    @Test
    void volumeRefusesNonNumber() throws Exception {
        assertTrue(run("", "/ghit volume 0.5\n/ghit volume x\n").contains("Volume set to: 0.5\n[CHAT] Expected a number"));
        assertTrue(Files.readString(CONFIG).contains("volume=0.5"));
    }

    @Test
    void pitchRefusesOutOfRange() throws Exception {
        assertTrue(run("", "/ghit pitch 2\n/ghit pitch 0.4\n").contains("Pitch set to: 2.0\n[CHAT] Expected a number from 0.5 to 2.0"));
        assertTrue(Files.readString(CONFIG).contains("pitch=2.0"));
    }

    @Test
    void clearSilencesUntilSet() throws Exception {
        assertFalse(run("selected=coin\n", "/ghit clear\nattack\n").contains("[SOUND]"));
        assertTrue(Files.readString(CONFIG).contains("enabled=false"));
        // This run keeps the file holding enabled=false, so set must turn sounds back on.
        assertTrue(run(null, "/ghit set coin\nattack\n").contains("set to: coin\n[SOUND] hitsound:coin "));
    }

    @Test
    void attackPlaysOnceWithinCooldown() throws Exception {
        String out = run("selected=bell\npitch=1.5\nvolume=0.5\n", "attack\nattack\n");
        assertTrue(out.endsWith("\n[SOUND] hitsound:bell pitch 1.5 volume 0.5\n"));
        // The first and last [SOUND] being at the same index means exactly one sound for two
        // attacks.
        assertEquals(out.indexOf("[SOUND]"), out.lastIndexOf("[SOUND]"));
        // swing leaves the targeted entity null, so no sound plays.
        assertFalse(run(null, "swing\n").contains("[SOUND]"));
    }

    @Test
    void settingsSurviveRestartAndMalformedFile() throws Exception {
        run("", "/ghit set bell\n/ghit volume 0.5\n");
        assertTrue(run(null, "attack\n").contains("[SOUND] hitsound:bell pitch 1.0 volume 0.5"));
        // volume=loud does not parse and falls back to 1.0, while selected=coin still applies.
        assertTrue(run("selected=coin\nvolume=loud\n", "attack\n").contains("[SOUND] hitsound:coin pitch 1.0 volume 1.0"));
    }
}

// Stand-in for the game client and its mod loader: starts the mod, then plays the lines read from standard input.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.rensavel.Ghit;
import com.rensavel.GhitClient;

import java.util.Scanner;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class Main {
    public static void main(String[] args) {
        new Ghit().onInitialize();
        new GhitClient().onInitializeClient();
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // Passes null where Fabric passes a CommandRegistryAccess.
        ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null));
        FabricClientCommandSource source = new FabricClientCommandSource() {};
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();

        // Reads commands, completion requests and key presses from standard input, which the real
        // game does not.
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            if (line.startsWith("?/")) {
                System.out.println(String.join(" ", dispatcher.getCompletionSuggestions(line.substring(2), source)));
            } else if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), source);
                } catch (IllegalArgumentException e) {
                    System.out.println("[CHAT] " + e.getMessage());
                }
            } else if (line.equals("attack") || line.equals("swing")) {
                // One tick with the key down, one with it released.
                client.field_1692 = line.equals("attack") ? new Object() : null;
                for (boolean down : new boolean[] {true, false}) {
                    client.field_1690.field_1886.pressed = down;
                    ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
                }
            }
        }
    }
}

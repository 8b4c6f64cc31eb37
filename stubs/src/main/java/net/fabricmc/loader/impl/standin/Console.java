/* Stand-in for the game's console: starts the mods through the stand-in loader, boots a stand-in server with
 * one level and one player, then reads lines from standard input. A line starting with / runs through the
 * server's command dispatcher as the player; the other words are the stand-in's own actions (give, hurt,
 * tick, …), enough to reach what the mods do. Each line prints what the player was told and what changed. */
package net.fabricmc.loader.impl.standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.server.MinecraftServer;

public class Console {
    private interface Action {
        String run(String[] args) throws Exception;
    }

    public final MinecraftServer server;
    public class_3222 player;
    private final PrintStream out;
    private final Map<String, Action> actions = new LinkedHashMap<>();

    public Console(PrintStream out) {
        this.out = out;
        StandInLoader.start(true);
        server = MinecraftServer.create();
        player = server.join();
        actions.put("help", a -> "actions: " + String.join(", ", actions.keySet()) + "; /<command> runs a command");
        actions.put("status", a -> status());
        actions.put("give", a -> {
            class_1799 stack = new class_1799(class_7923.ITEM.method_10223(class_2960.method_60654(a[1])), a.length > 2 ? Integer.parseInt(a[2]) : 1);
            player.method_31548().method_7394(stack);
            return "gave " + stack;
        });
        actions.put("equip", a -> {
            class_1304 slot = slot(a[1]);
            player.method_5673(slot, new class_1799(class_7923.ITEM.method_10223(class_2960.method_60654(a[2]))));
            return slot.method_5923() + ": " + player.method_6118(slot);
        });
        actions.put("enchant", a -> {
            class_1799 stack = player.method_6118(slot(a[1]));
            var holder = server.method_30611().method_30530(class_7924.field_41265)
                    .method_40290(class_5321.method_29179(class_7924.field_41265, class_2960.method_60654(a[2])));
            class_1890.method_57531(stack, m -> m.method_57547(holder, Integer.parseInt(a[3])));
            return a[1] + ": " + stack;
        });
        actions.put("hurt", a -> {
            class_5321<class_8110> type = class_5321.method_29179(class_7924.field_42534, class_2960.method_60654(a.length > 2 ? a[2] : "generic"));
            class_1282 source = player.method_37908().method_48963().source(type, null, null);
            float before = player.method_6032();
            player.method_5643(source, Float.parseFloat(a[1]));
            return "health " + before + " -> " + player.method_6032() + (player.method_29504() ? " (dead)" : "");
        });
        actions.put("heal", a -> {
            float before = player.method_6032();
            player.method_6025(Float.parseFloat(a[1]));
            return "health " + before + " -> " + player.method_6032();
        });
        actions.put("kill", a -> {
            player.method_5643(player.method_37908().method_48963().fellOutOfWorld(), Float.MAX_VALUE);
            return "dead: " + player.method_29504() + ", items left on the ground: " + player.method_37908().getEntities().stream()
                    .filter(e -> e instanceof net.minecraft.class_1542).count();
        });
        actions.put("respawn", a -> {
            player = server.respawn(player);
            return "respawned; " + status();
        });
        actions.put("tick", a -> {
            int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
            for (int i = 0; i < n; i++) server.tick();
            return n + " tick(s)";
        });
    }

    private static class_1304 slot(String name) {
        for (class_1304 slot : class_1304.values()) if (slot.method_5923().equals(name)) return slot;
        throw new IllegalArgumentException("No slot " + name);
    }

    public String status() {
        StringJoiner inventory = new StringJoiner(", ");
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960()) inventory.add(i + "=" + stack);
        }
        return String.format(Locale.ROOT, "health %.1f/%.1f, food %d, level %d, inventory [%s]", player.method_6032(),
                player.method_6063(), player.method_7344().method_7586(), player.field_7520, inventory);
    }

    /** Runs one line and returns what it printed. */
    public void execute(String line) {
        line = line.trim();
        if (line.isEmpty()) return;
        int seen = player.messages.size();
        String result;
        try {
            if (line.startsWith("/")) {
                result = "result " + server.runCommand(player, line.substring(1));
            } else {
                String[] args = line.split("\\s+");
                Action action = actions.get(args[0]);
                result = action == null ? "Unknown action " + args[0] + " (try help)" : action.run(args);
            }
        } catch (Exception e) {
            result = "error: " + e;
        }
        for (String message : player.messages.subList(Math.min(seen, player.messages.size()), player.messages.size())) out.println("[chat] " + message);
        out.println(result);
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(System.out);
        console.out.println("Stand-in server started; " + console.status());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            console.out.println("> " + line);
            console.execute(line);
        }
    }
}

/* Stand-in for the game's console: starts the mods through the stand-in loader, boots a stand-in server with
 * one level and one player, then reads lines from standard input. A line starting with / runs through the
 * server's command dispatcher as the player; the other words are the stand-in's own actions (give, hurt,
 * tick, …) and its client's (screen, press, key, tooltip, render), enough to reach what the mods do. The client
 * plays the same player in the same process. Each line prints what the player was told and what changed. */
package net.fabricmc.loader.impl.standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.function.IntFunction;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1665;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4587;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_5616;
import net.minecraft.class_634;
import net.minecraft.class_6862;
import net.minecraft.class_746;
import net.minecraft.class_747;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.class_827;
import net.minecraft.class_9062;
import net.minecraft.server.MinecraftServer;

public class Console {
    private interface Action {
        String run(String[] args) throws Exception;
    }

    public final MinecraftServer server;
    public final class_310 client = class_310.method_1551();
    public class_3222 player;
    private final PrintStream out;
    private final Map<String, Action> actions = new LinkedHashMap<>();

    public Console(PrintStream out) {
        this.out = out;
        StandInLoader.start(true);
        server = MinecraftServer.create();
        player = server.join();
        connect();
        actions.put("help", a -> "actions: " + String.join(", ", actions.keySet()) + "; /<command> runs a command");
        actions.put("status", a -> status());
        actions.put("give", a -> {
            class_1799 stack = new class_1799(class_7923.ITEM.method_10223(class_2960.method_60654(a[1])), a.length > 2 ? Integer.parseInt(a[2]) : 1);
            String given = stack.toString();
            player.method_31548().method_7394(stack);
            return "gave " + given;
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
                    .filter(e -> e instanceof class_1542).count();
        });
        actions.put("respawn", a -> {
            player = server.respawn(player);
            connect();
            return "respawned; " + status();
        });
        actions.put("tick", a -> {
            int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
            for (int i = 0; i < n; i++) tickOnce();
            return n + " tick(s)";
        });
        actions.put("hold", a -> {
            player.method_31548().field_7545 = Integer.parseInt(a[1]);
            return "main hand: " + player.method_6047();
        });
        actions.put("inspect", a -> a[1] + ": " + player.method_31548().method_5438(Integer.parseInt(a[1])).method_57358(player.method_56673()));
        actions.put("xp", a -> {
            player.method_7316(Integer.parseInt(a[1]));
            return "level " + player.field_7520;
        });
        actions.put("time", a -> {
            player.method_37908().method_29199(Long.parseLong(a[1]));
            return "day time " + player.method_37908().method_8532();
        });
        actions.put("move", a -> {
            player.method_5814(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            return "at " + player.method_19538();
        });
        actions.put("walk", a -> {
            for (int i = 0; i < Integer.parseInt(a[1]); i++) {
                player.method_5814(player.method_23317() + 1, player.method_23318(), player.method_23321());
                tickOnce();
            }
            return "walked to " + player.method_19538();
        });
        actions.put("structure", a -> {
            var tags = java.util.Arrays.stream(a, 3, a.length).map(t -> class_6862.method_40092(class_7924.field_41246, class_2960.method_60654(t))).toList();
            player.method_51469().structures.add(new class_3218.Placed(new class_2338(Integer.parseInt(a[1]), 0, Integer.parseInt(a[2])), tags));
            return "placed " + String.join(", ", java.util.Arrays.copyOfRange(a, 3, a.length)) + " at " + a[1] + " " + a[2];
        });
        actions.put("sneak", a -> {
            player.shiftKeyDown = Boolean.parseBoolean(a[1]);
            return "sneaking " + player.shiftKeyDown;
        });
        actions.put("underwater", a -> {
            player.underWater = Boolean.parseBoolean(a[1]);
            return "underwater " + player.underWater + ", air " + player.method_5669();
        });
        actions.put("spawn", a -> {
            class_1297 entity = class_7923.field_41177.method_10223(class_2960.method_60654(a[1])).method_5883(player.method_37908());
            entity.method_5814(player.method_23317() + (a.length > 2 ? Double.parseDouble(a[2]) : 2), player.method_23318(), player.method_23321());
            player.method_37908().method_8649(entity);
            return "spawned " + entity;
        });
        actions.put("attack", a -> {
            class_1309 target = nearest(a[1]);
            float before = target.method_6032();
            if (target.method_5643(player.method_37908().method_48963().method_48802(player), a.length > 2 ? Float.parseFloat(a[2]) : (float) player.method_45325(class_5134.field_23721))) player.method_6047().hurtAndBreak(1);
            return a[1] + " health " + before + " -> " + target.method_6032() + "/" + target.method_6063() + (target.method_29504() ? " (dead)" : "");
        });
        actions.put("shoot", a -> {
            class_1309 target = nearest(a[1]);
            class_1665 arrow = new class_1665(player.method_37908(), player, player.method_6047().method_7972());
            arrow.method_18799(new class_243(0, 0, 3));
            player.method_37908().method_8649(arrow);
            float before = target.method_6032();
            target.method_5643(player.method_37908().method_48963().method_48811(arrow, player), arrow.impactDamage());
            return String.format(Locale.ROOT, "arrow speed %.2f; ", arrow.method_18798().method_1033()) + a[1] + " health " + before + " -> " + target.method_6032();
        });
        actions.put("struck", a -> {
            float before = player.method_6032();
            player.method_5643(player.method_37908().method_48963().method_48812(nearest(a[1])), Float.parseFloat(a[2]));
            return "health " + before + " -> " + player.method_6032();
        });
        actions.put("interact", a -> {
            class_1309 target = nearest(a[1]);
            class_1269 result = UseEntityCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808, target, new class_3966(target));
            return result + "; " + a[1] + " health " + target.method_6032() + "; main hand " + player.method_6047();
        });
        actions.put("place", a -> {
            class_2338 pos = pos(a);
            class_2680 state = class_7923.field_41175.method_10223(class_2960.method_60654(a[4])).method_9564();
            player.method_37908().method_8652(pos, class_2246.field_10124.method_9564(), 3); // what stood here goes first, with its parts
            player.method_37908().method_8652(pos, state, 3);
            state.method_26204().method_9567(player.method_37908(), pos, state, player, class_1799.field_8037);
            return pos + " = " + player.method_37908().method_8320(pos);
        });
        actions.put("break", a -> {
            class_2338 pos = pos(a);
            class_3218 level = player.method_51469();
            class_2680 state = level.method_8320(pos);
            if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, state, level.method_8321(pos))) return "kept " + state;
            state.method_26204().method_9576(level, pos, state, player);
            if (level.method_8651(pos, !player.method_7337(), player)) player.method_6047().hurtAndBreak(1);
            return "broke " + state + "; items on the ground: " + level.getEntities().stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983()).toList();
        });
        actions.put("click", a -> {
            class_2338 pos = pos(a);
            class_3965 hit = new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
            useOn(client.field_1687, pos, hit); // the client's side first, then the server's
            class_1269 result = useOn(player.method_37908(), pos, hit);
            if (result == class_1269.field_5811) result = player.method_6047().method_7909().method_7884(new class_1838(player, class_1268.field_5808, hit));
            return result + (player.field_7512 != null ? "; open: " + menu() : "") + (client.field_1755 != null ? "; screen: " + client.field_1755.method_25440().getString() : "");
        });
        actions.put("screen", a -> {
            if (client.field_1755 == null) return "no screen";
            class_332 graphics = new class_332();
            client.field_1755.method_25394(graphics, 0, 0, 0);
            return client.field_1755.method_25440().getString() + ": " + String.join("; ", new java.util.LinkedHashSet<>(graphics.drawn));
        });
        actions.put("press", a -> {
            int sent = client.field_1724.field_3944.sent.size();
            boolean handled = client.field_1755.method_25402(Double.parseDouble(a[1]), Double.parseDouble(a[2]), 0);
            return (handled ? "clicked" : "nothing there") + "; sent " + sentSince(sent);
        });
        actions.put("key", a -> {
            int sent = client.field_1724.field_3944.sent.size();
            KeyBindingHelper.KEYS.stream().filter(k -> k.method_1431().equals(a[1])).findFirst().orElseThrow().press();
            client.tick();
            return "sent " + sentSince(sent);
        });
        actions.put("tooltip", a -> String.join(" | ", client.tooltipLines(player.method_31548().method_5438(Integer.parseInt(a[1]))).stream().map(class_2561::getString).toList()));
        actions.put("render", a -> {
            class_2586 be = player.method_37908().method_8321(pos(a));
            int before = client.method_1480().rendered.size();
            renderer(be).method_3569(be, 0, new class_4587(), null, 15728880, 0);
            return "rendered " + client.method_1480().rendered.subList(before, client.method_1480().rendered.size());
        });
        actions.put("look", a -> look(pos(a)));
        actions.put("tab", a -> {
            var tab = class_7923.CREATIVE_MODE_TAB.method_10223(class_2960.method_60654(a[1]));
            return tab.method_7737().getString() + ": " + tab.method_47313();
        });
        actions.put("reload", a -> {
            class_2338 pos = pos(a);
            class_2586 old = player.method_37908().method_8321(pos);
            if (old == null) return "no block entity at " + pos;
            class_2487 saved = old.method_38244(player.method_56673());
            class_2586 loaded = ((class_2343) old.method_11010().method_26204()).method_10123(pos, old.method_11010());
            loaded.method_31662(player.method_37908());
            loaded.method_58690(saved, player.method_56673());
            player.method_37908().putBlockEntity(pos, loaded);
            return "saved and loaded again; " + look(pos);
        });
        actions.put("hopper", a -> {
            class_2338 pos = pos(a);
            var storage = ItemStorage.SIDED.find(player.method_37908(), pos, class_2350.field_11036);
            if (storage == null) return "no item storage at " + pos;
            if (a[4].equals("in")) {
                int moved = storage.insert(player.method_6047());
                player.method_6047().method_7934(moved);
                return "inserted " + moved + "; " + look(pos);
            }
            class_1799 extracted = storage.extract(64);
            String shown = extracted.toString();
            player.method_31548().method_7398(extracted);
            return "extracted " + shown + "; " + look(pos);
        });
        actions.put("use", a -> {
            if (player.method_7357().method_7904(player.method_6047().method_7909())) return "cooling down";
            var result = player.method_6047().method_7909().method_7836(player.method_37908(), player, class_1268.field_5808);
            player.method_6122(class_1268.field_5808, result.method_5466());
            return result.method_5467() + (player.method_6115() ? ", using for " + player.method_6014() + " ticks" : "");
        });
        actions.put("anvil", a -> {
            player.method_17355(new class_747((id, inventory, p) -> new class_1706(id, inventory, class_3914.field_17304), class_2561.method_43470("Anvil")));
            if (a.length > 3) ((class_1706) player.field_7512).method_7625(a[3]);
            player.field_7512.placeSlot(0, player.method_31548().method_5438(Integer.parseInt(a[1])));
            player.field_7512.placeSlot(1, player.method_31548().method_5438(Integer.parseInt(a[2])));
            return "cost " + ((class_1706) player.field_7512).method_17369() + "; " + menu();
        });
        actions.put("menu", a -> player.field_7512 == null ? "no menu open" : menu());
        actions.put("put", a -> player.field_7512.placeSlot(Integer.parseInt(a[1]), player.method_31548().method_5438(Integer.parseInt(a[2]))) + "; " + menu());
        actions.put("take", a -> "took " + player.field_7512.takeSlot(player, Integer.parseInt(a[1])) + "; " + menu());
        actions.put("close", a -> {
            player.method_7346();
            return status();
        });
        actions.put("join", a -> {
            // Fires the join listeners again on the same connection, with a sender that has no
            // methods. In Fabric API this event fires once, when a connection becomes ready, and
            // its sender can send packets.
            ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new net.fabricmc.fabric.api.networking.v1.PacketSender() { }, server);
            return "joined again; " + status();
        });
    }

    /** One server tick, then one client tick. */
    private void tickOnce() {
        // The two ticks run one after the other on one thread, whereas in the game the integrated
        // server ticks on its own thread alongside the client.
        server.tick();
        client.tick();
    }

    /** The commands the client sent after the first {@code count}. */
    private java.util.List<String> sentSince(int count) {
        java.util.List<String> sent = client.field_1724.field_3944.sent;
        return sent.subList(count, sent.size());
    }

    /** The stand-in client plays this player and sees its level. */
    private void connect() {
        client.field_1724 = new class_746(player, new class_634(command -> server.runCommand(player, command)));
        client.field_1687 = new StandInClientLevel(player.method_51469());
    }

    /** Right-click on a block: the block's use with the held item, then without it when it passes. */
    private class_1269 useOn(class_1937 level, class_2338 pos, class_3965 hit) {
        class_2680 state = level.method_8320(pos);
        class_9062 used = state.method_26204().method_55765(player.method_6047(), state, level, pos, player, class_1268.field_5808, hit);
        return used == class_9062.field_47731 ? state.method_26204().method_55766(state, level, pos, player, hit) : used.method_55645();
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_2586> class_827<T> renderer(T be) {
        return class_5616.create((class_2591<T>) be.method_11017());
    }

    private class_1309 nearest(String type) {
        class_1299<?> kind = class_7923.field_41177.method_10223(class_2960.method_60654(type));
        return player.method_37908().getEntities().stream().filter(e -> e.method_5864() == kind && e.method_5805()).map(e -> (class_1309) e)
                .min(java.util.Comparator.comparingDouble(e -> e.method_5858(player))).orElseThrow(() -> new IllegalArgumentException("No living " + type));
    }

    private static class_2338 pos(String[] a) {
        return new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private String look(class_2338 pos) {
        class_2586 be = player.method_37908().method_8321(pos);
        return player.method_37908().method_8320(pos) + (be == null ? "" : " " + be.method_38244(player.method_56673()));
    }

    /** The open menu's slots that hold something, by index. */
    public String menu() {
        return player.field_7512.getClass().getSimpleName() + " [" + filled(player.field_7512.field_7761.size(), i -> player.field_7512.method_7611(i).method_7677()) + "]";
    }

    /** The stacks among the first {@code size} that hold something, as index=stack. */
    private static String filled(int size, IntFunction<class_1799> stackAt) {
        StringJoiner filled = new StringJoiner(", ");
        for (int i = 0; i < size; i++) {
            class_1799 stack = stackAt.apply(i);
            if (!stack.method_7960()) filled.add(i + "=" + stack);
        }
        return filled.toString();
    }

    private static class_1304 slot(String name) {
        for (class_1304 slot : class_1304.values()) if (slot.method_5923().equals(name)) return slot;
        throw new IllegalArgumentException("No slot " + name);
    }

    public String status() {
        String inventory = filled(player.method_31548().method_5439(), player.method_31548()::method_5438);
        return String.format(Locale.ROOT, "at %.1f %.1f %.1f, health %.1f/%.1f, food %d, level %d, inventory [%s]",
                player.method_23317(), player.method_23318(), player.method_23321(), player.method_6032(),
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
                // Commands run as the one player, whereas a dedicated server's console runs them
                // as the server's own command source.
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

/* Stand-in for Minecraft's MinecraftServer (the intermediary keeps this name): its levels, players and commands,
 * and the tick that drives them. The Fabric callbacks are fired from here, where the game fires them. */
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7157;
import net.minecraft.class_7924;
import net.minecraft.class_8111;

public class MinecraftServer {
    private final class_5455 registryAccess;
    private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();
    private final class_3324 playerList = new class_3324();
    private final class_2170 commands = new class_2170();

    public MinecraftServer(class_5455 registryAccess) {
        this.registryAccess = registryAccess;
        // Only the overworld and the nether exist here, while the game's server also has the End.
        levels.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, registryAccess));
        levels.put(class_1937.NETHER, new class_3218(this, class_1937.NETHER, registryAccess));
        CommandRegistrationCallback.EVENT.invoker().register(commands.method_9235(), new class_7157(registryAccess), class_2170.class_5364.field_25419);
    }

    /** Starts a server: the data-driven registries are the game's damage types plus each enchantment that a
     * data pack on the class path defines under data/<namespace>/enchantment/<name>.json. */
    public static MinecraftServer create() {
        class_5455 access = new class_5455();
        class_8111.bootstrap(access.addRegistry(class_7924.field_42534));
        access.addRegistry(class_7924.field_41246);
        class_2378<class_1887> enchantments = access.addRegistry(class_7924.field_41265);
        // Each enchantment keeps only its description key and maximum level here, while the game
        // reads every field of the file, such as costs, supported items and effects.
        dataFiles("enchantment").forEach((id, json) -> class_2378.method_10230(enchantments, id, new class_1887(
                class_2561.method_43471(json.getAsJsonObject("description").get("translate").getAsString()),
                json.get("max_level").getAsInt())));
        return new MinecraftServer(access);
    }

    /** Every data/<namespace>/<folder>/<name>.json on the class path, by namespace:name. */
    public static Map<class_2960, JsonObject> dataFiles(String folder) {
        Map<class_2960, JsonObject> files = new TreeMap<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("data"))) {
                Path root;
                if (url.getProtocol().equals("jar")) {
                    URI jar = URI.create(url.toString().substring(0, url.toString().indexOf("!/")));
                    FileSystem fs;
                    try {
                        fs = FileSystems.newFileSystem(jar, Map.of());
                    } catch (FileSystemAlreadyExistsException e) {
                        fs = FileSystems.getFileSystem(jar);
                    }
                    root = fs.getPath("data");
                } else {
                    root = Path.of(url.toURI());
                }
                try (Stream<Path> namespaces = Files.list(root)) {
                    for (Path namespace : namespaces.toList()) {
                        Path dir = namespace.resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> jsons = Files.list(dir)) {
                            for (Path json : jsons.filter(f -> f.toString().endsWith(".json")).toList()) {
                                String name = json.getFileName().toString();
                                files.put(class_2960.method_60655(namespace.getFileName().toString().replace("/", ""), name.substring(0, name.length() - 5)),
                                        JsonParser.parseString(Files.readString(json)).getAsJsonObject());
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read data packs", e);
        }
        return files;
    }

    public class_5455 method_30611() {
        return registryAccess;
    }

    /** getPlayerList */
    public class_3324 method_3760() {
        return playerList;
    }

    /** getLevel */
    public class_3218 method_3847(class_5321<class_1937> key) {
        return levels.get(key);
    }

    /** overworld */
    public class_3218 method_30002() {
        return levels.get(class_1937.field_25179);
    }

    /** getCommands */
    public class_2170 method_3734() {
        return commands;
    }

    /** A player joins: placed at the overworld spawn, then announced to JOIN. */
    public class_3222 join() {
        class_3218 level = method_30002();
        class_3222 player = atSpawn(level);
        playerList.method_14571().add(player);
        level.addPlayer(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new net.fabricmc.fabric.api.networking.v1.PacketSender() { }, this);
        return player;
    }

    /** respawn: a new player entity takes the old one's place; COPY_FROM is told whether the old one was alive. */
    public class_3222 respawn(class_3222 old) {
        boolean alive = old.method_5805();
        // The new player appears at the spawn of the level the old one was in, while the game uses
        // the player's respawn point or else the overworld spawn.
        class_3218 level = old.method_51469();
        class_3222 player = atSpawn(level);
        // Copies the inventory only when the old player is alive, while the game also keeps it
        // after death when the keepInventory rule is on.
        if (alive) {
            for (int i = 0; i < old.method_31548().method_5439(); i++) player.method_31548().method_5447(i, old.method_31548().method_5438(i));
        }
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, player, alive);
        level.removeEntity(old);
        playerList.method_14571().set(playerList.method_14571().indexOf(old), player);
        level.addPlayer(player);
        return player;
    }

    /** A new player in the level, placed at its spawn. */
    private class_3222 atSpawn(class_3218 level) {
        class_3222 player = new class_3222(this, level);
        var spawn = level.method_43126();
        player.method_5814(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        return player;
    }

    /** One server tick: every level, then END_SERVER_TICK. */
    public void tick() {
        levels.values().forEach(class_3218::tick);
        // START_SERVER_TICK is never fired here, though Fabric fires it at the start of each
        // server tick.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Runs a command as the player; the result or the error is sent to the player. */
    public int runCommand(class_3222 player, String command) {
        class_2168 source = new class_2168(player, this);
        try {
            return commands.method_9235().execute(command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(net.minecraft.class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }
}

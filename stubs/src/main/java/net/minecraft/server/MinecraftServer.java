/* Stand-in for Minecraft's MinecraftServer (the intermediary keeps this name): its levels, players and commands,
 * and the tick that drives them. The Fabric callbacks are fired from here, where the game fires them. */
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final class_5455 registryAccess;
    private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();
    private final class_3324 playerList = new class_3324();
    private final class_2170 commands = new class_2170();

    public MinecraftServer(class_5455 registryAccess) {
        this.registryAccess = registryAccess;
        levels.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, registryAccess));
        levels.put(class_1937.NETHER, new class_3218(this, class_1937.NETHER, registryAccess));
        CommandRegistrationCallback.EVENT.invoker().register(commands.method_9235(), new class_7157(registryAccess), class_2170.class_5364.field_25419);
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
        class_3222 player = new class_3222(this, level);
        var spawn = level.method_43126();
        player.method_5814(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        playerList.method_14571().add(player);
        level.addPlayer(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new net.fabricmc.fabric.api.networking.v1.PacketSender() { }, this);
        return player;
    }

    /** respawn: a new player entity takes the old one's place; COPY_FROM is told whether the old one was alive. */
    public class_3222 respawn(class_3222 old) {
        boolean alive = old.method_5805();
        class_3218 level = old.method_51469();
        class_3222 player = new class_3222(this, level);
        var spawn = level.method_43126();
        player.method_5814(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        if (alive) {
            for (int i = 0; i < old.method_31548().method_5439(); i++) player.method_31548().method_5447(i, old.method_31548().method_5438(i));
        }
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, player, alive);
        level.removeEntity(old);
        playerList.method_14571().set(playerList.method_14571().indexOf(old), player);
        level.addPlayer(player);
        return player;
    }

    /** One server tick: every level, then END_SERVER_TICK. */
    public void tick() {
        levels.values().forEach(class_3218::tick);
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

/* Stand-in for Minecraft's CommandSourceStack (class_2168): who runs a command. */
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final class_3222 player;
    private final MinecraftServer server;

    public class_2168(class_3222 player, MinecraftServer server) {
        this.player = player;
        this.server = server;
    }

    /** getPlayerOrException */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** getPlayer */
    public class_3222 method_44023() {
        return player;
    }

    /** getServer */
    public MinecraftServer method_9211() {
        return server;
    }

    /** sendSuccess */
    public void method_9226(Supplier<class_2561> message, boolean broadcast) {
        // The broadcast flag is ignored; the game's sendSuccess can also tell operators.
        if (player != null) player.method_43496(message.get());
    }

    /** sendFailure */
    public void method_9213(class_2561 message) {
        // Marked by a text prefix here; the game colours failures red instead.
        if (player != null) player.method_43496(class_2561.method_43470("[error] ").method_10852(message));
    }
}

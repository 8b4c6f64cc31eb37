/* Stand-in for Minecraft's Commands (class_2170): the server's command dispatcher and the builders of its nodes. */
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class class_2170 {
    /**
     * Starts empty; the game's Commands registers the vanilla commands when it is built.
     */
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** getDispatcher */
    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    /** literal */
    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** CommandSelection */
    public enum class_5364 {
        field_25419, field_25420, field_25421
    }
}

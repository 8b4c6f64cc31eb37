/* Stand-in for Brigadier (Mojang's command library): only what the mod and the console start call. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Parses one whitespace-separated word of a command. */
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}

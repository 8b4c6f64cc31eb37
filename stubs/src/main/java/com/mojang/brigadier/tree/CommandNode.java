/* Stand-in for Brigadier (Mojang's command library): only what the mod and the console start call. */
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.LinkedHashMap;
import java.util.Map;

/** A literal word (argument == null) or a typed argument, with its children and its command. */
public class CommandNode<S> {
    public final String name;
    public final ArgumentType<?> argument;
    public Command<S> command;
    public final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> argument) {
        this.name = name;
        this.argument = argument;
    }

    /** Adds a child, merging it into an existing child of the same name. */
    public void addChild(CommandNode<S> child) {
        CommandNode<S> existing = children.get(child.name);
        if (existing == null) {
            children.put(child.name, child);
            return;
        }
        if (child.command != null) existing.command = child.command;
        child.children.values().forEach(existing::addChild);
    }
}

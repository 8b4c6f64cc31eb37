/*
 * Gives handlers the command dispatcher so they can register commands on it. getDispatcher returns
 * the same dispatcher object passed to the constructor.
 */
package com.daltevio.shim.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;

/** Stand-in for NeoForge's RegisterCommandsEvent. */
public class RegisterCommandsEvent extends Event {

    private final CommandDispatcher<class_2168> dispatcher;

    public RegisterCommandsEvent(CommandDispatcher<class_2168> dispatcher) {
        this.dispatcher = dispatcher;
    }

    public CommandDispatcher<class_2168> getDispatcher() {
        return dispatcher;
    }
}

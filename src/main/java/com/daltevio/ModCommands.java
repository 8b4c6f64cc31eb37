/*
 * Registers three Brigadier commands when the command-registration event fires, each acting on the
 * player who ran it. The guide and echo commands pass that player straight to GuideBookEvents.give
 * and ArmorPerkEvents.releaseEcho. The display command parses a block position plus three bounded
 * integers, packs them into a DisplayActionPayload and hands it to DisplayMenu.handle, the same
 * handler a client-sent payload reaches.
 */
package com.daltevio;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.RegisterCommandsEvent;

import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

/**
 * Registers the mod's three player commands: guide, echo and display.
 */
@Mod.EventBusSubscriber(modid = "daltevio")
public final class ModCommands {

    /**
     * Holds only static members, so it is never instantiated.
     */
    private ModCommands() {
    }

    /**
     * Called through the event bus for each command-registration event; every command is added as
     * a root literal on that event's dispatcher.
     */
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        // /daltevio_guide — give yourself the guide book
        event.getDispatcher().register(
                class_2170.method_9247("daltevio_guide")
                        .executes(c -> {
                            // No argument is parsed: the guide goes to whoever ran the command,
                            // and returning 1 reports one success to Brigadier.
                            GuideBookEvents.give(c.getSource().method_9207());
                            return 1;
                        }));

        // /daltevio_echo — release your own echo
        event.getDispatcher().register(
                class_2170.method_9247("daltevio_echo")
                        .executes(c -> {
                            // Same shape as the guide command: the echo is released for the
                            // executing player only, with no target argument.
                            class_3222 player = c.getSource().method_9207();
                            ArmorPerkEvents.releaseEcho(player);
                            return 1;
                        }));

        // /daltevio_display x y z action value section — route a display action
        // through the normal DisplayMenu path
        event.getDispatcher().register(
                class_2170.method_9247("daltevio_display")
                        .then(class_2170.<Integer>method_9244("x", IntegerArgumentType.integer())
                                .then(class_2170.<Integer>method_9244("y", IntegerArgumentType.integer())
                                        .then(class_2170.<Integer>method_9244("z", IntegerArgumentType.integer())
                                                .then(class_2170.<Integer>method_9244("action", IntegerArgumentType.integer(0, 1))
                                                        .then(class_2170.<Integer>method_9244("value", IntegerArgumentType.integer(0, 63))
                                                                .then(class_2170.<Integer>method_9244("section", IntegerArgumentType.integer(-1, 2))
                                                                                .executes(c -> {
                                                                                    // The chained .then calls nest each argument under
                                                                                    // the previous one, so only the full six-argument
                                                                                    // form reaches this executes block. Brigadier has
                                                                                    // already rejected values outside the declared
                                                                                    // ranges (action 0 to 1, value 0 to 63, section -1
                                                                                    // to 2), so for example value 64 never gets here.
                                                                                    class_3222 player = c.getSource().method_9207();
                                                                                    class_2338 pos = new class_2338(
                                                                                            IntegerArgumentType.getInteger(c, "x"),
                                                                                            IntegerArgumentType.getInteger(c, "y"),
                                                                                            IntegerArgumentType.getInteger(c, "z"));
                                                                                    // Nothing here checks the position or the player's
                                                                                    // reach; whatever rules apply are the ones inside
                                                                                    // DisplayMenu.handle, which this command shares with
                                                                                    // the menu path.
                                                                                    DisplayActionPayload payload = new DisplayActionPayload(pos,
                                                                                            IntegerArgumentType.getInteger(c, "action"),
                                                                                            IntegerArgumentType.getInteger(c, "value"),
                                                                                            IntegerArgumentType.getInteger(c, "section"));
                                                                                    DisplayMenu.handle(player, payload);
                                                                                    return 1;
                                                                                }))))))));
    }
}

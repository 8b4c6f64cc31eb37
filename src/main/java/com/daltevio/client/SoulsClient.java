/*
 * Runs the client-side setup once at client initialisation. It binds the display block entity
 * renderer and the forge menu screen, and registers the echo key. It subscribes both tooltip
 * classes to the shim bus, and routes Fabric's tooltip callback into that bus. It also polls the
 * release key each client tick to send a command.
 */
package com.daltevio.client;

import com.daltevio.ModBlockEntities;
import com.daltevio.ModMenus;
import com.daltevio.SoulForgeMenu;
import com.daltevio.shim.EventBus;
import com.daltevio.shim.event.ItemTooltipEvent;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_3929;
import net.minecraft.class_5616;

/**
 * All client registration happens here: renderers, menu screens, keybinds and
 * the tooltip listeners.
 */
public class SoulsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        class_5616.method_32144(ModBlockEntities.DISPLAY.get(), DisplayRenderer::new);
        // The screen factory casts the generic menu to SoulForgeMenu, which relies on this menu
        // type always building that class.
        class_3929.method_17542(ModMenus.SOUL_FORGE.get(),
                (menu, inventory, title) -> new SoulForgeScreen((SoulForgeMenu) menu, inventory, title));
        KeyBindingHelper.registerKeyBinding(EchoKeyEvents.RELEASE_KEY);
        // Both subscriber classes are registered here, before any tooltip callback can post an
        // event to them.
        EventBus.register(PerkTooltipEvents.class);
        EventBus.register(SharpeningTooltipEvents.class);
        // Forward Fabric's tooltip callback to the shim bus subscribers.
        ItemTooltipCallback.EVENT.register((stack, context, flag, lines) ->
                EventBus.post(new ItemTooltipEvent(stack, lines)));
        // Each press of the release key sends the echo command to the server.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop runs once for each press the key reports, so several presses within one
            // tick each send the command.
            while (EchoKeyEvents.RELEASE_KEY.method_1436()) {
                // Presses are still consumed when there is no player, so they do not carry over
                // into a world joined later.
                if (client.field_1724 != null) {
                    client.field_1724.field_3944.method_45730("daltevio_echo");
                }
            }
        });
    }
}

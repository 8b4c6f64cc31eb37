/*
 * Client-only mod-bus listener that, during renderer registration, binds the display block entity
 * type to DisplayRenderer so those block entities are drawn by it.
 */
package com.daltevio.client;

import com.daltevio.ModBlockEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/** Registers the {@link DisplayRenderer} (client only). */
@EventBusSubscriber(modid = "daltevio", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class DisplayRendererSetup {
    private DisplayRendererSetup() {
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() resolves the registered type, so this only works once block entity registration
        // has completed; DisplayRenderer::new serves as the factory for each renderer instance.
        event.registerBlockEntityRenderer(ModBlockEntities.DISPLAY.get(), DisplayRenderer::new);
    }
}

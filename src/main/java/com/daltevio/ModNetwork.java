/*
 * Registers three network payloads under one registrar. Two are sent from client to server: an
 * echo release and a display action. One is sent from server to client to open the display menu.
 * Each handler uses enqueueWork to defer its work to the receiving side's main thread rather than
 * running it directly inside the packet callback.
 */
package com.daltevio;

import com.daltevio.client.DisplayMenuClient;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Payload registration. */
@EventBusSubscriber(modid = "daltevio", bus = EventBusSubscriber.Bus.MOD)
public final class ModNetwork {
    private ModNetwork() {}

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // Every payload registered through this registrar shares the version string "1".
        PayloadRegistrar registrar = event.registrar("1");

        registrar.playToServer(EchoReleasePayload.TYPE, EchoReleasePayload.STREAM_CODEC, (payload, ctx) ->
                ctx.enqueueWork(() -> {
                    // The context player is narrowed to ServerPlayer before any server logic runs,
                    // and any other kind of player is ignored.
                    if (ctx.player() instanceof ServerPlayer player) {
                        ArmorPerkEvents.releaseEcho(player);
                    }
                }));

        registrar.playToServer(DisplayActionPayload.TYPE, DisplayActionPayload.STREAM_CODEC, (payload, ctx) ->
                ctx.enqueueWork(() -> {
                    if (ctx.player() instanceof ServerPlayer player) {
                        DisplayMenu.handle(player, payload);
                    }
                }));

        // No player check is needed here, because the payload only carries a snapshot for the
        // client screen to open.
        registrar.playToClient(OpenDisplayMenuPayload.TYPE, OpenDisplayMenuPayload.STREAM_CODEC, (payload, ctx) ->
                ctx.enqueueWork(() -> DisplayMenuClient.open(payload)));
    }
}

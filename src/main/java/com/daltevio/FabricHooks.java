/*
 * Forwards server-side Fabric API callbacks to the mod's shim EventBus. Each callback's arguments
 * are wrapped in the matching shim event object, which is then posted. For the two cancellable
 * hooks, block breaking and entity use, the shim event is read back after posting, so a listener's
 * cancellation changes what Fabric receives. It also exposes each display block entity's item
 * handler as sided item storage. Nothing is registered until init is called.
 */
package com.daltevio;

import com.daltevio.shim.EventBus;
import com.daltevio.shim.event.BlockEvent;
import com.daltevio.shim.event.EntityJoinLevelEvent;
import com.daltevio.shim.event.LivingDeathEvent;
import com.daltevio.shim.event.PlayerEvent;
import com.daltevio.shim.event.PlayerInteractEvent;
import com.daltevio.shim.event.RegisterCommandsEvent;
import com.daltevio.shim.event.TickEvent;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.minecraft.class_1269;
import net.minecraft.class_3222;

/**
 * Bridges Fabric API events onto the mod's shim event bus (com.daltevio.shim).
 */
public final class FabricHooks {
    private FabricHooks() {
    }

    /**
     * Each call registers a new listener on every callback, so calling init twice would post every
     * event twice. The Clone event gets the inverted alive flag, so its death flag is true when
     * the copy follows a death. The join-level flag is true once the entity's field_6012 counter
     * is above zero.
     */
    public static void init() {
        // tick
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs after every server tick and posts one END-phase tick for each player in the
            // list, so shim listeners get no START phase from this bridge.
            for (class_3222 player : server.method_3760().method_14571()) {
                EventBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
        });

        // death
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) ->
                EventBus.post(new LivingDeathEvent(entity, source)));

        // block breaking (cancellable via the returned boolean)
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
            EventBus.post(event);
            // The BEFORE callback stops the break when it gets false, so any listener that cancels
            // the shim event keeps the block in place.
            return !event.isCanceled();
        });

        // player copied into a new entity (respawn)
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) ->
                EventBus.post(new PlayerEvent.Clone(newPlayer, oldPlayer, !alive)));

        // login
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                EventBus.post(new PlayerEvent.PlayerLoggedInEvent(handler.method_32311())));

        // right-click an entity (cancellable via the event's result)
        UseEntityCallback.EVENT.register((player, level, hand, entity, hit) -> {
            PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, hand, entity);
            EventBus.post(event);
            // A cancelled event returns whatever result the listener set on it; otherwise the
            // fixed class_1269.field_5811 result is returned.
            return event.isCanceled() ? event.getCancellationResult() : class_1269.field_5811;
        });

        // an entity is loaded into a level; the flag tells whether it has already lived some ticks
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) ->
                EventBus.post(new EntityJoinLevelEvent(entity, level, entity.field_6012 > 0)));

        // command registration
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                EventBus.post(new RegisterCommandsEvent(dispatcher)));

        // expose each display's inventory to hoppers, pipes, etc.
        ItemStorage.SIDED.registerForBlockEntity(
                (display, side) -> InventoryStorage.of(display.itemHandler(), side),
                ModBlockEntities.DISPLAY.get());
    }
}

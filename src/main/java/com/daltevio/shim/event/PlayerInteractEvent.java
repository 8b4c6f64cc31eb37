/*
 * Holds the player and hand of an interaction plus a result value that handlers may change. The
 * stack and level are looked up from the player on each call. EntityInteract adds the target
 * entity.
 */
package com.daltevio.shim.event;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/** Stand-in for NeoForge's PlayerInteractEvent hierarchy. */
public class PlayerInteractEvent extends Event {

    private final class_1657 player;
    private final class_1268 hand;
    /**
     * Stays at field_5811 until a handler calls setCancellationResult.
     */
    private class_1269 cancellationResult = class_1269.field_5811;

    protected PlayerInteractEvent(class_1657 player, class_1268 hand) {
        this.player = player;
        this.hand = hand;
    }

    public class_1657 getEntity() {
        return player;
    }

    public class_1268 getHand() {
        return hand;
    }

    /**
     * Queries the player through method_5998 with the stored hand on every call instead of
     * caching, so the stack reflects the player's state at call time.
     */
    public class_1799 getItemStack() {
        return player.method_5998(hand);
    }

    public class_1937 getLevel() {
        return player.method_37908();
    }

    public class_1269 getCancellationResult() {
        return cancellationResult;
    }

    public void setCancellationResult(class_1269 result) {
        this.cancellationResult = result;
    }

    /** Interaction of a player with a target entity. */
    public static class EntityInteract extends PlayerInteractEvent {

        private final class_1297 target;

        public EntityInteract(class_1657 player, class_1268 hand, class_1297 target) {
            super(player, hand);
            this.target = target;
        }

        public class_1297 getTarget() {
            return target;
        }
    }
}

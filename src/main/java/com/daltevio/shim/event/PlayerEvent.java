/*
 * Holds the player an event concerns, with one nested subclass for a login and one for a player
 * copy. Clone also carries the earlier player and whether the copy followed a death.
 */
package com.daltevio.shim.event;

import net.minecraft.class_1657;

/** Stand-in for NeoForge's PlayerEvent. */
public class PlayerEvent extends Event {

    private final class_1657 player;

    protected PlayerEvent(class_1657 player) {
        this.player = player;
    }

    public class_1657 getEntity() {
        return player;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(class_1657 player) {
            super(player);
        }
    }

    /**
     * EventBus matches exact classes, so handlers declare PlayerLoggedInEvent or Clone as their
     * parameter, not PlayerEvent.
     */
    public static class Clone extends PlayerEvent {

        private final class_1657 original;
        private final boolean wasDeath;

        public Clone(class_1657 player, class_1657 original, boolean wasDeath) {
            super(player);
            this.original = original;
            this.wasDeath = wasDeath;
        }

        public class_1657 getOriginal() {
            return original;
        }

        public boolean isWasDeath() {
            return wasDeath;
        }
    }
}

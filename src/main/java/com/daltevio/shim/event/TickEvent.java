/*
 * Carries a START or END phase in a public final field. PlayerTickEvent adds the ticking player,
 * also as a public final field.
 */
package com.daltevio.shim.event;

import net.minecraft.class_1657;

/** Stand-in for NeoForge's TickEvent; only the player-tick variant exists here. */
public class TickEvent extends Event {

    public enum Phase {
        START,
        END
    }

    public final Phase phase;

    protected TickEvent(Phase phase) {
        this.phase = phase;
    }

    public static class PlayerTickEvent extends TickEvent {

        public final class_1657 player;

        public PlayerTickEvent(Phase phase, class_1657 player) {
            super(phase);
            this.player = player;
        }
    }
}

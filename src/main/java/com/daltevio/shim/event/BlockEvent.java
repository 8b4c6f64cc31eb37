/*
 * Carries a level, a position and a block state, all fixed at construction. The nested BreakEvent
 * adds the acting player.
 */
package com.daltevio.shim.event;

import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/** Stand-in for NeoForge's BlockEvent. */
public class BlockEvent extends Event {

    private final class_1936 level;
    private final class_2338 pos;
    private final class_2680 state;

    protected BlockEvent(class_1936 level, class_2338 pos, class_2680 state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public class_1936 getLevel() {
        return level;
    }

    public class_2338 getPos() {
        return pos;
    }

    public class_2680 getState() {
        return state;
    }

    /**
     * EventBus dispatches by exact class, so a handler must declare BreakEvent itself to receive
     * this event; declaring BlockEvent is not enough.
     */
    public static class BreakEvent extends BlockEvent {

        private final class_1657 player;

        public BreakEvent(class_1936 level, class_2338 pos, class_2680 state, class_1657 player) {
            super(level, pos, state);
            this.player = player;
        }

        public class_1657 getPlayer() {
            return player;
        }
    }
}

/* Stand-in for Fabric API: only what the mod calls; the host fires it from its own logic. */
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3222;

public final class ServerPlayerEvents {
    private ServerPlayerEvents() {
    }

    public static final Event<CopyFrom> COPY_FROM = Event.create(list -> (oldPlayer, newPlayer, alive) -> list.forEach(l -> l.copyFromPlayer(oldPlayer, newPlayer, alive)));

    @FunctionalInterface
    public interface CopyFrom {
        void copyFromPlayer(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
    }
}

/* Stand-in for Fabric API: only what the mod calls; the host fires it from its own logic. */
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_3218;

public final class ServerEntityEvents {
    private ServerEntityEvents() {
    }

    public static final Event<Load> ENTITY_LOAD = Event.create(list -> (entity, level) -> list.forEach(l -> l.onLoad(entity, level)));

    @FunctionalInterface
    public interface Load {
        void onLoad(class_1297 entity, class_3218 level);
    }
}

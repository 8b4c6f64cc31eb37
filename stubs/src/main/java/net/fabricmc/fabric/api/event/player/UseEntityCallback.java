/* Stand-in for Fabric API: only what the mod calls; the host fires it from its own logic. */
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

public interface UseEntityCallback {
    /** The first result other than field_5811 (pass) wins. */
    Event<UseEntityCallback> EVENT = Event.create(list -> (player, level, hand, entity, hit) -> {
        for (UseEntityCallback l : list) {
            class_1269 result = l.interact(player, level, hand, entity, hit);
            if (result != class_1269.field_5811) return result;
        }
        return class_1269.field_5811;
    });

    class_1269 interact(class_1657 player, class_1937 level, class_1268 hand, class_1297 entity, class_3966 hit);
}

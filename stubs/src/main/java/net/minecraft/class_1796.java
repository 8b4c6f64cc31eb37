/* Stand-in for Minecraft's ItemCooldowns (class_1796). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ticksLeft = new HashMap<>();

    /** addCooldown */
    public void method_7906(class_1792 item, int ticks) {
        if (ticks > 0) ticksLeft.put(item, ticks);
    }

    /** isOnCooldown */
    public boolean method_7904(class_1792 item) {
        return ticksLeft.containsKey(item);
    }

    /** tick */
    public void method_7903() {
        ticksLeft.replaceAll((item, t) -> t - 1);
        ticksLeft.values().removeIf(t -> t <= 0);
    }
}

/*
 * Posted after a living entity died, with the damage source that killed it.
 */
package com.daltevio.shim.event;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/** Stand-in for NeoForge's LivingDeathEvent. */
public class LivingDeathEvent extends LivingEntityEvent {

    private final class_1282 source;

    public LivingDeathEvent(class_1309 entity, class_1282 source) {
        super(entity);
        this.source = source;
    }

    public class_1282 getSource() {
        return source;
    }
}

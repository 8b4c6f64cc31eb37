/*
 * Abstract base holding the living entity an event concerns, set at construction and read through
 * getEntity.
 */
package com.daltevio.shim.event;

import net.minecraft.class_1309;

/** Stand-in for NeoForge's LivingEntityEvent. */
public abstract class LivingEntityEvent extends Event {

    private final class_1309 entity;

    protected LivingEntityEvent(class_1309 entity) {
        this.entity = entity;
    }

    public class_1309 getEntity() {
        return entity;
    }
}

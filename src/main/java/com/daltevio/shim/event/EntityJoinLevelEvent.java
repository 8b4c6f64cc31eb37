/*
 * Posted when an entity is loaded into a level, with whether it had already lived some ticks
 * (loaded from disk) or is new.
 */
package com.daltevio.shim.event;

import net.minecraft.class_1297;
import net.minecraft.class_1937;

/** Stand-in for NeoForge's EntityJoinLevelEvent. */
public class EntityJoinLevelEvent extends Event {

    private final class_1297 entity;
    private final class_1937 level;
    private final boolean loadedFromDisk;

    public EntityJoinLevelEvent(class_1297 entity, class_1937 level, boolean loadedFromDisk) {
        this.entity = entity;
        this.level = level;
        this.loadedFromDisk = loadedFromDisk;
    }

    public class_1297 getEntity() {
        return entity;
    }

    public class_1937 getLevel() {
        return level;
    }

    public boolean loadedFromDisk() {
        return loadedFromDisk;
    }
}

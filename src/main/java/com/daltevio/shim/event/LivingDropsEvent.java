/*
 * Describes a living entity's death drops together with the damage source. It exposes the very
 * collection it was given, so handlers act on that collection directly.
 */
package com.daltevio.shim.event;

import java.util.Collection;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1542;

/** Stand-in for NeoForge's LivingDropsEvent. */
public class LivingDropsEvent extends LivingEntityEvent {

    private final class_1282 source;
    private final Collection<class_1542> drops;

    public LivingDropsEvent(class_1309 entity, class_1282 source, Collection<class_1542> drops) {
        super(entity);
        this.source = source;
        this.drops = drops;
    }

    public class_1282 getSource() {
        return source;
    }

    public Collection<class_1542> getDrops() {
        return drops;
    }
}

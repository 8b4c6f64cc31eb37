/*
 * Posted with the damage left after armor and magic absorption; the amount handlers leave is what
 * the entity loses.
 */
package com.daltevio.shim.event;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/** Stand-in for NeoForge's LivingDamageEvent. */
public class LivingDamageEvent extends LivingEntityEvent {

    private final class_1282 source;
    private float amount;

    public LivingDamageEvent(class_1309 entity, class_1282 source, float amount) {
        super(entity);
        this.source = source;
        this.amount = amount;
    }

    public class_1282 getSource() {
        return source;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}

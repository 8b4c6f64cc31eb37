/*
 * Posted when a living entity heals; the amount handlers leave is what heal applies.
 */
package com.daltevio.shim.event;

import net.minecraft.class_1309;

/** Stand-in for NeoForge's LivingHealEvent. */
public class LivingHealEvent extends LivingEntityEvent {

    private float amount;

    public LivingHealEvent(class_1309 entity, float amount) {
        super(entity);
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}

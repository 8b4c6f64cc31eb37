/*
 * Base of every shim event: a canceled flag that handlers set and EventBus reads to skip the
 * handlers that do not receive canceled events.
 */
package com.daltevio.shim.event;

/** Stand-in for NeoForge's Event. */
public abstract class Event {

    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}

/*
 * Five priority levels, which EventBus compares by ordinal.
 */
package com.daltevio.shim;

/** Declaration order defines dispatch order, so HIGHEST must stay first. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}

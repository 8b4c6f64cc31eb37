/*
 * Names the two runtime sides as enum constants.
 */
package com.daltevio.shim;

/** Stand-in for NeoForge's Dist. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}

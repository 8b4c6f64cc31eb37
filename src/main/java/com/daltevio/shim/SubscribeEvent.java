/*
 * Marks a static one-parameter method as an event handler. EventBus.register reads it: priority
 * sets the dispatch order, and receiveCanceled lets the method see events an earlier handler
 * canceled.
 */
package com.daltevio.shim;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for NeoForge's SubscribeEvent. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {

    EventPriority priority() default EventPriority.NORMAL;

    boolean receiveCanceled() default false;
}

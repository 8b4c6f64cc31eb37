/*
 * Names the mod a handler class belongs to. DalteVio and SoulsClient register the annotated
 * classes on EventBus themselves, so the annotation only documents the mod id and the sides.
 */
package com.daltevio.shim;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for NeoForge's Mod annotation. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {

    String value() default "daltevio";

    /** Marks a class whose static handlers are subscribed to EventBus. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {

        String modid();

        Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
    }
}

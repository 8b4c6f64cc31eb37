/*
 * Declares one shared key binding for releasing Echo Plating, named by translation key and
 * category.
 */
package com.daltevio.client;

import net.minecraft.class_304;

/**
 * Holds the Echo Plating release key binding.
 */
public final class EchoKeyEvents {

    public static final class_304 RELEASE_KEY = new class_304("key.daltevio.echo_release",
            86, "key.categories.daltevio");

    private EchoKeyEvents() {}
}

/*
 * Opens the display-wall menu on the client by handing a new DisplayMenuScreen for the given
 * position, kind and wall section to the game client.
 */
package com.daltevio.client;

import com.daltevio.DisplayKind;

import net.minecraft.class_2338;
import net.minecraft.class_310;

/**
 * Client-side display-wall interaction - opening the management menu.
 */
public final class DisplayMenuClient {

    private DisplayMenuClient() {}

    public static void open(class_2338 pos, DisplayKind kind, int section) {
        class_310.method_1551().method_1507(new DisplayMenuScreen(pos, kind, section));
    }
}

/*
 * Carries out a client's take-slot or select-preset request on the display at the given position,
 * once the position and the player's distance have been checked.
 */
package com.daltevio;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Server-side handling of a {@link DisplayActionPayload}: takes the item in a clicked
 * slot into the player's inventory (action 0), or selects a preset (action 1).
 */
public final class DisplayMenu {

    private DisplayMenu() {}

    public static void handle(class_3222 player, DisplayActionPayload payload) {
        class_1937 level = player.method_37908();
        // 144 is the square of the 12-block reach, so the comparison uses squared distance.
        if (!level.method_8477(payload.pos()) || player.method_5707(class_243.method_24953(payload.pos())) > 144) return; // 12 blocks
        if (!(level.method_8321(payload.pos()) instanceof DisplayBlockEntity display)) return;
        if (payload.action() == DisplayActionPayload.TAKE) { // take the clicked slot's item
            // removeAt checks the slot value itself and syncs; an empty result means there is
            // nothing to give and no sound plays.
            class_1799 taken = display.removeAt(payload.value());
            if (!taken.method_7960()) {
                player.method_31548().method_7398(taken);
                level.method_8396(null, payload.pos(), class_3417.field_15197, class_3419.field_15248, 0.4F, 1.0F);
            }
        } else if (payload.action() == DisplayActionPayload.PRESET && display.kind().presets() > 1) { // select a preset (multi-preset kinds only)
            // setPreset ignores out-of-range values, and an action other than 0 or 1 does nothing.
            display.setPreset(payload.value());
        }
    }
}

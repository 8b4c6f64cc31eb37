/*
 * One helper that moves a server player to an exact position in a given world, keeping the
 * player's yaw and pitch and adding particles and a sound around the move.
 */
package com.daltevio;

import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Shared teleport mechanics. */
final class Teleports {

    private Teleports() {
    }

    /**
     * Teleports the player to an exact position: portal particles on departure
     * and arrival, teleport sound on arrival.
     */
    static void teleport(class_3222 player, class_3218 destination, class_243 target) {
        // The departure world is captured before the move, so the departure particles appear where
        // the player stood.
        class_3218 from = player.method_51469();
        // Spawns 30 particles centered one block above the feet, spread 0.4, 0.8 and 0.4, with
        // speed 0.2; the arrival uses the same values.
        from.method_14199(class_2398.field_11214,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 30, 0.4, 0.8, 0.4, 0.2);
        player.method_14251(destination, target.field_1352, target.field_1351, target.field_1350,
                player.method_36454(), player.method_36455());
        player.method_38785();
        destination.method_14199(class_2398.field_11214,
                target.field_1352, target.field_1351 + 1.0, target.field_1350, 30, 0.4, 0.8, 0.4, 0.2);
        // The sound has no excluded player, so the teleported player hears it too.
        destination.method_43128(null, target.field_1352, target.field_1351, target.field_1350,
                class_3417.field_14879, class_3419.field_15248, 1f, 1f);
    }
}

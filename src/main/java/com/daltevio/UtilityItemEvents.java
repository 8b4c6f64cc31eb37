/*
 * Two server-player handlers. One stops a running hold-to-use of the Memory Chalk or Hearthstone
 * when real damage lands. The other periodically checks the inventory for an enabled Torch Belt
 * and, when the player's spot is dark and empty, places a torch taken from the inventory there.
 * They share no state and each reads the player, ModItems and SoulsConfig directly.
 */
package com.daltevio;

import com.daltevio.shim.EventPriority;
import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.LivingDamageEvent;
import com.daltevio.shim.event.TickEvent;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Torch Belt auto-placement, and damage interrupting the Memory Chalk and Hearthstone. */
@Mod.EventBusSubscriber(modid = "daltevio")
public final class UtilityItemEvents {

    private UtilityItemEvents() {}

    /** Damage cancels the hold-to-use. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onHurt(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof class_3222 player)) return;
        // Zero or negative damage, or a player who isn't currently using an item, leaves the use
        // running.
        if (event.getAmount() <= 0.0F || !player.method_6115()) return;
        class_1799 held = player.method_6030();
        if (held.method_31574(ModItems.MEMORY_CHALK.get()) || held.method_31574(ModItems.HEARTHSTONE.get())) {
            player.method_6021();
            player.method_7353(class_2561.method_43471("message.daltevio.interrupted"), true);
        }
    }

    /** Torch Belt tick - every half second, if the light at the player is at or below the configured
     *  level and an enabled belt is carried, one torch from the inventory is placed there. */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // The tick counter modulo 10 limits the work to one tick in ten, which is half a second at
        // 20 ticks per second. The config must be loaded before BELT_LIGHT_LEVEL is read.
        if (!(event.player instanceof class_3222 player) || !SoulsConfig.SPEC.isLoaded()
            || player.field_6012 % 10 != 0 || !player.method_5805() || player.method_7325()) return;
        if (!(player.method_37908() instanceof class_3218 level)) return;

        boolean wearingBelt = false;
        int invSize = player.method_31548().method_5439();
        // The search stops at the first stack that is a Torch Belt and switched on; a switched-off
        // belt doesn't end the search.
        for (int i = 0; i < invSize && !wearingBelt; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            wearingBelt = stack.method_31574(ModItems.TORCH_BELT.get()) && TorchBeltItem.isOn(stack);
        }
        if (!wearingBelt) return;

        class_2338 pos = player.method_24515();
        // A light reading equal to the setting still places a torch; for example, light 7 with a
        // setting of 7 passes.
        if (level.method_22339(pos) > SoulsConfig.BELT_LIGHT_LEVEL.get()) return;
        // Only an empty block at the player's position is used, so the torch doesn't replace a
        // block.
        if (!level.method_8320(pos).method_26215()) return;

        // The regular torch kind is tried first, then the second kind, and the first kind found in
        // the inventory is placed.
        for (class_1792 torch : new class_1792[]{class_1802.field_8810, class_1802.field_22001}) {
            var state = torch == class_1802.field_8810 ? class_2246.field_10336.method_9564()
                                             : class_2246.field_22092.method_9564();
            // If the block can't hold this torch state, the whole tick ends here rather than
            // moving on to the second kind.
            if (!state.method_26184(level, pos)) return;
            for (int i = 0; i < invSize; i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (stack.method_31574(torch)) {
                    level.method_8652(pos, state, 3);
                    level.method_8396(null, pos, class_3417.field_14718, class_3419.field_15245, 0.8F, 1.0F);
                    // With the field_7477 ability flag set the stack isn't shrunk, so the torch is
                    // placed without being used up.
                    if (!player.method_31549().field_7477)
                        stack.method_7934(1);
                    // Returning after one placement means at most one torch per check.
                    return;
                }
            }
        }
    }
}

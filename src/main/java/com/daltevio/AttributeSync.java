/*
 * Keeps the gear modules' attribute modifiers on item stacks in sync. set writes or removes one
 * modifier by id and skips the write when nothing would change. refreshArmorBase restores an
 * item's prototype modifiers while keeping the entries in the daltevio namespace on top. A
 * player tick handler runs on ticks where field_6012 % 20 is 7 and calls three modules' sync
 * methods on every non-empty inventory stack.
 */
package com.daltevio;

import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.TickEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/** Shared attribute-modifier plumbing for the gear modules. */
@Mod.EventBusSubscriber(modid = "daltevio")
public final class AttributeSync {

    private AttributeSync() {
    }

    /**
     * Installs, replaces, or removes THE modifier with the given id on a stack. An existing
     * modifier with the same id is replaced when its amount changed, and exact-match calls
     * are no-ops (no component churn on steady state).
     */
    public static void set(class_1799 stack, class_6880<class_1320> attribute, class_2960 id,
                           double bonus, class_9274 slotGroup) {
        // Reads the current modifier component, with class_9285.field_49326 as the default.
        class_9285 current = stack.method_57825(class_9334.field_49636, class_9285.field_49326);
        List<class_9285.class_9287> kept = new ArrayList<>();
        double previous = 0.0;
        boolean found = false;
        // Every entry with this id is left out of kept, and the last one's amount is remembered,
        // so duplicates collapse into at most one entry.
        for (class_9285.class_9287 entry : current.comp_2393()) {
            if (entry.comp_2396().comp_2447().equals(id)) {
                found = true;
                previous = entry.comp_2396().comp_2449();
            } else {
                kept.add(entry);
            }
        }
        // A bonus of zero or below means removal. If an entry was found, the rewrite below simply
        // omits it.
        if (bonus <= 0) {
            if (!found) return; // nothing installed, nothing to remove
        } else {
            // A tolerance of 1e-9 keeps floating-point noise from rewriting an unchanged modifier.
            if (found && Math.abs(previous - bonus) < 1.0E-9) return; // steady state
            kept.add(new class_9285.class_9287(attribute,
                    new class_1322(id, bonus, class_1322.class_1323.field_6328), slotGroup));
        }
        // The rebuilt list is written together with the current component's comp_2394 value.
        stack.method_57379(class_9334.field_49636, new class_9285(kept, current.comp_2394()));
    }

    /**
     * Rebuilds the item's base attribute modifiers from its prototype, keeping ours on top,
     * but only when the current base differs from the prototype.
     */
    public static void refreshArmorBase(class_1799 stack) {
        class_9285 current = stack.method_57824(class_9334.field_49636);
        if (current == null) return;
        class_9285 prototype = stack.method_7909().method_57347()
                .method_57830(class_9334.field_49636, class_9285.field_49326);
        List<class_9285.class_9287> base = new ArrayList<>();
        List<class_9285.class_9287> ours = new ArrayList<>();
        for (class_9285.class_9287 entry : current.comp_2393()) {
            // Entries whose id is in the daltevio namespace are ours, and everything else is
            // treated as base.
            if (entry.comp_2396().comp_2447().method_12836().equals("daltevio")) ours.add(entry);
            else base.add(entry);
        }
        // List equality is order-sensitive, so a reordered base also triggers a rebuild.
        if (base.equals(prototype.comp_2393())) return; // nothing to refresh
        // Prototype entries come first, followed by ours.
        List<class_9285.class_9287> rebuilt = new ArrayList<>(prototype.comp_2393());
        rebuilt.addAll(ours);
        stack.method_57379(class_9334.field_49636, new class_9285(rebuilt, current.comp_2394()));
    }

    /** Once a second, resyncs the gear modules' modifiers on every inventory item. */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Running only when field_6012 % 20 is 7 puts this once-a-second sync on a different tick
        // from the handlers that run at remainder 0.
        if (!(event.player instanceof class_3222 player) || player.field_6012 % 20 != 7) return;
        if (!SoulsConfig.SPEC.isLoaded()) return;
        // Walks every slot index up to method_5439, not only the equipped slots.
        int size = player.method_31548().method_5439();
        for (int slot = 0; slot < size; slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            if (stack.method_7960()) continue;
            SharpeningBladeEvents.sync(stack);
            HonedEdgeEvents.sync(stack);
            TemperedPlatingEvents.sync(stack);
        }
    }
}

/*
 * Holds resource keys for the mod's nineteen enchantments, plus small lookups that read an item
 * stack's enchantment levels. The keys only name registry entries. levelOf scans the stack's
 * enchantment component and matches entries by key, the has* helpers reduce that to yes or no, and
 * all() gathers every key in one list.
 */
package com.daltevio;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public final class ModEnchantments {

    private ModEnchantments() {
    }

    /**
     * Builds a key in the enchantment registry under the daltevio namespace; for example,
     * key("grudge") names daltevio:grudge.
     */
    private static class_5321<class_1887> key(String name) {
        return class_5321.method_29179(
                class_7924.field_41265, class_2960.method_60655("daltevio", name));
    }

    public static final class_5321<class_1887> SHARPENING_BLADE = key("sharpening_blade");
    public static final class_5321<class_1887> TEMPERED_PLATING = key("tempered_plating");
    public static final class_5321<class_1887> HONED_EDGE = key("honed_edge");

    public static final class_5321<class_1887> SOUL_LEECH = key("soul_leech");
    public static final class_5321<class_1887> VITAL_MENDING = key("vital_mending");
    public static final class_5321<class_1887> INCURABLE_WOUNDS = key("incurable_wounds");

    public static final class_5321<class_1887> SECOND_WIND = key("second_wind");
    public static final class_5321<class_1887> GRUDGE = key("grudge");
    public static final class_5321<class_1887> LAST_BREATH = key("last_breath");
    public static final class_5321<class_1887> SOUL_LEDGER = key("soul_ledger");
    public static final class_5321<class_1887> ECHO_PLATING = key("echo_plating");
    public static final class_5321<class_1887> WEATHERED = key("weathered");
    public static final class_5321<class_1887> DEEP_LUNGS = key("deep_lungs");
    public static final class_5321<class_1887> PROSPECTOR = key("prospector");
    public static final class_5321<class_1887> SEASONED_HANDLE = key("seasoned_handle");
    public static final class_5321<class_1887> HEIRLOOM = key("heirloom");
    public static final class_5321<class_1887> TETHER = key("tether");
    public static final class_5321<class_1887> LODESTONE_SENSE = key("lodestone_sense");
    public static final class_5321<class_1887> NIGHT_VIGIL = key("night_vigil");

    // ── Lookups ───────────────────────────────────────────────────────────

    public static boolean hasSharpeningBlade(class_1799 stack) {
        return has(stack, SHARPENING_BLADE);
    }

    public static boolean hasTemperedPlating(class_1799 stack) {
        return has(stack, TEMPERED_PLATING);
    }

    public static boolean hasHonedEdge(class_1799 stack) {
        return has(stack, HONED_EDGE);
    }

    public static boolean hasSoulLeech(class_1799 stack) {
        return has(stack, SOUL_LEECH);
    }

    public static boolean hasVitalMending(class_1799 stack) {
        return has(stack, VITAL_MENDING);
    }

    public static boolean hasIncurableWounds(class_1799 stack) {
        return has(stack, INCURABLE_WOUNDS);
    }

    /** The level of the given enchantment on the stack (0 if absent). */
    public static int levelOf(class_1799 stack, class_5321<class_1887> key) {
        // A stack without the enchantment component falls back to the empty default, so the loop
        // finds nothing and the method returns 0 rather than failing.
        class_9304 enchantments = stack.method_57825(class_9334.field_49633, class_9304.field_49385);
        for (class_6880<class_1887> holder : enchantments.method_57534()) {
            // Matching is by key, so no registry lookup is needed. The first holder with that key
            // supplies its level; for example, a sword carrying Grudge at level 2 yields 2 for
            // GRUDGE.
            if (holder.method_40225(key)) {
                return enchantments.method_57536(holder);
            }
        }
        return 0;
    }

    private static boolean has(class_1799 stack, class_5321<class_1887> key) {
        // Any positive level counts, so levels 1 and 5 both give true, and a stack without the
        // enchantment gives false.
        return levelOf(stack, key) > 0;
    }

    public static List<class_5321<class_1887>> all() {
        // Returns an immutable list in a fixed order. A key declared above but missing here is
        // left out of anything that iterates this list, so each new key has to be added in both
        // places.
        return List.of(
                SHARPENING_BLADE, TEMPERED_PLATING, HONED_EDGE,
                SOUL_LEECH, VITAL_MENDING, INCURABLE_WOUNDS,
                SECOND_WIND, GRUDGE, LAST_BREATH, SOUL_LEDGER, ECHO_PLATING,
                WEATHERED, DEEP_LUNGS, PROSPECTOR,
                SEASONED_HANDLE, HEIRLOOM, TETHER, LODESTONE_SENSE, NIGHT_VIGIL);
    }
}

/*
 * Provides tier arithmetic for the core items and the anvil logic that installs them. rate, scale,
 * timerFactor and growthFactor turn an enchantment level into multipliers read from SoulsConfig,
 * and canUpgrade limits which level a core of a given tier may replace. handleAnvil is a helper
 * that other systems call with their own callbacks: it resolves the core's tier, checks the
 * target, looks the enchantment up in the world's registry and builds an enchanted copy whose
 * progress a ProgressUpdater adjusts. onAnvilMergeGuard is subscribed to anvil update events and
 * cancels any combination in which both items share a mod enchantment.
 */
package com.daltevio;

import com.daltevio.compat.DeferredItem;
import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.AnvilUpdateEvent;

import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.ToIntFunction;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

/**
 * Tier rules shared by the core-based systems, and the anvil handling for installing cores.
 */
@Mod.EventBusSubscriber(modid = "daltevio")
public final class CoreTiers {

    private CoreTiers() {}

    // === Rates =================================================================================

    /** Rate of a level: 1 up to level 1, then the configured multipliers compounded. */
    public static double rate(int level) {
        // Levels of 0 and below count as level 1, and every level from 3 up returns the same
        // value; multipliers of 2.0 and 1.5 give rates 1, 2, 3, 3.
        if (level <= 1) return 1.0;
        double r = SoulsConfig.TIER2_MULTIPLIER.get();
        if (level == 2) return r;
        return r * SoulsConfig.TIER3_MULTIPLIER.get();
    }

    /** Ratio of the old level's rate to the new level's rate. */
    public static double scale(int oldLevel, int newLevel) {
        // Both levels are clamped to at least 1, so an unenchanted item counts as level 1; with
        // the rates above, scale(0, 3) = 1 / 3 ≈ 0.333 and scale(2, 3) = 2 / 3.
        return rate(Math.max(1, oldLevel)) / rate(Math.max(1, newLevel));
    }

    // === Derived factors =======================================================================

    /** Timer multiplier: divided by the configured divisor once per level above 1. */
    public static double timerFactor(int level) {
        // With a divisor of 2, levels 1, 2 and 3 give 1, 0.5 and 0.25; the exponent is clamped to
        // 0, so level 0 gives 1.
        return 1.0 / Math.pow(SoulsConfig.TIER_TIMER_DIVISOR.get(), Math.max(0, level - 1));
    }

    /** Growth multiplier: the configured factor raised to the number of levels above 1. */
    public static double growthFactor(int level) {
        // With a factor of 1.5, level 3 gives 1.5² = 2.25; unlike rate, this keeps compounding
        // beyond level 3.
        return Math.pow(SoulsConfig.TIER_GROWTH_FACTOR.get(), Math.max(0, level - 1));
    }

    /** Whether a core of the given tier may be applied over the current enchantment level. */
    public static boolean canUpgrade(int currentLevel, int coreTier) {
        // A core either installs onto an unenchanted item or raises the level exactly one step, so
        // tier 3 over level 1 is refused, as is any core at or below the current level, and tiers
        // outside 1–3 never apply.
        return switch (coreTier) {
            case 1 -> currentLevel == 0;
            case 2 -> currentLevel == 0 || currentLevel == 1;
            case 3 -> currentLevel == 0 || currentLevel == 2;
            default -> false;
        };
    }

    /** Which tier a core is (its 1-based position in {@code cores}), 0 if it isn't one. */
    public static int tierOf(class_1799 stack, List<DeferredItem<class_1792>> cores) {
        // The order of cores defines the tiers; the first match wins, so an item listed twice
        // reports its earlier position.
        for (int i = 0; i < cores.size(); i++) {
            if (stack.method_31574(cores.get(i).get())) return i + 1;
        }
        return 0;
    }

    // === Anvil =================================================================================

    /**
     * Installs a core from the right slot onto a single left item: the enchantment is set to the core's
     * tier, progress is updated, a typed name is applied, and the result costs 5 levels and one core.
     */
    public static void handleAnvil(AnvilUpdateEvent event, ToIntFunction<class_1799> coreTierOf,
                                   class_5321<class_1887> key,
                                   BiPredicate<class_1799, class_1799> validTarget,
                                   ProgressUpdater progress) {
        class_1799 left = event.getLeft();
        class_1799 right = event.getRight();

        // The checks run from cheapest to costliest, and any failure returns without setting an
        // output, leaving the event unchanged.
        int tier = coreTierOf.applyAsInt(right);
        if (tier == 0) return;
        // Only a single, non-empty left item is accepted, so a stacked target produces no result.
        if (left.method_7960() || left.method_7947() != 1) return;
        if (!validTarget.test(left, right)) return;

        int current = ModEnchantments.levelOf(left, key);
        if (!canUpgrade(current, tier)) return;

        // The enchantment is resolved through the player's world registry; if the key is not
        // registered there, nothing is offered.
        class_6880<class_1887> holder = event.getPlayer().method_37908().method_30349()
            .method_30530(class_7924.field_41265)
            .method_40264(key).orElse(null);
        if (holder == null) return;

        // The changes below go onto a copy, so the stack in the left slot is not modified.
        class_1799 out = left.method_7972();
        // Sets the level directly to the core's tier instead of adding to it, so the upgraded item
        // always ends at the core's tier.
        class_1890.method_57531(out, m -> m.method_57547(holder, tier));
        // Progress is updated after the level is set and receives the level before the upgrade (0
        // for a fresh item) and the new tier.
        progress.update(out, current, tier);

        // A null or blank typed name leaves the copy's existing name in place.
        String name = event.getName();
        if (name != null && !name.isBlank()) {
            out.method_57379(class_9334.field_49631,
                class_2561.method_43470(name));
        }

        event.setOutput(out);
        // The result costs 5 levels, and a material cost of 1 takes a single core from the right
        // slot even when more are stacked there.
        event.setCost(5);
        event.setMaterialCost(1);
    }

    /** Updates the output's progress after an upgrade from {@code oldLevel} to {@code newLevel}. */
    @FunctionalInterface
    public interface ProgressUpdater {
        /**
         * Receives the already-enchanted copy; because the method returns nothing, changes must be
         * made on out itself.
         */
        void update(class_1799 out, int oldLevel, int newLevel);
    }

    // === Merge guard ===========================================================================

    /** Cancels anvil combinations where both items carry the same mod enchantment. */
    @SubscribeEvent
    public static void onAnvilMergeGuard(AnvilUpdateEvent event) {
        class_1799 left = event.getLeft();
        class_1799 right = event.getRight();
        // An empty slot on either side cannot conflict, so such events are left alone.
        if (left.method_7960() || right.method_7960()) return;
        for (var key : ModEnchantments.all()) {
            // One shared enchantment at any level on both sides cancels the whole combination, and
            // the loop stops at the first match; installing a core is not blocked unless the core
            // itself carries the same enchantment.
            if (ModEnchantments.levelOf(left, key) > 0 && ModEnchantments.levelOf(right, key) > 0) {
                event.setCanceled(true);
                return;
            }
        }
    }
}

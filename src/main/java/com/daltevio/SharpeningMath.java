/*
 * Turns a SharpeningState's step counters into bonuses, using caps and step counts computed from
 * config and the stack's live enchantment level on each call to of. For melee weapons each cap is
 * the configured total minus the attribute's default value and the weapon's own flat modifiers,
 * floored at zero. For ranged weapons damage has its own cap, speed is closed, and the reach
 * headroom feeds flight speed. SharpeningState.advance reads the step limits, while the bonus
 * methods multiply steps by the per-step config and rate, capped at the maximum.
 */
package com.daltevio;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/**
 * Every rung of the cycle and its size, derived from config on demand.
 *
 * <p>Nothing here is stored. The state only holds "how far", and this answers "which rung is that
 * and how big is it".
 */
public record SharpeningMath(
        double maxDamageBonus,
        double maxSpeedBonus,
        /** Blocks added by the reach bar; for ranged weapons this becomes the flight speed cap. */
        double maxReachBonus,
        int damageStepsPerCycle,
        int speedStepsMax,
        int reachStepsMax,
        /** The core tier's multiplier. */
        double rate
) {

    /** Items that fire projectiles, such as bows and crossbows. */
    public static boolean isRanged(class_1799 stack) {
        return stack.method_7909() instanceof class_1811;
    }

    /** Built from the enchantment level that is live on the stack, never from a stored copy of it. */
    public static SharpeningMath of(class_1799 stack) {
        int level = ModEnchantments.levelOf(stack, ModEnchantments.SHARPENING_BLADE);
        // A level of 0 or below uses level 1's rate, so a stack without the enchantment still gets
        // usable numbers.
        double rate = CoreTiers.rate(Math.max(1, level));

        if (isRanged(stack)) {
            double maxBonus = SoulsConfig.MAX_RANGED_BONUS_DAMAGE.get();
            // The flight-speed cap has no config of its own; it is derived from the reach cap.
            double maxReachRuns = Math.max(0.0, SoulsConfig.MAX_REACH.get() - playerBase(class_5134.field_47759));
            // With the speed cap and speedStepsMax both 0, advance gives every completed cycle to
            // reach. Only the attribute's default is subtracted from the reach cap here, not the
            // weapon's modifiers.
            return new SharpeningMath(
                    maxBonus,
                    0.0,
                    maxReachRuns,
                    (int) Math.max(1, stepsFor(maxBonus, SoulsConfig.DAMAGE_PER_KILL.get() * rate)),
                    0,
                    (int) stepsFor(maxReachRuns, SoulsConfig.REACH_PER_CYCLE.get() * rate),
                    rate
            );
        }

        // The caps are totals, so the player's base and the weapon's own modifiers are subtracted.
        double maxDamageRuns = Math.max(0.0, SoulsConfig.MAX_DAMAGE.get()
                - playerBase(class_5134.field_23721)
                - weaponBase(stack, class_5134.field_23721));
        // Same arithmetic as damage: a total of 4.0 with a default of 4.0 and a weapon modifier of
        // -2.4 leaves 2.4 of headroom.
        double maxSpeedRuns = Math.max(0.0, SoulsConfig.MAX_ATTACK_SPEED.get()
                - playerBase(class_5134.field_23723)
                - weaponBase(stack, class_5134.field_23723));
        double maxReachRuns = Math.max(0.0, SoulsConfig.MAX_REACH.get()
                - playerBase(class_5134.field_47759)
                - weaponBase(stack, class_5134.field_47759));

        return new SharpeningMath(
                maxDamageRuns,
                maxSpeedRuns,
                maxReachRuns,
                // Rounded up so a run whose maximum is not an exact multiple of its step still
                // lands on its maximum instead of stalling one short of it.
                (int) Math.max(1, stepsFor(maxDamageRuns, SoulsConfig.DAMAGE_PER_KILL.get() * rate)),
                (int) stepsFor(maxSpeedRuns, SoulsConfig.SPEED_PER_CYCLE.get() * rate),
                (int) stepsFor(maxReachRuns, SoulsConfig.REACH_PER_CYCLE.get() * rate),
                rate
        );
    }

    /**
     * How many steps of {@code stepBonus} reach {@code maxBonus}, rounded up, or zero when there
     * is nothing to reach.
     */
    private static long stepsFor(double maxBonus, double stepBonus) {
        if (maxBonus <= 0.0) {
            return 0L;
        }
        // For example, 5 / 1.5 = 3.33 gives 4 steps, while 3 / 1.5 = 2.0 stays 2 because the
        // epsilon keeps a rounding error just above 2 from going up to 3. A step of 0 gives
        // infinity, which the clamp holds at Integer.MAX_VALUE so the int casts in of() cannot
        // overflow.
        return Math.min((long) Integer.MAX_VALUE, (long) Math.ceil(maxBonus / stepBonus - 1e-9));
    }

    private static double playerBase(class_6880<class_1320> attribute) {
        // Uses the attribute's default value rather than any player's current value, so the caps
        // do not depend on who holds the weapon.
        return attribute.comp_349().method_6169();
    }

    /**
     * The weapon's own flat modifiers for the attribute in the slot the bonus rows use, ignoring
     * this mod's rows.
     */
    public static double weaponBase(class_1799 stack, class_6880<class_1320> attribute) {
        double base = 0.0;
        // A stack without the modifiers component reads as the empty default, giving 0.
        class_9285 modifiers = stack.method_57825(class_9334.field_49636, class_9285.field_49326);
        for (class_9285.class_9287 entry : modifiers.comp_2393()) {
            // Skipping this mod's own rows keeps the bonuses that sync writes from shrinking the
            // headroom they are computed from.
            if (entry.comp_2396().comp_2447().method_12836().equals("daltevio")) {
                continue;
            }
            if (entry.comp_2395().equals(attribute)
                    && entry.comp_2397() == class_9274.field_49217
                    && entry.comp_2396().comp_2450() == class_1322.class_1323.field_6328) {
                base += entry.comp_2396().comp_2449();
            }
        }
        return base;
    }

    public double damageBonus(SharpeningState state) {
        // advance resets damageSteps to 0 after each cycle, so until the blade is maxed this bonus
        // climbs within a cycle and then falls back. For example, 3 steps × 0.5 × rate 1.2 gives
        // 1.8.
        return state.maxed() ? maxDamageBonus
                : Math.min(maxDamageBonus, state.damageSteps() * SoulsConfig.DAMAGE_PER_KILL.get() * rate);
    }

    public double speedBonus(SharpeningState state) {
        // When speedStepsMax is 0, because there is no headroom or the weapon is ranged, this
        // returns the cap at once, and that cap is then 0.
        if (state.maxed() || state.speedSteps() >= speedStepsMax) {
            return maxSpeedBonus;
        }
        return Math.min(maxSpeedBonus, state.speedSteps() * SoulsConfig.SPEED_PER_CYCLE.get() * rate);
    }

    /**
     * The reach bonus earned so far, capped at {@link #maxReachBonus}; the whole cap once maxed
     * or once the reach run is full.
     */
    public double reachBonus(SharpeningState state) {
        if (state.maxed() || state.reachSteps() >= reachStepsMax) {
            return maxReachBonus;
        }
        return Math.min(maxReachBonus, state.reachSteps() * SoulsConfig.REACH_PER_CYCLE.get() * rate);
    }

    /**
     * How much faster a projectile flies: the reach bonus turned into a velocity multiplier.
     */
    public double projectileSpeedMultiplier(SharpeningState state) {
        // For example, a reach bonus of 2.0 at 0.1 per block gives a multiplier of 1.2.
        return 1.0 + reachBonus(state) * SoulsConfig.RANGED_VELOCITY_PER_REACH.get();
    }
}

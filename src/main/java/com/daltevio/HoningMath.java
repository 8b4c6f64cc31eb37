/*
 * Derives a tool's Honed Edge numbers from config values, its Honed Edge level and its mining
 * speed, packed into an immutable record. HonedEdgeEvents builds one on each counted break,
 * HoningState.advance reads its cycle sizes from it, and speedBonus and durabilityBonus turn a
 * state back into bonus amounts.
 */
package com.daltevio;

import net.minecraft.class_1799;
import net.minecraft.class_5134;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

/**
 * The one place where Honed Edge turns a core level and the held tool into its numbers:
 * the speed bonus still available to the tool, how many blocks make up one cycle, and how
 * much durability each cycle grants up to {@link SoulsConfig#MAX_DURABILITY_BONUS}.
 * Higher core levels scale the per-block and per-cycle values by {@code rate}.
 */
public record HoningMath(double maxSpeedBonus, int miningStepsPerCycle, int durabilityStepsMax,
                         int durabilityPerCycle, double rate) {

    /**
     * Snapshot for a tool at its current Honed Edge level.
     *
     * <p>The speed bonus is whatever is left between the tool's own mining speed and the
     * max-speed cap; the cycle is the number of blocks needed to earn it in
     * {@link SoulsConfig#MINING_SPEED_PER_BLOCK} units.
     */
    public static HoningMath of(final class_1799 stack) {
        // A stack without the enchantment is treated as level 1 for the rate, through the max(1,
        // ...).
        final double rate = CoreTiers.rate(Math.max(1, ModEnchantments.levelOf(stack, ModEnchantments.HONED_EDGE)));

        // Max speed bonus: dial the tool's effective mining speed up to the cap.
        final double toolSpeed = toolSpeed(stack) + SharpeningMath.weaponBase(stack, class_5134.field_51581);
        // Example: a cap of 12.0 with an effective speed of 8.0 leaves 4.0; a tool already at or
        // above the cap gets 0.0.
        final double maxSpeedBonus = Math.max(0.0, SoulsConfig.MAX_MINING_SPEED.get() - toolSpeed);

        // Cycles needed to fill the max-durability cap at perCycle grain.
        final int perCycle = (int) Math.max(1, Math.round(SoulsConfig.DURABILITY_PER_CYCLE.get() * rate));
        final int maxDur = SoulsConfig.MAX_DURABILITY_BONUS.get();
        // Ceiling division: a cap of 100 with perCycle 30 gives (100 + 29) / 30 = 4 steps, and
        // durabilityBonus clamps 4 * 30 = 120 back to 100.
        final int durSteps = (maxDur + perCycle - 1) / perCycle;

        final double perBlock = SoulsConfig.MINING_SPEED_PER_BLOCK.get() * rate;
        final long speedSteps = stepsFor(maxSpeedBonus, perBlock);
        // The cycle is at least one block, so a tool with no speed left to gain closes a cycle,
        // and earns durability, on every counted block.
        final int speedCycle = (int) Math.max(1, speedSteps);

        return new HoningMath(maxSpeedBonus, speedCycle, durSteps, perCycle, rate);
    }

    /**
     * Whole steps of {@code perBlock} needed to reach {@code maxSpeedBonus}, rounded up and
     * capped at {@link Integer#MAX_VALUE}. Returns 0 when there is nothing left to dial up.
     */
    private static long stepsFor(final double maxSpeedBonus, final double perBlock) {
        if (maxSpeedBonus <= 0.0) return 0;
        // The 1e-9 tolerance stops float error from adding a step when the ratio is whole, while
        // 1.0 / 0.3 = 3.33 still rounds up to 4; the cap keeps the later int cast in range.
        return Math.min((long) Integer.MAX_VALUE,
                (long) Math.ceil(maxSpeedBonus / perBlock - 1e-9));
    }

    /** The dominant mining speed of a stack ({@code 1.0} when it is not a tool). */
    public static double toolSpeed(class_1799 stack) {
        // Stacks without a tool component count as speed 1.0.
        final class_9424 tool = stack.method_57824(class_9334.field_50077);
        if (tool == null) return 1.0;
        // Starts from the default speed and keeps the fastest rule speed; rules without a speed
        // are skipped.
        double best = tool.comp_2499();
        for (final class_9424.class_9425 rule : tool.comp_2498()) {
            if (rule.comp_2502().isPresent()) best = Math.max(best, rule.comp_2502().get());
        }
        return best;
    }

    /**
     * The mining-speed bonus earned so far: the full bonus once maxed, otherwise
     * MINING_SPEED_PER_BLOCK times the rate per mining step, capped at the full bonus.
     */
    public double speedBonus(HoningState s) {
        // A maxed state earns the full bonus whatever its mining step count.
        if (s.maxed()) return maxSpeedBonus;
        // Example: 6 steps at 0.5 per block and rate 1.0 give 3.0, capped at maxSpeedBonus.
        return Math.min(maxSpeedBonus, s.miningSteps() * SoulsConfig.MINING_SPEED_PER_BLOCK.get() * rate);
    }

    /**
     * Flat durability added after {@code cycles} cycles, capped at
     * {@link SoulsConfig#MAX_DURABILITY_BONUS}.
     */
    public int durabilityBonus(int cycles) {
        // The product is taken in long so a large cycle count cannot overflow before the clamp.
        final long raw = (long) cycles * durabilityPerCycle;
        return (int) Math.min(raw, SoulsConfig.MAX_DURABILITY_BONUS.get());
    }
}

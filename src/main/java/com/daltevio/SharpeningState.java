/*
 * Immutable per-item progress of a Sharpening Blade. CODEC saves it with every field optional, so
 * missing fields read as START's values; STREAM_CODEC carries the same five fields over the
 * network. advance, rescaled, keepingCycle and withMessagesLeft each return a new instance, and
 * the limits advance checks come from a SharpeningMath the caller builds.
 */
package com.daltevio;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Where a Sharpening Blade is in its cycle, stored on the item.
 *
 * <p>Each kill adds a damage step. Once a cycle of damage steps is complete, the damage counter
 * starts over and speed or reach gains a step, taking turns while both are open. When speed and
 * reach are both full the blade is maxed.
 */
public record SharpeningState(
        int damageSteps,
        int speedSteps,
        int reachSteps,
        boolean maxed,
        int messagesLeft
) {

    /**
     * All counters zero, not maxed and no messages. It is stored on a fresh enchant and used when
     * the component is absent.
     */
    public static final SharpeningState START = new SharpeningState(0, 0, 0, false, 0);

    public static final Codec<SharpeningState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("damage_steps", 0).forGetter(SharpeningState::damageSteps),
            Codec.INT.optionalFieldOf("speed_steps", 0).forGetter(SharpeningState::speedSteps),
            Codec.INT.optionalFieldOf("reach_steps", 0).forGetter(SharpeningState::reachSteps),
            Codec.BOOL.optionalFieldOf("maxed", false).forGetter(SharpeningState::maxed),
            Codec.INT.optionalFieldOf("messages_left", 0).forGetter(SharpeningState::messagesLeft)
    ).apply(instance, SharpeningState::new));

    public static final class_9139<ByteBuf, SharpeningState> STREAM_CODEC = class_9139.method_56906(
            class_9135.field_48550, SharpeningState::damageSteps,
            class_9135.field_48550, SharpeningState::speedSteps,
            class_9135.field_48550, SharpeningState::reachSteps,
            class_9135.field_48547, SharpeningState::maxed,
            class_9135.field_48550, SharpeningState::messagesLeft,
            SharpeningState::new
    );

    /**
     * Credits one kill. Callers skip states that are already maxed.
     */
    public SharpeningState advance(SharpeningMath math, int maxedMessages) {
        int damage = damageSteps + 1;
        // With 4 steps per cycle, kills one to three just count up, and the fourth completes the
        // cycle and resets damage to 0.
        if (damage < math.damageStepsPerCycle()) {
            return new SharpeningState(damage, speedSteps, reachSteps, false, 0);
        }
        // Speed and reach take turns; once one of them is full the other takes every step.
        int speed = speedSteps;
        int reach = reachSteps;
        boolean speedOpen = speed < math.speedStepsMax();
        boolean reachOpen = reach < math.reachStepsMax();
        // An even total prefers speed and an odd total prefers reach: from zero the order is
        // speed, reach, speed, reach while both are open.
        boolean preferSpeed = (speed + reach) % 2 == 0;
        if (speedOpen && (preferSpeed || !reachOpen)) {
            speed++;
        } else if (reachOpen) {
            reach++;
        }

        // When both limits are 0, the first completed cycle maxes the blade. Maxing zeroes all
        // counters and sets the maxed-message count.
        if (speed >= math.speedStepsMax() && reach >= math.reachStepsMax()) {
            return new SharpeningState(0, 0, 0, true, maxedMessages);
        }
        return new SharpeningState(0, speed, reach, false, 0);
    }

    public SharpeningState withMessagesLeft(int messagesLeft) {
        return new SharpeningState(damageSteps, speedSteps, reachSteps, maxed, messagesLeft);
    }

    /**
     * Scales the counters after the enchantment level changed.
     *
     * <p>Each counter is multiplied by {@code factor} and floored, so rescaling never grants steps
     * that were not earned.
     */
    public SharpeningState rescaled(double factor) {
        if (maxed) {
            // A maxed blade stays maxed.
            return this;
        }
        return new SharpeningState(
                shrink(damageSteps, factor),
                shrink(speedSteps, factor),
                shrink(reachSteps, factor),
                false,
                0
        );
    }

    /**
     * For example, 3 steps × 0.5 = 1.5 floors to 1, and 3 × (1/3) may compute just under 1, which
     * the epsilon lifts back to 1.
     */
    private static int shrink(int steps, double factor) {
        // The epsilon keeps exact multiples from losing a step to floating-point error.
        return (int) Math.floor(steps * factor + 1e-9);
    }

    /**
     * Cuts the damage run to the kept share of it, leaving speed and reach where they are.
     *
     * <p>Floored, like {@link #rescaled}.
     */
    public SharpeningState keepingCycle(double keptFraction) {
        if (maxed) {
            return this;
        }
        // For example, 5 damage steps with 0.5 kept leave 2, and messagesLeft goes back to 0.
        return new SharpeningState(
                (int) Math.floor(damageSteps * keptFraction),
                speedSteps,
                reachSteps,
                false,
                0
        );
    }
}

/*
 * Immutable progress record stored as a data component on plated armor. CODEC handles saved data
 * and STREAM_CODEC handles network sync. absorbDamage turns damage into whole steps and runs
 * stepOnce once per step, with cycle sizes taken from a TemperingMath. rescaled and keepingCycle
 * shrink progress for anvil upgrades and death penalties. Every transition returns a new instance.
 */
package com.daltevio;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Damage-taken progression for {@code daltevio:tempered_plating}.
 *
 * <p>Damage fills a buffer; each full step advances the Armor counter. A
 * completed Armor cycle banks one Toughness step; once Toughness is full,
 * completed cycles bank Knockback steps until the last one marks the state
 * as maxed.
 */
public record TemperingState(int armorSteps,
                             int toughnessSteps,
                             int knockbackSteps,
                             double damageBuffer,
                             boolean maxed,
                             int messagesLeft) {
    /**
     * All counters are zero, and the state is not maxed and has no pending messages.
     */
    public static final TemperingState START = new TemperingState(0, 0, 0, 0.0, false, 0);

    /**
     * Every field is optional and defaults to START's value, so an empty map decodes to START.
     */
    public static final Codec<TemperingState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("armor_steps", 0).forGetter(TemperingState::armorSteps),
            Codec.INT.optionalFieldOf("toughness_steps", 0).forGetter(TemperingState::toughnessSteps),
            Codec.INT.optionalFieldOf("knockback_steps", 0).forGetter(TemperingState::knockbackSteps),
            Codec.DOUBLE.optionalFieldOf("damage_buffer", 0.0).forGetter(TemperingState::damageBuffer),
            Codec.BOOL.optionalFieldOf("maxed", false).forGetter(TemperingState::maxed),
            Codec.INT.optionalFieldOf("messages_left", 0).forGetter(TemperingState::messagesLeft)
    ).apply(instance, TemperingState::new));

    /**
     * The field order here defines the wire layout, and encoding and decoding follow it alike.
     */
    public static final class_9139<ByteBuf, TemperingState> STREAM_CODEC = class_9139.method_58025(
            class_9135.field_48550, TemperingState::armorSteps,
            class_9135.field_48550, TemperingState::toughnessSteps,
            class_9135.field_48550, TemperingState::knockbackSteps,
            class_9135.field_48553, TemperingState::damageBuffer,
            class_9135.field_48547, TemperingState::maxed,
            class_9135.field_48550, TemperingState::messagesLeft,
            TemperingState::new);

    /**
     * Example: a buffer of 3, damage 20 and a step of 10 make 23, which yields 2 steps with 3 left
     * in the buffer.
     */
    public TemperingState absorbDamage(double damage, double damagePerStep, TemperingMath math, int maxedMessages) {
        if (maxed || damage <= 0.0) {
            return this;
        }

        double buffer = damageBuffer + damage;
        long steps = (long) Math.floor(buffer / damagePerStep);
        buffer -= steps * damagePerStep;

        // The working copy carries the leftover buffer with maxed false and messagesLeft 0, and
        // each stepOnce passes the buffer on.
        TemperingState state = new TemperingState(armorSteps, toughnessSteps, knockbackSteps, buffer, false, 0);
        // The loop stops as soon as a step maxes the state, so any remaining steps and the
        // leftover buffer are dropped, because maxing clears the buffer.
        for (long i = 0; i < steps && !state.maxed; ++i) {
            state = state.stepOnce(math, maxedMessages);
        }
        return state;
    }

    /**
     * One step of progress: Armor climbs until its cycle completes, a completed
     * cycle banks a Toughness step, and once Toughness is full it banks a
     * Knockback step; the last Knockback step marks the state as maxed.
     */
    private TemperingState stepOnce(TemperingMath math, int maxedMessages) {
        // Example with 3 armor steps per cycle, 2 toughness max and 1 knockback max: armor goes 1,
        // 2, then wraps to 0 while toughness becomes 1. Another three steps make toughness 2, and
        // the third cycle after that maxes the state, for 9 steps in all.
        int armorNext = armorSteps + 1;
        // armorSteps never reaches armorStepsPerCycle; the step that would reach it wraps the
        // counter to 0 below.
        if (armorNext < math.armorStepsPerCycle()) {
            return new TemperingState(armorNext, toughnessSteps, knockbackSteps, damageBuffer, false, 0);
        }

        if (toughnessSteps < math.toughnessStepsMax()) {
            return new TemperingState(0, toughnessSteps + 1, knockbackSteps, damageBuffer, false, 0);
        }

        int knockbackNext = knockbackSteps + 1;
        // When knockbackStepsMax is 0 or 1, the first knockback cycle maxes the state at once.
        if (knockbackNext >= math.knockbackStepsMax()) {
            // Maxing clears every counter and the buffer and seeds messagesLeft with
            // maxedMessages; the bonuses then come from TemperingMath's caps.
            return new TemperingState(0, 0, 0, 0.0, true, maxedMessages);
        }
        // Toughness stays at its maximum while knockback climbs.
        return new TemperingState(0, toughnessSteps, knockbackNext, damageBuffer, false, 0);
    }

    /**
     * Changes only the message count, leaving progress and the maxed flag as they are.
     */
    public TemperingState withMessagesLeft(int left) {
        return new TemperingState(armorSteps, toughnessSteps, knockbackSteps, damageBuffer, maxed, left);
    }

    /**
     * Scale every tally by {@code factor} (floor). A maxed state is kept as is.
     */
    public TemperingState rescaled(double factor) {
        if (maxed) return this;
        return new TemperingState(
                shrink(armorSteps, factor),
                shrink(toughnessSteps, factor),
                shrink(knockbackSteps, factor),
                damageBuffer, false, 0);
    }

    private static int shrink(int steps, double factor) {
        // Example: 7 steps with factor 0.5 give floor(3.5) = 3. The epsilon lifts products that
        // float arithmetic leaves just under a whole number.
        return (int) Math.floor(steps * factor + 1.0e-9);
    }

    /**
     * Death penalty: keeps the given share of the Armor counter and clears the
     * damage buffer; Toughness and Knockback steps survive. A maxed state is kept.
     */
    public TemperingState keepingCycle(double keep) {
        // Example: keep 0.75 with 5 armor steps gives floor(3.75) = 3.
        if (maxed) return this;
        return new TemperingState((int) Math.floor(armorSteps * keep),
                toughnessSteps, knockbackSteps, 0.0, false, 0);
    }
}

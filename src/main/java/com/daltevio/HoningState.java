/*
 * Immutable Honed Edge progress stored on a tool as a data component, with a codec for saved data
 * and a stream codec for network sync. Every transition returns a new instance: advance for each
 * counted block, withMessagesLeft for the maxed-message countdown, and rescaled and keepingCycle
 * for level changes.
 */
package com.daltevio;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Honed Edge progress of a tool.
 *
 * @param miningSteps     Blocks mined in the current cycle.
 * @param durabilitySteps The number of durability steps earned so far.
 * @param maxed           Whether the durability cap has been reached.
 * @param messagesLeft    How many 'already maxed' breaks are still worth reporting.
 */
public record HoningState(int miningSteps, int durabilitySteps, boolean maxed, int messagesLeft) {

    /**
     * Zero steps, not maxed and no messages; the default for tools without stored progress.
     */
    public static final HoningState START = new HoningState(0, 0, false, 0);

    /**
     * Each field is optional with a zero or false default, so data missing some fields still
     * decodes.
     */
    public static final Codec<HoningState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("mining_steps", 0).forGetter(HoningState::miningSteps),
            Codec.INT.optionalFieldOf("durability_steps", 0).forGetter(HoningState::durabilitySteps),
            Codec.BOOL.optionalFieldOf("maxed", false).forGetter(HoningState::maxed),
            Codec.INT.optionalFieldOf("messages_left", 0).forGetter(HoningState::messagesLeft)
    ).apply(instance, HoningState::new));

    /**
     * Field order here must match the record constructor, which rebuilds the state from the
     * decoded values.
     */
    public static final class_9139<ByteBuf, HoningState> STREAM_CODEC = class_9139.method_56905(
            class_9135.field_48550, HoningState::miningSteps,
            class_9135.field_48550, HoningState::durabilitySteps,
            class_9135.field_48547, HoningState::maxed,
            class_9135.field_48550, HoningState::messagesLeft,
            HoningState::new
    );

    /** Records one more block, advancing durability when this one closes a cycle, and marks the state maxed once the durability cap is reached. */
    public HoningState advance(HoningMath math, int maxedMessages) {
        // Example: with a cycle of 3 and a durability max of 4, state (1, 1) becomes (2, 1); state
        // (2, 3) closes the cycle, reaches 4 and returns (0, 4, maxed, maxedMessages).
        final int m = miningSteps + 1;
        if (m < math.miningStepsPerCycle()) {
            // Non-maxed states always carry 0 messages left.
            return new HoningState(m, durabilitySteps, false, 0);
        }
        final int d = Math.min(durabilitySteps + 1, math.durabilityStepsMax());
        if (d >= math.durabilityStepsMax()) {
            return new HoningState(0, d, true, maxedMessages);
        }
        return new HoningState(0, d, false, 0);
    }

    public HoningState withMessagesLeft(int left) {
        return new HoningState(miningSteps, durabilitySteps, maxed, left);
    }

    /**
     * Rescale the counters by {@code factor} on a core level change: mining steps round down,
     * durability steps round up. A maxed state is kept as it is.
     */
    public HoningState rescaled(double factor) {
        if (maxed) return this;
        // Example with factor 0.5: 5 mining steps become 2 and 3 durability steps become 2; the
        // tolerances keep values a hair off a whole number from flooring or ceiling past it.
        return new HoningState((int) Math.floor(miningSteps * factor + 1e-9), (int) Math.ceil(durabilitySteps * factor - 1e-9), false, 0);
    }

    /** Scale the mining steps by {@code keep}, keeping the durability steps; a maxed state is kept as it is. */
    public HoningState keepingCycle(double keep) {
        // Example: keep 0.5 turns 7 mining steps into 3.
        return maxed ? this : new HoningState((int) Math.floor(miningSteps * keep), durabilitySteps, false, 0);
    }
}

/*
 * Stores a chalk mark as an immutable pair of dimension and block position, with two codecs built
 * from the same two components: CODEC for keyed map-style data and STREAM_CODEC for sequential
 * buffers.
 */
package com.daltevio;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * A chalk mark: the dimension and the block position it was drawn at.
 */
public record ChalkMark(class_2960 dimension, class_2338 pos) {

    /**
     * The keys "dimension" and "pos" are the stored names, so renaming either stops earlier data
     * from decoding.
     */
    public static final Codec<ChalkMark> CODEC = RecordCodecBuilder.create(inst -> inst.group(
        class_2960.field_25139.fieldOf("dimension").forGetter(ChalkMark::dimension),
        class_2338.field_25064.fieldOf("pos").forGetter(ChalkMark::pos)
    ).apply(inst, ChalkMark::new));

    /**
     * Writes dimension first and then pos, and reads them back in the same order.
     */
    public static final class_9139<class_9129, ChalkMark> STREAM_CODEC =
        class_9139.method_56435(
            class_2960.field_48267, ChalkMark::dimension,
            class_2338.field_48404, ChalkMark::pos,
            ChalkMark::new);
}

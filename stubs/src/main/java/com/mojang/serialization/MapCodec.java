/* Stand-in for DataFixerUpper's serialization (Codec, MapCodec, RecordCodecBuilder), encoding straight to and from NBT tags. */
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

import net.minecraft.class_2487;

/** One named field of a compound; an optional field falls back to its default when absent. */
public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;
    private final A defaultValue;
    private final boolean optional;

    MapCodec(String name, Codec<A> codec, A defaultValue, boolean optional) {
        this.name = name;
        this.codec = codec;
        this.defaultValue = defaultValue;
        this.optional = optional;
    }

    public void encode(A value, class_2487 into) {
        if (!(optional && value.equals(defaultValue))) into.method_10566(name, codec.encode(value));
    }

    public A decode(class_2487 from) {
        if (!from.method_10545(name)) {
            if (optional) return defaultValue;
            throw new IllegalArgumentException("No key " + name + " in " + from);
        }
        return codec.decode(from.method_10580(name));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}

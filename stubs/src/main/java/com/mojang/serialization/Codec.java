/* Stand-in for DataFixerUpper's serialization (Codec, MapCodec, RecordCodecBuilder), encoding straight to and from NBT tags. */
package com.mojang.serialization;

import java.util.function.Function;

import net.minecraft.class_2481;
import net.minecraft.class_2489;
import net.minecraft.class_2497;
import net.minecraft.class_2519;
import net.minecraft.class_2520;

/** Turns a value into an NBT tag and back. */
public interface Codec<A> {
    class_2520 encode(A value);

    A decode(class_2520 tag);

    /**
     * A tag of the wrong type makes these casts throw ClassCastException, where DataFixerUpper's
     * codecs return an error DataResult instead of throwing.
     */
    Codec<Integer> INT = of(class_2497::method_23247, tag -> ((class_2497) tag).method_10701());
    Codec<Double> DOUBLE = of(class_2489::method_23241, tag -> ((class_2489) tag).method_10697());
    Codec<Boolean> BOOL = of(class_2481::method_23234, tag -> ((class_2481) tag).method_10698() != 0);
    Codec<String> STRING = of(class_2519::method_23256, class_2520::method_10714);

    static <A> Codec<A> of(Function<A, class_2520> encoder, Function<class_2520, A> decoder) {
        return new Codec<>() {
            @Override
            public class_2520 encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(class_2520 tag) {
                return decoder.apply(tag);
            }
        };
    }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return of(value -> encode(from.apply(value)), tag -> to.apply(decode(tag)));
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this, null, false);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(name, this, defaultValue, true);
    }
}

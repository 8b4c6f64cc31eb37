/* Stand-in for DataFixerUpper's serialization (Codec, MapCodec, RecordCodecBuilder), encoding straight to and from NBT tags. */
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.class_2487;
import net.minecraft.class_2520;

/** A field of record O together with the getter that reads it. */
public final class RecordCodecBuilder<O, F> {
    final MapCodec<F> field;
    final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    /**
     * Encoding writes each field into one new compound tag, and decoding reads each back by its
     * name and hands the values, in group order, to the constructor. DataFixerUpper instead works
     * through DynamicOps and reports failures in a DataResult, while here a missing required key
     * or a tag that is not a compound throws.
     */
    public static <O> Codec<O> create(Function<Instance<O>, Built<O>> builder) {
        Built<O> built = builder.apply(new Instance<>());
        return Codec.of(value -> {
            class_2487 tag = new class_2487();
            for (RecordCodecBuilder<O, ?> f : built.fields) write(f, value, tag);
            return tag;
        }, tag -> {
            Object[] values = new Object[built.fields.size()];
            for (int i = 0; i < values.length; i++) values[i] = built.fields.get(i).field.decode((class_2487) tag);
            return built.constructor.apply(values);
        });
    }

    private static <O, F> void write(RecordCodecBuilder<O, F> f, O value, class_2487 tag) {
        f.field.encode(f.getter.apply(value), tag);
    }

    /** The fields of a record and how to build it from their values. */
    public static final class Built<O> {
        final List<RecordCodecBuilder<O, ?>> fields;
        final Function<Object[], O> constructor;

        Built(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
            this.fields = fields;
            this.constructor = constructor;
        }
    }

    public interface F4<A, B, C, D, R> { R apply(A a, B b, C c, D d); }
    public interface F5<A, B, C, D, E, R> { R apply(A a, B b, C c, D d, E e); }
    public interface F6<A, B, C, D, E, G, R> { R apply(A a, B b, C c, D d, E e, G g); }

    @SuppressWarnings("unchecked")
    public static final class Instance<O> {
        /**
         * Only groups of 2, 4, 5 or 6 fields exist in this stub, while DataFixerUpper's Instance
         * offers group for every count from 1 to 16.
         */
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(List.of(a, b));
        }

        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new P4<>(List.of(a, b, c, d));
        }

        public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
            return new P5<>(List.of(a, b, c, d, e));
        }

        public <A, B, C, D, E, G> P6<O, A, B, C, D, E, G> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, G> g) {
            return new P6<>(List.of(a, b, c, d, e, g));
        }
    }

    @SuppressWarnings("unchecked")
    public record P2<O, A, B>(List<RecordCodecBuilder<O, ?>> fields) {
        public Built<O> apply(Instance<O> instance, BiFunction<A, B, O> f) {
            return new Built<>(fields, v -> f.apply((A) v[0], (B) v[1]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P4<O, A, B, C, D>(List<RecordCodecBuilder<O, ?>> fields) {
        public Built<O> apply(Instance<O> instance, F4<A, B, C, D, O> f) {
            return new Built<>(fields, v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P5<O, A, B, C, D, E>(List<RecordCodecBuilder<O, ?>> fields) {
        public Built<O> apply(Instance<O> instance, F5<A, B, C, D, E, O> f) {
            return new Built<>(fields, v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P6<O, A, B, C, D, E, G>(List<RecordCodecBuilder<O, ?>> fields) {
        public Built<O> apply(Instance<O> instance, F6<A, B, C, D, E, G, O> f) {
            return new Built<>(fields, v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (G) v[5]));
        }
    }
}

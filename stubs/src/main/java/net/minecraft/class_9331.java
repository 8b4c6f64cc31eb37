/* Stand-in for Minecraft's DataComponentType (class_9331): a typed slot of item data, with the codec that saves it
 * and the stream codec that sends it. */
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
    private final Codec<T> codec;
    private final class_9139<?, T> streamCodec;

    private class_9331(Codec<T> codec, class_9139<?, T> streamCodec) {
        this.codec = codec;
        this.streamCodec = streamCodec;
    }

    /** codec, null for a type that is not saved */
    public Codec<T> method_57875() {
        return codec;
    }

    public class_9139<?, T> streamCodec() {
        return streamCodec;
    }

    /** builder */
    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.DATA_COMPONENT_TYPE.method_10221(this);
        return id == null ? "unregistered component" : id.toString();
    }

    /** DataComponentType.Builder */
    public static final class class_9332<T> {
        private Codec<T> codec;
        private class_9139<?, T> streamCodec;

        /** persistent */
        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        /** networkSynchronized */
        public class_9332<T> method_57882(class_9139<?, T> streamCodec) {
            this.streamCodec = streamCodec;
            return this;
        }

        /** build */
        public class_9331<T> method_57880() {
            return new class_9331<>(codec, streamCodec);
        }
    }
}

/* Stand-in for Minecraft's BlockBehaviour (class_4970) and its Properties (class_2251). */
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 properties;

    protected class_4970(class_2251 properties) {
        this.properties = properties;
    }

    /** BlockBehaviour.Properties */
    public static class class_2251 {
        float hardness;
        float resistance;
        boolean air;
        ToIntFunction<class_2680> light = state -> 0;

        /** of */
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** strength(hardness and resistance) */
        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        /** strength */
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        /** sound */
        public class_2251 method_9626(class_2498 sound) {
            // This setter and the four after it store nothing and only return this; Minecraft's
            // Properties records each of them.
            return this;
        }

        /** noOcclusion */
        public class_2251 method_22488() {
            return this;
        }

        /** pushReaction */
        public class_2251 method_50012(class_3619 reaction) {
            return this;
        }

        /** isRedstoneConductor */
        public class_2251 method_26245(class_4973 predicate) {
            return this;
        }

        /** isSuffocating */
        public class_2251 method_26243(class_4973 predicate) {
            return this;
        }

        /** lightLevel */
        public class_2251 method_9631(ToIntFunction<class_2680> light) {
            this.light = light;
            return this;
        }

        /** air */
        public class_2251 method_26250() {
            this.air = true;
            return this;
        }
    }

    /** StatePredicate */
    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 level, class_2338 pos);
    }
}

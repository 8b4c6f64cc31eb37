/* Stand-in for Minecraft's CreativeModeTab (class_1761): a title, an icon and the items its generator lists. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 title;
    private final Supplier<class_1799> icon;
    private final class_7914 generator;

    private class_1761(class_2561 title, Supplier<class_1799> icon, class_7914 generator) {
        this.title = title;
        this.icon = icon;
        this.generator = generator;
    }

    /** getDisplayName */
    public class_2561 method_7737() {
        return title;
    }

    /** getIconItem */
    public class_1799 method_7747() {
        return icon.get();
    }

    /** getDisplayItems: runs the generator */
    public List<class_1799> method_47313() {
        List<class_1799> items = new ArrayList<>();
        // Each call reruns the generator and keeps duplicates; the game builds the list once,
        // keeps it, and throws when the same stack is added twice.
        generator.accept(new class_8128(), item -> items.add(new class_1799(item)));
        return items;
    }

    /** ItemDisplayParameters */
    public static final class class_8128 {
    }

    /** Output */
    @FunctionalInterface
    public interface class_7704 {
        /** accept */
        void method_45421(class_1935 item);
    }

    /** DisplayItemsGenerator */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 parameters, class_7704 output);
    }

    /** Builder */
    public static final class class_7913 {
        private class_2561 title = class_2561.method_43473();
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_7914 generator = (p, o) -> { };

        /** title */
        public class_7913 method_47321(class_2561 title) {
            this.title = title;
            return this;
        }

        /** icon */
        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        /** displayItems */
        public class_7913 method_47317(class_7914 generator) {
            this.generator = generator;
            return this;
        }

        /** build */
        public class_1761 method_47324() {
            return new class_1761(title, icon, generator);
        }
    }
}

/* Stand-in for Minecraft's MutableComponent (class_5250). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final class_7417 contents;
    private final List<class_2561> siblings = new ArrayList<>();
    private final List<class_124> styles = new ArrayList<>();

    public class_5250(class_7417 contents) {
        this.contents = contents;
    }

    @Override
    public class_7417 method_10851() {
        return contents;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    @Override
    public List<class_124> styles() {
        return styles;
    }

    /** withStyle */
    public class_5250 method_27692(class_124 format) {
        // Lists formats, so order and repeats affect equals; Minecraft merges them into one Style.
        styles.add(format);
        return this;
    }

    /** withStyle(formats...) */
    public class_5250 method_27695(class_124... formats) {
        styles.addAll(List.of(formats));
        return this;
    }

    /** append */
    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    /** append(String) */
    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 other && contents.equals(other.contents) && siblings.equals(other.siblings) && styles.equals(other.styles);
    }

    @Override
    public int hashCode() {
        // Hashes only contents; Minecraft also hashes style and siblings.
        return contents.hashCode();
    }

    @Override
    public String toString() {
        return getString();
    }
}

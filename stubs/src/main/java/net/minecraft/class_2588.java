/* Stand-in for Minecraft's TranslatableContents (class_2588): a language key and its arguments. */
package net.minecraft;

import java.util.Arrays;

public final class class_2588 implements class_7417 {
    private final String key;
    private final Object[] args;

    public class_2588(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /** getKey */
    public String method_11022() {
        return key;
    }

    /** getArgs */
    public Object[] method_11023() {
        return args;
    }

    /** The translation with each %s (or %1$s) filled by an argument; the key itself when there is none. */
    @Override
    public String text() {
        Object[] shown = Arrays.stream(args).map(a -> a instanceof class_2561 c ? c.getString() : String.valueOf(a)).toArray();
        String pattern = class_2477.method_10517().method_48307(key);
        try {
            return String.format(pattern.replace("%d", "%s"), shown);
        } catch (RuntimeException e) {
            return pattern;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2588 other && key.equals(other.key) && Arrays.equals(args, other.args);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}

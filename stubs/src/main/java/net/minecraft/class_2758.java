/* Stand-in for Minecraft's IntegerProperty (class_2758). */
package net.minecraft;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

public final class class_2758 extends class_2769<Integer> {
    private class_2758(String name, int min, int max) {
        // Minecraft checks min and max; this does not.
        super(name, IntStream.rangeClosed(min, max).boxed().collect(Collectors.toList()));
    }

    /** create */
    public static class_2758 method_11867(String name, int min, int max) {
        return new class_2758(name, min, max);
    }
}

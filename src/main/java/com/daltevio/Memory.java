/*
 * Reads and writes a free-form NBT compound kept in the MEMORY component of a stack. get hands out
 * a copy, so edits reach the stack only through set, and scale rescales numeric entries in place,
 * recursing into nested compounds.
 */
package com.daltevio;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2489;
import net.minecraft.class_2497;
import net.minecraft.class_2520;

/** Raw access to a piece of gear's memory: a freeform compound stored on the stack. */
public final class Memory {

    private Memory() {}

    /** The stack's working copy; callers may mutate freely and must write it back with {@link #set}. */
    public static class_2487 get(class_1799 stack) {
        final class_2487 tag = stack.method_57824(ModDataComponents.MEMORY.get());
        // No stored memory gives a fresh empty compound; the copy keeps the stored component
        // unchanged until set is called.
        return tag == null ? new class_2487() : tag.method_10553();
    }

    /** Store the compound as the stack's new memory. */
    public static void set(class_1799 stack, class_2487 tag) {
        stack.method_57379(ModDataComponents.MEMORY.get(), tag);
    }

    /**
     * Rescale every numeric entry by {@code factor}. Integers round down and doubles scale
     * exactly; nested compounds recurse. Keys in {@code skip} are left untouched.
     */
    public static void scale(class_2487 tag, double factor, String... skip) {
        // The label lets a match in the inner skip loop continue the outer key loop.
        keys:
        for (final String key : List.copyOf(tag.method_10541())) {
            for (final String s : skip)
                if (s.equals(key)) continue keys;
            final class_2520 value = tag.method_10580(key);
            if (value instanceof class_2497 intTag) {
                // Example: factor 0.5 turns 7 into 3; the 1e-9 stops a product just under a whole
                // number from losing one.
                tag.method_10569(key, (int) Math.floor(intTag.method_10701() * factor + 1e-9));
            } else if (value instanceof class_2489 doubleTag) {
                tag.method_10549(key, doubleTag.method_10697() * factor);
            } else if (value instanceof class_2487 nested) {
                // Skip keys apply at every depth; entries of other tag types are left as they are.
                scale(nested, factor, skip);
            }
        }
    }
}

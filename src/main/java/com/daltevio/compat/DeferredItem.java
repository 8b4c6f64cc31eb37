/*
 * A deferred holder for an item that also acts as an item-like, with helpers that build stacks of
 * the held item.
 */
package com.daltevio.compat;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2960;

public class DeferredItem<T extends class_1792> extends DeferredHolder<class_1792, T> implements class_1935 {

    public DeferredItem(class_2960 id, Supplier<T> factory) {
        super(id, factory);
    }

    @Override
    public class_1792 method_8389() {
        return get();
    }

    public class_1799 toStack() {
        // Each call builds a new stack from the current held item, so the entry must be resolvable
        // when this is called.
        return new class_1799(get());
    }

    public class_1799 toStack(int count) {
        return new class_1799(get(), count);
    }
}

/*
 * A deferred holder for a block that also acts as an item-like, so a block entry can be used
 * wherever an item form is expected.
 */
package com.daltevio.compat;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2960;

public class DeferredBlock<T extends class_2248> extends DeferredHolder<class_2248, T> implements class_1935 {

    public DeferredBlock(class_2960 id, Supplier<T> factory) {
        super(id, factory);
    }

    @Override
    public class_1792 method_8389() {
        // The item form is delegated to the block itself, so it resolves only after get() can
        // supply the block.
        return get().method_8389();
    }
}

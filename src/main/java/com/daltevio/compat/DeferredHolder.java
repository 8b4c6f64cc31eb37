package com.daltevio.compat;

import java.util.function.Supplier;

import net.minecraft.class_2960;

/**
 * Holds an entry's id and the factory that builds its value; DeferredRegister.registerAll calls
 * create once and registers what it returns. get and value are the same lookup, so check isBound
 * before registration completes.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    protected final class_2960 id;
    private final Supplier<T> factory;
    private T object;

    public DeferredHolder(class_2960 id, Supplier<T> factory) {
        this.id = id;
        this.factory = factory;
    }

    /** Builds the value and binds this holder to it. */
    public T create() {
        object = factory.get();
        return object;
    }

    @Override
    public T get() {
        if (object == null) {
            throw new IllegalStateException("Registry entry " + id + " is not registered yet");
        }
        return object;
    }

    public T value() {
        return get();
    }

    public class_2960 getId() {
        return id;
    }

    public boolean isBound() {
        return object != null;
    }
}

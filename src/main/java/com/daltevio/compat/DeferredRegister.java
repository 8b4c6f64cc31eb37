/*
 * Collects registry entries for one mod and registers them together later. Each register call
 * wraps an id in the mod's namespace together with a supplier into a holder. That holder is
 * appended to an ordered list and returned straight away, so callers can keep it. registerAll
 * walks the list in insertion order and registers each entry's created value with the live game
 * registry. The Items and Blocks subclasses return typed holders that also work as item-likes.
 * Their constructors are package-private, so code elsewhere obtains them through the static
 * factories.
 */
package com.daltevio.compat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Ordered registration for one registry of a mod. Entries are ordinary
 * {@link DeferredHolder}s; {@link #registerAll()} registers them in insertion
 * order against the live game registry.
 */
public class DeferredRegister<T> {

    protected final String modId;
    protected final class_2378<T> registry;
    /**
     * Entries keep insertion order, which is the order registerAll follows.
     */
    protected final List<DeferredHolder<T, ? extends T>> entries = new ArrayList<>();

    /**
     * The target registry is looked up in the root registry by the key's id, and an unknown id
     * fails right here instead of at registration.
     */
    protected DeferredRegister(class_5321<? extends class_2378<T>> registryKey, String modId) {
        this.modId = modId;
        @SuppressWarnings("unchecked")
        class_2378<T> found = (class_2378<T>) class_7923.field_41167.method_10223(registryKey.method_29177());
        if (found == null) {
            throw new IllegalArgumentException("Unknown registry " + registryKey.method_29177());
        }
        this.registry = found;
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<I> supplier) {
        // The value is not built here; only the id and the supplier are stored until registerAll
        // runs.
        DeferredHolder<T, I> entry = new DeferredHolder<>(id(name), supplier);
        entries.add(entry);
        return entry;
    }

    /**
     * Registers every entry against its registry.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void registerAll() {
        for (DeferredHolder<T, ? extends T> entry : entries) {
            // The raw cast lets a value typed to a subtype go into the registry typed as T, and it
            // is registered under the holder's own id.
            class_2378.method_10230((class_2378) registry, entry.getId(), entry.create());
        }
    }

    public static class Items extends DeferredRegister<class_1792> {

        Items(String modId) {
            super(class_7924.field_41197, modId);
        }

        public <I extends class_1792> DeferredItem<I> registerItem(String name, Function<class_1792.class_1793, I> factory, class_1792.class_1793 properties) {
            // The properties object is captured and passed to the factory only when the entry is
            // created.
            DeferredItem<I> entry = new DeferredItem<>(id(name), () -> factory.apply(properties));
            entries.add(entry);
            return entry;
        }

        public <I extends class_1792> DeferredItem<I> registerItem(String name, Function<class_1792.class_1793, I> factory) {
            // Without explicit properties, each item gets a fresh default properties object.
            return registerItem(name, factory, new class_1792.class_1793());
        }

        public <B extends class_2248> DeferredItem<class_1747> registerSimpleBlockItem(DeferredBlock<B> block) {
            // The block item reuses the block's id, and block.get() runs only when this entry is
            // created, so the block must be resolvable by then.
            DeferredItem<class_1747> entry = new DeferredItem<>(block.getId(),
                    () -> new class_1747(block.get(), new class_1792.class_1793()));
            entries.add(entry);
            return entry;
        }
    }

    public static class Blocks extends DeferredRegister<class_2248> {

        Blocks(String modId) {
            super(class_7924.field_41254, modId);
        }

        @Override
        public <B extends class_2248> DeferredBlock<B> register(String name, Supplier<B> factory) {
            DeferredBlock<B> entry = new DeferredBlock<>(id(name), factory);
            entries.add(entry);
            return entry;
        }
    }

    public static <T> DeferredRegister<T> create(class_5321<? extends class_2378<T>> registryKey, String modId) {
        return new DeferredRegister<>(registryKey, modId);
    }

    public static Items createItems(String modId) {
        return new Items(modId);
    }

    public static Blocks createBlocks(String modId) {
        return new Blocks(modId);
    }

    protected class_2960 id(String name) {
        // Every entry id uses this register's mod id as its namespace.
        return class_2960.method_60655(modId, name);
    }
}

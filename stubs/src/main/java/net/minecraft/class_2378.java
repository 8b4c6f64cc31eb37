/* Stand-in for Minecraft's Registry (class_2378): values by id, each with its holder and tags. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new LinkedHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /** key */
    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    /** register(registry, id, value) */
    @SuppressWarnings("unchecked")
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // Only a repeated id is rejected here. A value registered under a second id is accepted,
        // and its key becomes the new id, while Minecraft also rejects a duplicate value and any
        // registration into a frozen registry.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.method_29177());
        class_6880.class_6883<V> holder = new class_6880.class_6883<>(class_5321.method_29179((class_5321<class_2378<V>>) registry.key, id), value);
        registry.byId.put(id, holder);
        registry.byValue.put(value, holder);
        return value;
    }

    /** get(id) */
    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> holder = byId.get(id);
        return holder == null ? null : holder.comp_349();
    }

    /** getOptional(id) */
    public Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(method_10223(id));
    }

    /** getKey(value) */
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> holder = byValue.get(value);
        return holder == null ? null : holder.method_40230().get().method_29177();
    }

    /** getHolder(key) */
    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return Optional.ofNullable(byId.get(key.method_29177()));
    }

    /** getHolderOrThrow(key) */
    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        return method_40264(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key.method_29177() + ": " + key));
    }

    /** wrapAsHolder */
    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> holder = byValue.get(value);
        return holder != null ? holder : class_6880.method_40223(value);
    }

    /** Binds a tag to its values, as loading a data pack's tag file does. */
    public void bindTag(class_6862<T> tag, Collection<T> values) {
        byValue.values().forEach(h -> h.tags.remove(tag));
        for (T value : values) {
            class_6880.class_6883<T> holder = byValue.get(value);
            if (holder != null) holder.tags.add(tag);
        }
    }

    public Collection<class_2960> keySet() {
        return byId.keySet();
    }

    @Override
    public Iterator<T> iterator() {
        List<T> values = new ArrayList<>(byValue.keySet());
        return values.iterator();
    }
}

/* Stand-in for Minecraft's DataComponentMap (class_9323): component values by type. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_9323 {
    final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T method_57829(class_9331<? extends T> type) {
        return (T) values.get(type);
    }

    /** getOrDefault */
    public <T> T method_57830(class_9331<? extends T> type, T fallback) {
        T value = method_57829(type);
        return value != null ? value : fallback;
    }

    /** has */
    public boolean method_57832(class_9331<?> type) {
        // A type set to null counts as present here, while the game's has needs a non-null value.
        return values.containsKey(type);
    }

    public <T> void set(class_9331<T> type, T value) {
        values.put(type, value);
    }
}

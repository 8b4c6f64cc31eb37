/* Stand-in for Minecraft's RegistryAccess (class_5455): the static registries plus the data-driven ones
 * (damage types, enchantments, structures) that a server loads. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5455 implements class_7225.class_7874 {
    private final Map<class_2960, class_2378<?>> dynamic = new HashMap<>();

    public <T> class_2378<T> addRegistry(class_5321<class_2378<T>> key) {
        class_2378<T> registry = new class_2378<>(key);
        dynamic.put(key.method_29177(), registry);
        return registry;
    }

    /** registryOrThrow */
    @Override
    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        class_2378<?> registry = dynamic.get(key.method_29177());
        if (registry == null) registry = class_7923.field_41167.method_10223(key.method_29177());
        if (registry == null) throw new IllegalStateException("Missing registry: " + key.method_29177());
        return (class_2378<T>) registry;
    }
}

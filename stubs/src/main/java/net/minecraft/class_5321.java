/* Stand-in for Minecraft's ResourceKey (class_5321): an id inside a named registry. */
package net.minecraft;

public final class class_5321<T> {
    private final class_2960 registry;
    private final class_2960 location;

    private class_5321(class_2960 registry, class_2960 location) {
        this.registry = registry;
        this.location = location;
    }

    /** create(registryKey, id) */
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registryKey, class_2960 id) {
        // Each call builds a new key, while Minecraft interns keys so equal keys are one object;
        // equals below compares both ids, so code using == can differ.
        return new class_5321<>(registryKey.location, id);
    }

    /** createRegistryKey */
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 id) {
        return new class_5321<>(class_2960.method_60656("root"), id);
    }

    /** location */
    public class_2960 method_29177() {
        return location;
    }

    public class_2960 registry() {
        return registry;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> other && registry.equals(other.registry) && location.equals(other.location);
    }

    @Override
    public int hashCode() {
        return 31 * registry.hashCode() + location.hashCode();
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + location + "]";
    }
}

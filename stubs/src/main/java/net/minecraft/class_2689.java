/* Stand-in for Minecraft's StateDefinition (class_2689): a block's properties; each combination of values is one
 * shared state, so states can be compared with ==. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2689<O, S> {
    private final O owner;
    private final List<class_2769<?>> properties;
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new HashMap<>();

    private class_2689(O owner, List<class_2769<?>> properties) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
    }

    /** getProperties */
    public List<class_2769<?>> method_11659() {
        return properties;
    }

    /** any: the state with every property at its first value */
    public class_2680 method_11664() {
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> p : properties) values.put(p, p.method_11898().get(0));
        return state(values);
    }

    class_2680 state(Map<class_2769<?>, Comparable<?>> values) {
        return states.computeIfAbsent(Map.copyOf(values), v -> new class_2680((class_2248) owner, new LinkedHashMap<>(values)));
    }

    /** StateDefinition.Builder */
    public static final class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /** add */
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        /** create */
        public class_2689<O, S> build() {
            return new class_2689<>(owner, properties);
        }
    }
}

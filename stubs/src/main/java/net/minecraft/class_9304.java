/* Stand-in for Minecraft's ItemEnchantments (class_9304): enchantment levels of a stack. */
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class class_9304 {
    /** EMPTY */
    public static final class_9304 field_49385 = new class_9304(Map.of());

    private final Map<class_6880<class_1887>, Integer> levels;

    class_9304(Map<class_6880<class_1887>, Integer> levels) {
        // Any level is accepted here, while the game rejects levels below 0 or above 255.
        this.levels = Collections.unmodifiableMap(new LinkedHashMap<>(levels));
    }

    /** keySet */
    public Set<class_6880<class_1887>> method_57534() {
        return levels.keySet();
    }

    /** getLevel */
    public int method_57536(class_6880<class_1887> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9304 other && levels.equals(other.levels);
    }

    @Override
    public int hashCode() {
        return levels.hashCode();
    }

    /** Mutable */
    public static final class class_9305 {
        private final Map<class_6880<class_1887>, Integer> levels;

        class_9305(class_9304 from) {
            this.levels = new LinkedHashMap<>(from.levels);
        }

        /** set; level 0 removes */
        public void method_57547(class_6880<class_1887> enchantment, int level) {
            // The game caps a level above 255 at 255, but this stores it as given.
            if (level <= 0) levels.remove(enchantment);
            else levels.put(enchantment, level);
        }

        /** removeIf */
        public void method_57548(Predicate<class_6880<class_1887>> filter) {
            levels.keySet().removeIf(filter);
        }

        /** toImmutable */
        public class_9304 method_57549() {
            return new class_9304(levels);
        }
    }
}

/* Stand-in for Minecraft's GameRules (class_1928): boolean rules by key. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    /** NATURAL_REGENERATION */
    public static final class_4313<Boolean> field_19395 = new class_4313<>("naturalRegeneration", true);
    public static final class_4313<Boolean> DAYLIGHT = new class_4313<>("doDaylightCycle", true);

    private final Map<class_4313<Boolean>, Boolean> values = new HashMap<>();

    /** getBoolean */
    public boolean method_8355(class_4313<Boolean> key) {
        return values.getOrDefault(key, key.defaultValue());
    }

    /**
     * Minecraft's GameRules has no setter like this one; its rules are changed through their value
     * objects.
     */
    public void set(class_4313<Boolean> key, boolean value) {
        values.put(key, value);
    }

    /** GameRules.Key */
    public record class_4313<T>(String id, T defaultValue) {
    }
}

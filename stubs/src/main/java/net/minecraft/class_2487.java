/* Stand-in for Minecraft's CompoundTag (class_2487): named tags. Reads of a missing or mistyped key give
 * 0, false, "" or a new empty tag, as in the game. */
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    /** CODEC */
    public static final Codec<class_2487> field_25128 = Codec.of(class_2487::method_10553, tag -> ((class_2487) tag).method_10553());

    /**
     * Keys keep insertion order here, while Minecraft's compound is backed by a hash map and
     * promises no order.
     */
    private final Map<String, class_2520> tags = new LinkedHashMap<>();

    /** getAllKeys */
    public Set<String> method_10541() {
        return tags.keySet();
    }

    /** contains */
    public boolean method_10545(String key) {
        return tags.containsKey(key);
    }

    /** contains(key, type); 99 is any number */
    public boolean method_10573(String key, int type) {
        class_2520 tag = tags.get(key);
        return tag != null && (tag.method_10711() == type || type == 99 && tag instanceof class_2514);
    }

    /** get */
    public class_2520 method_10580(String key) {
        return tags.get(key);
    }

    /** put */
    public class_2520 method_10566(String key, class_2520 tag) {
        // A null tag is stored here, whereas Minecraft's put throws IllegalArgumentException for a
        // null value.
        return tags.put(key, tag);
    }

    /** remove */
    public void method_10551(String key) {
        tags.remove(key);
    }

    /** isEmpty */
    public boolean method_33133() {
        return tags.isEmpty();
    }

    public void method_10569(String key, int value) {
        tags.put(key, class_2497.method_23247(value));
    }

    public void method_10544(String key, long value) {
        tags.put(key, class_2503.method_23251(value));
    }

    public void method_10549(String key, double value) {
        tags.put(key, class_2489.method_23241(value));
    }

    /** putFloat */
    public void method_10548(String key, float value) {
        tags.put(key, class_2494.method_23244(value));
    }

    /** getFloat */
    public float method_10583(String key) {
        class_2514 n = number(key);
        return n == null ? 0f : n.method_10697() == 0 ? 0f : (float) n.method_10697();
    }

    public void method_10556(String key, boolean value) {
        tags.put(key, class_2481.method_23234(value));
    }

    public void method_10582(String key, String value) {
        tags.put(key, class_2519.method_23256(value));
    }

    private class_2514 number(String key) {
        return tags.get(key) instanceof class_2514 n ? n : null;
    }

    /** getInt */
    public int method_10550(String key) {
        class_2514 n = number(key);
        return n == null ? 0 : n.method_10701();
    }

    /** getLong */
    public long method_10537(String key) {
        class_2514 n = number(key);
        return n == null ? 0L : n.method_10699();
    }

    /** getDouble */
    public double method_10574(String key) {
        class_2514 n = number(key);
        return n == null ? 0.0 : n.method_10697();
    }

    /** getBoolean */
    public boolean method_10577(String key) {
        class_2514 n = number(key);
        return n != null && n.method_10698() != 0;
    }

    /** getString */
    public String method_10558(String key) {
        return tags.get(key) instanceof class_2519 s ? s.value() : "";
    }

    /** getCompound: a new empty compound, not stored, when missing */
    public class_2487 method_10562(String key) {
        return tags.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** getList(key, elementType) */
    public class_2499 method_10554(String key, int type) {
        if (tags.get(key) instanceof class_2499 list && (list.isEmpty() || list.get(0).method_10711() == type)) return list;
        return new class_2499();
    }

    /** copy */
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        tags.forEach((k, v) -> copy.tags.put(k, v.method_10707()));
        return copy;
    }

    @Override
    public class_2520 method_10707() {
        return method_10553();
    }

    @Override
    public byte method_10711() {
        return 10;
    }

    @Override
    public String method_10714() {
        // Gives Java map text such as {a=1}, not the SNBT that Minecraft produces with its colons,
        // quoting and number suffixes.
        return tags.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && tags.equals(other.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return method_10714();
    }
}

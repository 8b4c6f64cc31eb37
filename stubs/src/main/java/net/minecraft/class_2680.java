/* Stand-in for Minecraft's BlockState (class_2680): a block with one value for each of its properties. */
package net.minecraft;

import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    /** getBlock */
    public class_2248 method_26204() {
        return block;
    }

    /** is(block) */
    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    /** getValue */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) value;
    }

    /** is(tag) */
    public boolean method_26164(class_6862<class_2248> tag) {
        return class_7923.field_41175.method_47983(block).method_40220(tag);
    }

    /** hasProperty */
    public boolean method_28498(class_2769<?> property) {
        return values.containsKey(property);
    }

    /** setValue */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        Map<class_2769<?>, Comparable<?>> changed = new java.util.LinkedHashMap<>(values);
        changed.put(property, value);
        return block.method_9595().state(changed);
    }

    /** isAir */
    public boolean method_26215() {
        return block.isAir();
    }

    /** canBeReplaced */
    public boolean method_45474() {
        // Only air counts as replaceable in this stub. In Minecraft, other blocks such as water
        // and short grass can also be replaced.
        return block.isAir();
    }

    /** getDestroySpeed */
    public float method_26214(class_1922 level, class_2338 pos) {
        return block.hardness();
    }

    /** canSurvive */
    public boolean method_26184(class_4538 level, class_2338 pos) {
        return block.canSurvive(this, level, pos);
    }

    /** getLightEmission */
    public int method_26213() {
        return block.lightEmission(this);
    }

    /** The value of the property of that name, as a string; null when the state has none. */
    public String valueName(String property) {
        for (var entry : values.entrySet()) if (entry.getKey().method_11899().equals(property)) return String.valueOf(entry.getValue());
        return null;
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}

/* Stand-in for Minecraft's AttributeInstance (class_1324): a base value and modifiers by id. */
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    private double base;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_6880<class_1320> attribute) {
        this.attribute = attribute;
        this.base = attribute.comp_349().defaultValue();
    }

    /** getBaseValue */
    public double method_6201() {
        return base;
    }

    /** setBaseValue */
    public void method_6192(double value) {
        base = value;
    }

    /** getModifier */
    public class_1322 method_6199(class_2960 id) {
        return modifiers.get(id);
    }

    /** hasModifier */
    public boolean method_6196(class_2960 id) {
        return modifiers.containsKey(id);
    }

    /** removeModifier */
    public void method_6200(class_2960 id) {
        modifiers.remove(id);
    }

    /** addPermanentModifier */
    public void method_26837(class_1322 modifier) {
        if (modifiers.containsKey(modifier.comp_2447())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.comp_2447(), modifier);
    }

    /** getModifiers */
    public Collection<class_1322> method_6195() {
        return modifiers.values();
    }

    /** getValue: base, plus added values, then the two multiplying operations, kept in the attribute's bounds */
    public double method_6194() {
        return value(modifiers.values());
    }

    /**
     * Minecraft has no such method; it lets class_1309 add equipment modifiers when the value is
     * read, where Minecraft stores them on the attribute instead.
     */
    public double value(Iterable<class_1322> all) {
        double v = base;
        for (class_1322 m : all) if (m.comp_2450() == class_1322.class_1323.field_6328) v += m.comp_2449();
        double total = v;
        for (class_1322 m : all) if (m.comp_2450() == class_1322.class_1323.field_6330) total += v * m.comp_2449();
        for (class_1322 m : all) if (m.comp_2450() == class_1322.class_1323.field_6331) total *= 1.0 + m.comp_2449();
        return attribute.comp_349().sanitize(total);
    }
}

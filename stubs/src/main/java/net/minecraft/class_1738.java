/* Stand-in for Minecraft's ArmorItem (class_1738): worn in one slot, with its material's armor values as
 * attribute modifiers and durability. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1738 extends class_1792 {
    private final class_6880<class_1741> material;
    private final class_8051 type;

    public class_1738(class_6880<class_1741> material, class_8051 type, class_1792.class_1793 properties) {
        super(properties.method_7895(type.baseDurability * material.comp_349().durabilityFactor())
                .method_57349(class_9334.field_49636, modifiers(material.comp_349(), type)));
        this.material = material;
        this.type = type;
    }

    private static class_9285 modifiers(class_1741 material, class_8051 type) {
        class_9274 group = class_9274.method_59524(type.method_48399());
        // The id is built from the enum constant's own name lowercased, where the game uses the
        // type's name, so these modifier ids differ from the game's.
        class_2960 id = class_2960.method_60656("armor." + type.name().toLowerCase());
        List<class_9285.class_9287> entries = new ArrayList<>();
        entries.add(new class_9285.class_9287(class_5134.field_23724, new class_1322(id, material.defense().get(type), class_1322.class_1323.field_6328), group));
        entries.add(new class_9285.class_9287(class_5134.field_23725, new class_1322(id, material.toughness(), class_1322.class_1323.field_6328), group));
        if (material.knockbackResistance() > 0) {
            entries.add(new class_9285.class_9287(class_5134.field_23718, new class_1322(id, material.knockbackResistance(), class_1322.class_1323.field_6328), group));
        }
        return new class_9285(entries, true);
    }

    /** getType */
    public class_8051 method_48398() {
        return type;
    }

    /** getMaterial */
    public class_6880<class_1741> method_7686() {
        return material;
    }

    /** ArmorItem.Type */
    public enum class_8051 {
        field_41934(class_1304.field_6169, 11), field_41935(class_1304.field_6174, 16), field_41936(class_1304.field_6172, 15), field_41937(class_1304.field_6166, 13);

        private final class_1304 slot;
        final int baseDurability;

        class_8051(class_1304 slot, int baseDurability) {
            this.slot = slot;
            this.baseDurability = baseDurability;
        }

        /** getSlot */
        public class_1304 method_48399() {
            return slot;
        }
    }
}

/* Stand-in for Minecraft's TridentItem (class_1835). */
package net.minecraft;

public class class_1835 extends class_1792 {
    public class_1835(class_1792.class_1793 properties) {
        // No throwing, unlike Minecraft's TridentItem.
        super(properties.method_7895(250).method_57349(class_9334.field_49636, class_1829.weapon(8, -2.9)));
    }
}

/* Stand-in for Minecraft's MaceItem (class_9362). */
package net.minecraft;

public class class_9362 extends class_1792 {
    public class_9362(class_1792.class_1793 properties) {
        // Has no tool component here, unlike the game's mace.
        super(properties.method_7895(500).method_57349(class_9334.field_49636, class_1829.weapon(5, -3.4)));
    }
}

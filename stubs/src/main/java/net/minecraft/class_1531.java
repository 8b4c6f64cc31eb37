/* Stand-in for Minecraft's ArmorStand (class_1531). */
package net.minecraft;

public class class_1531 extends class_1309 {
    public class_1531(class_1937 level) {
        super(class_1299.field_6131, level, 20);
    }
}

/* Stand-in for Minecraft's Chicken (class_1428). */
package net.minecraft;

public class class_1428 extends class_1308 {
    public class_1428(class_1937 level) {
        super(class_1299.field_6132, level, 4, false);
    }
}

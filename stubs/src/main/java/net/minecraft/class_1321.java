/* Stand-in for Minecraft's TamableAnimal (class_1321). */
package net.minecraft;

public class class_1321 extends class_1308 {
    public boolean tame;

    public class_1321(class_1937 level) {
        // Every instance is a wolf, while Minecraft's TamableAnimal is abstract.
        super(class_1299.WOLF, level, 8, false);
    }

    /** isTame */
    public boolean method_6181() {
        return tame;
    }
}

/* Stand-in for Minecraft's ResultContainer (class_1731): the one output slot of a crafting-like menu. */
package net.minecraft;

public class class_1731 extends class_1277 {
    public class_1731() {
        super(1);
    }
}

/* Stand-in for Minecraft's WitherSkeleton (class_1639): a hostile mob that drops a bone. */
package net.minecraft;

public class class_1639 extends class_1308 implements class_1569 {
    public class_1639(class_1937 level) {
        super(class_1299.WITHER_SKELETON, level, 20, true);
        loot.add(new class_1799(class_1802.BONE));
    }
}

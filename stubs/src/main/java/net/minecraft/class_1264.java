/* Stand-in for Minecraft's Containers (class_1264). */
package net.minecraft;

public final class class_1264 {
    private class_1264() {
    }

    /** dropItemStack: spawns the stack as an item entity */
    public static void method_5449(class_1937 level, double x, double y, double z, class_1799 stack) {
        level.method_8649(new class_1542(level, x, y, z, stack.method_7972()));
        stack.method_7939(0);
    }
}

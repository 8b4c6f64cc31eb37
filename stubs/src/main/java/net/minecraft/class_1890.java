/* Stand-in for Minecraft's EnchantmentHelper (class_1890). */
package net.minecraft;

import java.util.function.Consumer;

public final class class_1890 {
    private class_1890() {
    }

    /** updateEnchantments: edits the stack's enchantments through a mutable copy */
    public static class_9304 method_57531(class_1799 stack, Consumer<class_9304.class_9305> edit) {
        class_9304.class_9305 mutable = new class_9304.class_9305(stack.method_57825(class_9334.field_49633, class_9304.field_49385));
        edit.accept(mutable);
        class_9304 result = mutable.method_57549();
        stack.method_57379(class_9334.field_49633, result);
        return result;
    }
}

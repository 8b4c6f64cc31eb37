/*
 * Allows an enchantment on a stack only when GearCategory classifies the stack as ARMOR, whatever
 * the enchantment is.
 */
package com.daltevio;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_6880;

public final class ArmorTargets {

    private ArmorTargets() {
    }

    public static boolean canApplyTo(class_6880<class_1887> enchantment, class_1799 stack) {
        return GearCategory.of(stack) == GearCategory.ARMOR;
    }
}

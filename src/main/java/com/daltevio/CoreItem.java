/*
 * Defines an item that keeps a fixed tier, uses the tier only to decide whether the stack glints,
 * and adds one styled description line to its tooltip.
 */
package com.daltevio;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * A core item of a given tier; its tooltip shows the item's description line.
 */
public class CoreItem extends class_1792 {

    private final int tier;

    public CoreItem(class_1792.class_1793 props) {
        // With no explicit tier a core counts as tier 1 and so does not glint.
        this(props, 1);
    }

    public CoreItem(class_1792.class_1793 props, int tier) {
        super(props);
        this.tier = tier;
    }

    /** Only tier 3 and above glint. */
    @Override
    public boolean method_7886(class_1799 stack) {
        return tier >= 3;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                                List<class_2561> tooltip, class_1836 flag) {
        // The line is translated from the key returned by method_7876 with ".desc" appended; the
        // stack, context and flag are not used.
        tooltip.add(class_2561.method_43471(method_7876() + ".desc").method_27692(class_124.field_1080));
    }
}

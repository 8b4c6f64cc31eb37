/*
 * Exposes the test that decides whether a tool enchantment fits a stack, delegating entirely to
 * GearCategory, and re-exports GearCategory's excluded-tool tag as EXCLUDED.
 */
package com.daltevio;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_6862;
import net.minecraft.class_6880;

/**
 * Applicability checks for the tool enchantments.
 */
public final class ToolTargets {

    private ToolTargets() {}

    /** True when the stack is a tool. */
    public static boolean canApplyTo(class_6880<class_1887> enchantment, class_1799 stack) {
        return GearCategory.of(stack) == GearCategory.TOOL;
    }

    /** Re-export of {@link GearCategory#TOOL_EXCLUDED}. */
    public static final class_6862<class_1792> EXCLUDED = GearCategory.TOOL_EXCLUDED;
}

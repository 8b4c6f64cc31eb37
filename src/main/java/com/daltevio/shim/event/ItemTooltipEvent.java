/*
 * Pairs an item stack with a list of text lines. The constructor stores the given list reference,
 * and getToolTip returns that same reference without copying it.
 */
package com.daltevio.shim.event;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

/** Stand-in for NeoForge's ItemTooltipEvent (the list is mutated in place). */
public class ItemTooltipEvent extends Event {

    private final class_1799 stack;
    private final List<class_2561> tooltip;

    public ItemTooltipEvent(class_1799 stack, List<class_2561> tooltip) {
        this.stack = stack;
        this.tooltip = tooltip;
    }

    public class_1799 getItemStack() {
        return stack;
    }

    public List<class_2561> getToolTip() {
        return tooltip;
    }
}

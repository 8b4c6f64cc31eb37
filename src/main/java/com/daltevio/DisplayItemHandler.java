/*
 * Adapts the active preset of a DisplayBlockEntity to the class_1263 container methods, fetching
 * the list through getItems() on every call so a preset switch is seen at once. Removals go
 * through removeAt and writes end in changed(), which keeps client sync in one place, while
 * method_5437 applies the kind's category and slot rules.
 */
package com.daltevio;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

/**
 * Container view over a display's active preset.
 *
 * <p>Removals go through {@link DisplayBlockEntity#removeAt}, and every change is
 * reported through {@link DisplayBlockEntity#changed}.
 */
public class DisplayItemHandler implements class_1263 {

    private final DisplayBlockEntity display;

    public DisplayItemHandler(DisplayBlockEntity display) {
        this.display = display;
    }

    private class_2371<class_1799> items() {
        return display.getItems();
    }

    @Override
    public int method_5439() {
        return items().size();
    }

    @Override
    public boolean method_5442() {
        // Looks at the active preset only; items in other presets do not count.
        for (class_1799 stack : items()) if (!stack.method_7960()) return false;
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        class_2371<class_1799> items = items();
        // Out-of-range slots read as the empty stack instead of throwing.
        return slot >= 0 && slot < items.size() ? items.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // The amount only needs to be positive; removeAt then empties the whole slot and syncs.
        if (amount <= 0 || method_5438(slot).method_7960()) return class_1799.field_8037;
        return display.removeAt(slot);
    }

    @Override
    public class_1799 method_5441(int slot) {
        if (method_5438(slot).method_7960()) return class_1799.field_8037;
        return display.removeAt(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Out-of-range writes are dropped without an update.
        if (slot < 0 || slot >= items().size()) return;
        // No category check here (this also clears slots); inserts from outside are gated by method_5437.
        // A slot holds a single item.
        items().set(slot, stack.method_7960() ? class_1799.field_8037 : stack.method_46651(1));
        // Runs for clears as well as inserts, so both reach clients.
        display.changed();
    }

    @Override
    public int method_5444() {
        // One, matching the single item method_5447 stores per slot.
        return 1;
    }

    @Override
    public void method_5431() {
        display.changed();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {}

    /**
     * Accepts a stack only into a free, in-range slot that the display's category rules
     * ({@link DisplayKind#accepts} and {@link DisplayKind#slotsFor}) allow for it.
     */
    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        DisplayKind kind = display.kind();
        // On ARMOR, a chest piece offered for empty slot 1 passes, because slotsFor returns {1};
        // offered for slot 0 it fails at the loop below.
        if (slot < 0 || slot >= items().size() || !kind.accepts(stack) || !method_5438(slot).method_7960()) return false;
        for (int allowed : kind.slotsFor(stack, items().size())) if (allowed == slot) return true;
        return false;
    }
}

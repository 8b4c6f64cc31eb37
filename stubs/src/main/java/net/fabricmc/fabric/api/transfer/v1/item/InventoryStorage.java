/* Stand-in for Fabric API's transfer and lookup API: a plain item storage over a container, found per block entity. */
package net.fabricmc.fabric.api.transfer.v1.item;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2350;

/** A container seen as storage: insert fills the slots that accept the stack, extract empties the first full one. */
public final class InventoryStorage {
    private final class_1263 container;

    private InventoryStorage(class_1263 container) {
        this.container = container;
    }

    public static InventoryStorage of(class_1263 container, class_2350 side) {
        return new InventoryStorage(container);
    }

    /** Moves what fits of the stack into the container and returns how many items went in. */
    public int insert(class_1799 stack) {
        int moved = 0;
        for (int slot = 0; slot < container.method_5439() && moved < stack.method_7947(); slot++) {
            if (!container.method_5437(slot, stack)) continue;
            int amount = Math.min(container.method_5444(), stack.method_7947() - moved);
            container.method_5447(slot, stack.method_46651(amount));
            moved += Math.min(amount, container.method_5438(slot).method_7947());
        }
        return moved;
    }

    /** Takes up to amount items out of the first non-empty slot. */
    public class_1799 extract(int amount) {
        for (int slot = 0; slot < container.method_5439(); slot++) {
            if (!container.method_5438(slot).method_7960()) return container.method_5434(slot, amount);
        }
        return class_1799.field_8037;
    }
}

/* Stand-in for Fabric API's transfer and lookup API: a plain item storage over a container, found per block entity. */
package net.fabricmc.fabric.api.transfer.v1.item;

import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.minecraft.class_2350;

public final class ItemStorage {
    private ItemStorage() {
    }

    /** Item storage of a block, by the side it is reached from. */
    public static final BlockApiLookup<InventoryStorage, class_2350> SIDED = new BlockApiLookup<>();
}

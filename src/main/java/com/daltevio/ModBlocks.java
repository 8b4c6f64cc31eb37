/*
 * Registers the mod's blocks and their block items: three tiers of display block for each
 * DisplayKind, plus the soul forge. The static block fills DISPLAYS and DISPLAY_ITEMS in the same
 * order, so index i in one matches index i in the other; ModBlockEntities reads DISPLAYS for its
 * block list.
 */
package com.daltevio;

import com.daltevio.compat.DeferredBlock;
import com.daltevio.compat.DeferredItem;
import com.daltevio.compat.DeferredRegister;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_2498;
import net.minecraft.class_3619;
import net.minecraft.class_4970;

public final class ModBlocks {

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("daltevio");

    /** Displays in registration order: for each kind, tiers 1-3. */
    public static final List<DeferredBlock<DisplayBlock>> DISPLAYS = new ArrayList<>();
    /**
     * Block items parallel to DISPLAYS, entry for entry.
     */
    public static final List<DeferredItem<class_1747>> DISPLAY_ITEMS = new ArrayList<>();

    static {
        for (final DisplayKind kind : DisplayKind.values()) {
            for (int tier = 1; tier <= 3; tier++) {
                // An effectively final copy of the tier for capture by the supplier below.
                final int t = tier;
                // Tier 1 uses the kind's base id alone; tiers 2 and 3 add _tier_2 and _tier_3.
                final String id = kind.blockBase + (tier == 1 ? "" : "_tier_" + tier);
                // Strength rises with tier: 1.5, 3.0, then 5.0; both predicates return false for
                // every state.
                final DeferredBlock<DisplayBlock> block = BLOCKS.register(id, () -> new DisplayBlock(
                        class_4970.class_2251.method_9637()
                                .method_9632(t == 1 ? 1.5F : t == 2 ? 3.0F : 5.0F)
                                .method_9626(class_2498.field_11547)
                                .method_22488()
                                .method_50012(class_3619.field_15972)
                                .method_26245((state, level, pos) -> false)
                                .method_26243((state, level, pos) -> false),
                        kind, t));
                DISPLAYS.add(block);
                DISPLAY_ITEMS.add(ModItems.ITEMS.registerSimpleBlockItem(block));
            }
        }
    }

    /**
     * Hardness 3.5, blast resistance 12, and a light level of 7 whatever the block state.
     */
    public static final DeferredBlock<SoulForgeBlock> SOUL_FORGE = BLOCKS.register(
            "soul_forge", () -> new SoulForgeBlock(class_4970.class_2251.method_9637()
                    .method_9629(3.5F, 12.0F)
                    .method_9626(class_2498.field_11531)
                    .method_9631(s -> 7)
            ));

    public static final DeferredItem<class_1747> SOUL_FORGE_ITEM =
            ModItems.ITEMS.registerSimpleBlockItem(SOUL_FORGE);

    private ModBlocks() {}
}

/*
 * Registers one block entity type, display, in the daltevio namespace, valid for every block
 * in ModBlocks.DISPLAYS.
 */
package com.daltevio;

import com.daltevio.compat.DeferredHolder;
import com.daltevio.compat.DeferredRegister;

import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_7924;

public final class ModBlockEntities {

    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITIES =
            DeferredRegister.create(class_7924.field_41255, "daltevio");

    /**
     * The supplier reads DISPLAYS only when it runs, so every display block must be registered and
     * resolvable by then.
     */
    public static final DeferredHolder<class_2591<?>, class_2591<DisplayBlockEntity>> DISPLAY =
            BLOCK_ENTITIES.register("display", () -> class_2591.class_2592
                    .method_20528(DisplayBlockEntity::new, ModBlocks.DISPLAYS.stream().map(DeferredHolder::get).toArray(class_2248[]::new))
                    .method_11034(null));

    private ModBlockEntities() {}
}

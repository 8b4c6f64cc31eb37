/*
 * Defines the mod's single creative tab through the deferred tab register. The tab takes its title
 * from a translation key and uses a tier-3 sharpening core as its icon. It is filled with every
 * core, the standalone items, all upgrade templates, and the forge and display block items.
 */
package com.daltevio;

import com.daltevio.compat.DeferredHolder;
import com.daltevio.compat.DeferredItem;
import com.daltevio.compat.DeferredRegister;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

public final class ModCreativeTabs {

    public static final DeferredRegister<class_1761> TABS =
            DeferredRegister.create(class_7924.field_44688, "daltevio");

    private ModCreativeTabs() {
    }

    /**
     * The icon supplier reads index 2 of SHARPENING_CORES, which coreTiers fills with tiers 1, 2
     * and 3 in that order, so the icon is the tier-3 core.
     */
    public static final DeferredHolder<class_1761, class_1761> MAIN = TABS.register("main",
            () -> FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("itemGroup.daltevio"))
                    .method_47320(() -> new class_1799(ModItems.SHARPENING_CORES.get(2).get()))
                    .method_47317((parameters, output) -> {
                        // Entries appear in the order they are added here, so the family order in
                        // allCores decides how the cores line up in the tab.
                        for (DeferredItem<class_1792> core : ModItems.allCores()) {
                            output.method_45421(core.get());
                        }
                        output.method_45421(ModItems.WITHER_BONE.get());
                        output.method_45421(ModItems.BLOOD_BOTTLE.get());
                        output.method_45421(ModItems.MEMORY_CHALK.get());
                        output.method_45421(ModItems.HEARTHSTONE.get());
                        output.method_45421(ModItems.TORCH_BELT.get());
                        for (DeferredItem<class_1792> template : ModItems.UPGRADE_TEMPLATES) {
                            output.method_45421(template.get());
                        }
                        output.method_45421(ModBlocks.SOUL_FORGE_ITEM.get());
                        ModBlocks.DISPLAY_ITEMS.forEach(item -> output.method_45421(item.get()));
                    })
                    .method_47324());
}

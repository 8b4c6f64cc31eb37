/*
 * Adds JEI info pages for the mod's items and blocks. When JEI calls registerRecipes, each group
 * of item suppliers is turned into item stacks by stacks(). info() then attaches one translatable
 * description to that whole group. The groups are the core families, a few single items, and the
 * display blocks, which are sliced from one flat list in runs of three.
 */
package com.daltevio.jei;

import com.daltevio.ModBlocks;
import com.daltevio.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * JEI finds and builds this class through the annotation, using the implicit no-argument
 * constructor.
 */
@JeiPlugin
public class SoulsJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        // Gives the id "daltevio:jei_plugin", which must not clash with any other JEI plugin's id.
        return ResourceLocation.fromNamespaceAndPath("daltevio", "jei_plugin");
    }

    /**
     * Calls each supplier only now, so the registries must already be filled; each supplier gives
     * one stack of count one, in list order, and an empty list gives no stacks.
     */
    private static List<ItemStack> stacks(List<? extends Supplier<? extends Item>> items) {
        List<ItemStack> out = new ArrayList<>();
        for (var item : items) out.add(new ItemStack(item.get()));
        return out;
    }

    /**
     * One info page is shared by every stack in the list, so all of them show the same text.
     */
    private static void info(IRecipeRegistration registration, List<? extends Supplier<? extends Item>> items, String key) {
        // Needs a lang entry "jei.daltevio.info.<key>" for every key used; otherwise the raw
        // key is shown.
        registration.addItemStackInfo(stacks(items), Component.translatable("jei.daltevio.info." + key));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Cores.
        info(registration, ModItems.SHARPENING_CORES, "sharpening");
        // The four armour-slot tempering lists reuse one key, so they all show the same text,
        // registered as four separate groups.
        info(registration, ModItems.TEMPERING_HELMET_CORES, "tempering");
        info(registration, ModItems.TEMPERING_CHESTPLATE_CORES, "tempering");
        info(registration, ModItems.TEMPERING_LEGGINGS_CORES, "tempering");
        info(registration, ModItems.TEMPERING_BOOTS_CORES, "tempering");
        info(registration, ModItems.HONING_CORES, "honing");
        info(registration, ModItems.LEECHING_CORES, "leeching");
        info(registration, ModItems.VITAL_CORES, "vital");
        info(registration, ModItems.BLOOD_CORES, "blood");
        info(registration, ModItems.RECOVERY_CORES, "recovery");
        info(registration, ModItems.GRUDGE_CORES, "grudge");
        info(registration, ModItems.LAST_BREATH_CORES, "last_breath");
        info(registration, ModItems.SOUL_LEDGER_CORES, "soul_ledger");
        info(registration, ModItems.ECHO_CORES, "echo");
        info(registration, ModItems.WEATHERED_CORES, "weathered");
        info(registration, ModItems.DEEP_LUNGS_CORES, "deep_lungs");
        info(registration, ModItems.PROSPECTOR_CORES, "prospector");
        info(registration, ModItems.SEASONED_CORES, "seasoned");
        info(registration, ModItems.HEIRLOOM_CORES, "heirloom");
        info(registration, ModItems.TETHER_CORES, "tether");
        info(registration, ModItems.LODESTONE_CORES, "lodestone");
        info(registration, ModItems.VIGIL_CORES, "vigil");
        // Notable items.
        info(registration, List.of(ModItems.BLOOD_BOTTLE), "blood_bottle");
        info(registration, List.of(ModItems.WITHER_BONE), "wither_bone");
        info(registration, List.of(ModItems.MEMORY_CHALK), "memory_chalk");
        info(registration, List.of(ModItems.HEARTHSTONE), "hearthstone");
        info(registration, List.of(ModItems.TORCH_BELT), "torch_belt");
        // Display blocks: three variants per kind, 8 kinds, registered in order.
        String[] displayKeys = {"display_armor", "display_weapon", "display_tool", "display_item",
                "display_set", "display_tool_rack", "display_weapon_rack", "display_wardrobe"};
        // Kind k takes entries 3k to 3k+2; for example kind 2 takes subList(6, 9), the
        // "display_tool" blocks; DISPLAY_ITEMS needs at least 24 entries or subList throws.
        for (int kind = 0; kind < displayKeys.length; kind++) {
            info(registration, ModBlocks.DISPLAY_ITEMS.subList(kind * 3, kind * 3 + 3), displayKeys[kind]);
        }
    }
}

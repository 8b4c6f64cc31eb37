/*
 * Hooks anvil updates and tries twelve core-to-enchantment rules on each one, leaving tier
 * reading, level changes and output to CoreTiers.handleAnvil. Each rule supplies its family's tier
 * function, the enchantment key and a predicate on the two anvil inputs. The shared predicates
 * look only at the left stack's gear category and, for helmets and boots, its armor slot.
 */
package com.daltevio;

import com.daltevio.compat.DeferredItem;
import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.AnvilUpdateEvent;

import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_5321;

/**
 * Anvil-combination rules for the perk-core enchantments: each core family
 * applies its enchantment to the gear category it targets.
 */
@Mod.EventBusSubscriber(modid = "daltevio")
public final class PerkAnvilEvents {

    private PerkAnvilEvents() {
    }

    /**
     * Each predicate ignores the right stack; recognising the core on the right is left to the
     * tier function passed alongside it.
     */
    private static final BiPredicate<class_1799, class_1799> WEAPON =
            (left, right) -> GearCategory.of(left) == GearCategory.WEAPON;
    private static final BiPredicate<class_1799, class_1799> TOOL =
            (left, right) -> GearCategory.of(left) == GearCategory.TOOL;
    private static final BiPredicate<class_1799, class_1799> ARMOR =
            (left, right) -> GearCategory.of(left) == GearCategory.ARMOR;
    /**
     * The helmet and boots rules narrow ARMOR by slot, so Deep Lungs and Night Vigil cores pair
     * only with head armor and Lodestone cores only with foot armor.
     */
    private static final BiPredicate<class_1799, class_1799> HELMET =
            (left, right) -> GearCategory.of(left) == GearCategory.ARMOR
                    && GearCategory.slotOf(left) == class_1304.field_6169;
    private static final BiPredicate<class_1799, class_1799> BOOTS =
            (left, right) -> GearCategory.of(left) == GearCategory.ARMOR
                    && GearCategory.slotOf(left) == class_1304.field_6166;

    private static void apply(AnvilUpdateEvent event, List<DeferredItem<class_1792>> cores,
                              class_5321<class_1887> key, BiPredicate<class_1799, class_1799> target) {
        // The after-change callback does nothing, so these rules add no work beyond what
        // handleAnvil does with the level change.
        CoreTiers.handleAnvil(event, stack -> CoreTiers.tierOf(stack, cores), key, target,
                (output, oldLevel, newLevel) -> {
                });
    }

    @SubscribeEvent
    public static void onAnvil(AnvilUpdateEvent event) {
        apply(event, ModItems.GRUDGE_CORES, ModEnchantments.GRUDGE, WEAPON);
        apply(event, ModItems.LAST_BREATH_CORES, ModEnchantments.LAST_BREATH, WEAPON);
        apply(event, ModItems.SOUL_LEDGER_CORES, ModEnchantments.SOUL_LEDGER, WEAPON);
        apply(event, ModItems.ECHO_CORES, ModEnchantments.ECHO_PLATING, ARMOR);
        apply(event, ModItems.WEATHERED_CORES, ModEnchantments.WEATHERED, ARMOR);
        apply(event, ModItems.DEEP_LUNGS_CORES, ModEnchantments.DEEP_LUNGS, HELMET);
        apply(event, ModItems.PROSPECTOR_CORES, ModEnchantments.PROSPECTOR, TOOL);
        apply(event, ModItems.SEASONED_CORES, ModEnchantments.SEASONED_HANDLE, TOOL);
        // Heirloom and Tether are not tied to a category: Heirloom accepts any left stack for
        // which method_7963 is true, and Tether accepts any non-empty left stack.
        apply(event, ModItems.HEIRLOOM_CORES, ModEnchantments.HEIRLOOM, (left, right) -> left.method_7963());
        apply(event, ModItems.TETHER_CORES, ModEnchantments.TETHER, (left, right) -> !left.method_7960());
        apply(event, ModItems.LODESTONE_CORES, ModEnchantments.LODESTONE_SENSE, BOOTS);
        apply(event, ModItems.VIGIL_CORES, ModEnchantments.NIGHT_VIGIL, HELMET);
    }
}

/*
 * Registers the mod's items through one deferred item register and exposes them as holders.
 * coreTiers creates twenty-two core families of three tiers each; after them come five standalone
 * items and one smithing template per name in UpgradeTemplates.NAMES. allCores flattens the
 * families, while temperingCoreSlot and temperingCoreTier classify a stack against the four
 * tempering families using CoreTiers.tierOf. Java runs these static initializers top to bottom, so
 * ITEMS must come first and the first-tier shortcuts must come after their lists.
 */
package com.daltevio;

import com.daltevio.compat.DeferredItem;
import com.daltevio.compat.DeferredRegister;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;

public final class ModItems {

    private ModItems() {
    }

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("daltevio");

    /**
     * Each list holds tiers 1 to 3 at indices 0 to 2. The ids run from the bare family name to
     * suffixed ones, for example sharpening_core, sharpening_core_tier_2 and
     * sharpening_core_tier_3.
     */
    public static final List<DeferredItem<class_1792>> SHARPENING_CORES = coreTiers("sharpening_core");
    public static final List<DeferredItem<class_1792>> TEMPERING_HELMET_CORES = coreTiers("tempering_helmet_core");
    public static final List<DeferredItem<class_1792>> TEMPERING_CHESTPLATE_CORES = coreTiers("tempering_chestplate_core");
    public static final List<DeferredItem<class_1792>> TEMPERING_LEGGINGS_CORES = coreTiers("tempering_leggings_core");
    public static final List<DeferredItem<class_1792>> TEMPERING_BOOTS_CORES = coreTiers("tempering_boots_core");
    public static final List<DeferredItem<class_1792>> LEECHING_CORES = coreTiers("leeching_core");
    public static final List<DeferredItem<class_1792>> VITAL_CORES = coreTiers("vital_core");
    public static final List<DeferredItem<class_1792>> HONING_CORES = coreTiers("honing_core");
    public static final List<DeferredItem<class_1792>> BLOOD_CORES = coreTiers("blood_core");

    public static final List<DeferredItem<class_1792>> RECOVERY_CORES = coreTiers("recovery_core");
    public static final List<DeferredItem<class_1792>> GRUDGE_CORES = coreTiers("grudge_core");
    public static final List<DeferredItem<class_1792>> LAST_BREATH_CORES = coreTiers("last_breath_core");
    public static final List<DeferredItem<class_1792>> SOUL_LEDGER_CORES = coreTiers("soul_ledger_core");
    public static final List<DeferredItem<class_1792>> ECHO_CORES = coreTiers("echo_core");
    public static final List<DeferredItem<class_1792>> WEATHERED_CORES = coreTiers("weathered_core");
    public static final List<DeferredItem<class_1792>> DEEP_LUNGS_CORES = coreTiers("deep_lungs_core");
    public static final List<DeferredItem<class_1792>> PROSPECTOR_CORES = coreTiers("prospector_core");
    public static final List<DeferredItem<class_1792>> SEASONED_CORES = coreTiers("seasoned_core");
    public static final List<DeferredItem<class_1792>> HEIRLOOM_CORES = coreTiers("heirloom_core");
    public static final List<DeferredItem<class_1792>> TETHER_CORES = coreTiers("tether_core");
    public static final List<DeferredItem<class_1792>> LODESTONE_CORES = coreTiers("lodestone_core");
    public static final List<DeferredItem<class_1792>> VIGIL_CORES = coreTiers("vigil_core");

    /**
     * MEMORY_CHALK and TORCH_BELT share one rarity, and HEARTHSTONE uses the same rarity as tier-1
     * cores. The chalk stacks to 16, while the hearthstone and belt stack to 1.
     */
    public static final DeferredItem<class_1792> MEMORY_CHALK = ITEMS.registerItem("memory_chalk",
            MemoryChalkItem::new,
            new class_1792.class_1793().method_7889(16).method_7894(class_1814.field_8907));

    public static final DeferredItem<class_1792> HEARTHSTONE = ITEMS.registerItem("hearthstone",
            HearthstoneItem::new,
            new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903));

    public static final DeferredItem<class_1792> TORCH_BELT = ITEMS.registerItem("torch_belt",
            TorchBeltItem::new,
            new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907));

    /**
     * BLOOD_BOTTLE and WITHER_BONE use CoreItem's properties-only constructor, unlike the core
     * tiers, which also pass a tier; the bone keeps default properties.
     */
    public static final DeferredItem<class_1792> BLOOD_BOTTLE = ITEMS.registerItem("blood_bottle",
            CoreItem::new,
            new class_1792.class_1793().method_7889(16));

    public static final DeferredItem<class_1792> WITHER_BONE = ITEMS.registerItem("wither_bone",
            CoreItem::new,
            new class_1792.class_1793());

    /** Smithing templates, one per entry in {@code UpgradeTemplates.NAMES}. */
    public static final List<DeferredItem<class_1792>> UPGRADE_TEMPLATES = new ArrayList<>();

    static {
        // Registers one template per name, in NAMES order. The id for a name n becomes
        // n_smithing_template, and UPGRADE_TEMPLATES keeps the same order for the creative tab.
        for (String name : UpgradeTemplates.NAMES) {
            UPGRADE_TEMPLATES.add(ITEMS.registerItem(name + "_smithing_template",
                    props -> UpgradeTemplates.create(name),
                    new class_1792.class_1793().method_7889(64)));
        }
    }

    /** Convenience references to the first tier of each family. */
    public static final DeferredItem<class_1792> SHARPENING_CORE = SHARPENING_CORES.get(0);
    public static final DeferredItem<class_1792> HONING_CORE = HONING_CORES.get(0);
    public static final DeferredItem<class_1792> LEECHING_CORE = LEECHING_CORES.get(0);
    public static final DeferredItem<class_1792> VITAL_CORE = VITAL_CORES.get(0);
    public static final DeferredItem<class_1792> BLOOD_CORE = BLOOD_CORES.get(0);

    // ── Helpers ──────────────────────────────────────────────────────────

    private static List<DeferredItem<class_1792>> coreTiers(String name) {
        List<DeferredItem<class_1792>> tiers = new ArrayList<>();
        for (int tier = 1; tier <= 3; tier++) {
            // The loop variable changes on every pass and so cannot be captured, so it is copied
            // into an effectively final local that the factory lambda below can capture.
            final int coreTier = tier;
            // Tier 1 keeps the plain name so the base item's id has no suffix; tiers 2 and 3
            // append _tier_ and the tier number.
            String id = tier == 1 ? name : name + "_tier_" + tier;
            // All tiers stack to 64; tier 1 gets one rarity, and tiers 2 and 3 share a different
            // one.
            class_1792.class_1793 properties = new class_1792.class_1793()
                    .method_7889(64)
                    .method_7894(tier == 1 ? class_1814.field_8903 : class_1814.field_8904);
            DeferredItem<class_1792> item = ITEMS.registerItem(id,
                    props -> new CoreItem(props, coreTier), properties);
            tiers.add(item);
        }
        // Returned unmodifiable, so callers cannot reorder or drop a tier, and index i always
        // means tier i + 1.
        return List.copyOf(tiers);
    }

    /** Every core item across every family and tier. */
    public static List<DeferredItem<class_1792>> allCores() {
        // Builds a new list on each call from twenty-two families of three tiers, giving 66 items.
        // The family order here puts honing before leeching, unlike the declarations above, and it
        // is the order the creative tab shows.
        List<DeferredItem<class_1792>> all = new ArrayList<>();
        for (List<DeferredItem<class_1792>> family : List.of(
                SHARPENING_CORES,
                TEMPERING_HELMET_CORES, TEMPERING_CHESTPLATE_CORES,
                TEMPERING_LEGGINGS_CORES, TEMPERING_BOOTS_CORES,
                HONING_CORES, LEECHING_CORES, VITAL_CORES, BLOOD_CORES,
                RECOVERY_CORES, GRUDGE_CORES, LAST_BREATH_CORES,
                SOUL_LEDGER_CORES, ECHO_CORES, WEATHERED_CORES,
                DEEP_LUNGS_CORES, PROSPECTOR_CORES, SEASONED_CORES,
                HEIRLOOM_CORES, TETHER_CORES, LODESTONE_CORES, VIGIL_CORES)) {
            all.addAll(family);
        }
        return all;
    }

    /** The armor slot matching a Tempering Core's family, or null if the stack is none. */
    public static class_1304 temperingCoreSlot(class_1799 stack) {
        // Families are checked in the order helmet, chestplate, leggings, boots, and the first
        // positive tier wins. A stack that is not a tempering core falls through to null, so
        // callers must handle that case.
        if (CoreTiers.tierOf(stack, TEMPERING_HELMET_CORES) > 0) {
            return class_1304.field_6169;
        }
        if (CoreTiers.tierOf(stack, TEMPERING_CHESTPLATE_CORES) > 0) {
            return class_1304.field_6174;
        }
        if (CoreTiers.tierOf(stack, TEMPERING_LEGGINGS_CORES) > 0) {
            return class_1304.field_6172;
        }
        if (CoreTiers.tierOf(stack, TEMPERING_BOOTS_CORES) > 0) {
            return class_1304.field_6166;
        }
        return null;
    }

    /** Tier (0 if not a Tempering Core) of any of the four families. */
    public static int temperingCoreTier(class_1799 stack) {
        // Each family registers its own distinct items, so for one stack at most one term is
        // nonzero and the max is that family's tier. For example, tempering_leggings_core_tier_3
        // gives max(max(0, 0), max(3, 0)) = 3.
        return Math.max(Math.max(CoreTiers.tierOf(stack, TEMPERING_HELMET_CORES),
                        CoreTiers.tierOf(stack, TEMPERING_CHESTPLATE_CORES)),
                Math.max(CoreTiers.tierOf(stack, TEMPERING_LEGGINGS_CORES),
                        CoreTiers.tierOf(stack, TEMPERING_BOOTS_CORES)));
    }
}

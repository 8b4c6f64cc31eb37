/*
 * Sorts an item stack into weapon, tool, armor or none. It checks three item tags first, in the
 * order weapon, tool, armor, then falls back to checks on the item's class, armor slot, mining
 * speed and attack damage. Three config switches can turn the fallbacks off, but only once the
 * config has loaded; before that every fallback is active. slotOf is public and is also what the
 * armor fallback uses to find the slot.
 */
package com.daltevio;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1829;
import net.minecraft.class_1835;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_9362;

/**
 * The broad gear class a core targets. Matched by item tag where present, falling back to the
 * item's class and attributes otherwise (so modded gear works untagged).
 */
public enum GearCategory {
    WEAPON, TOOL, ARMOR, NONE;

    public static final class_6862<class_1792> WEAPON_TARGETS = tag("sharpening_blade_targets");
    public static final class_6862<class_1792> TOOL_TARGETS = tag("honed_edge_targets");
    public static final class_6862<class_1792> ARMOR_TARGETS = tag("tempered_plating_targets");
    // items the tool fallback never treats as tools
    public static final class_6862<class_1792> TOOL_EXCLUDED = tag("honed_edge_excluded");
    // items the attack-damage fallback never treats as weapons
    public static final class_6862<class_1792> WEAPON_EXCLUDED = tag("sharpening_blade_excluded");

    private static class_6862<class_1792> tag(String path) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("daltevio", path));
    }

    /**
     * Tags win over fallbacks, and earlier tags win over later ones: an item in both the weapon
     * and tool target tags is WEAPON. Among the fallbacks, armor is tested first, then the four
     * listed weapon classes, then tools, and attack damage last. So an item outside those classes
     * with a mining speed of 2.0 and some attack damage becomes TOOL.
     */
    public static GearCategory of(class_1799 stack) {
        if (stack.method_7960()) return NONE;
        if (stack.method_31573(WEAPON_TARGETS)) return WEAPON;
        if (stack.method_31573(TOOL_TARGETS)) return TOOL;
        if (stack.method_31573(ARMOR_TARGETS)) return ARMOR;
        // Untagged fallback, derived from vanilla item classes and attributes so modded gear
        // matches without a datapack entry.
        if (armorFallback(stack)) return ARMOR;
        class_1792 item = stack.method_7909();
        // While the config is not loaded, both switches count as on, so classification never has
        // to read an unloaded value.
        boolean allowAnyAttack = !configLoaded() || SoulsConfig.ALLOW_ANY_ATTACK_ITEM.get();
        boolean allowAnyMining = !configLoaded() || SoulsConfig.ALLOW_ANY_MINING_TOOL.get();
        if (allowAnyAttack && (item instanceof class_1829 || item instanceof class_9362
                || item instanceof class_1835 || item instanceof class_1811)) return WEAPON;
        // mining tools, or anything else with a mining speed above 1 that isn't excluded
        if (allowAnyMining && !stack.method_31573(TOOL_EXCLUDED)
                && (item instanceof class_1766 || HoningMath.toolSpeed(stack) > 1.0)) return TOOL;
        // anything else with attack damage that isn't excluded
        if (allowAnyAttack && !stack.method_31573(WEAPON_EXCLUDED)
                && SharpeningMath.weaponBase(stack, class_5134.field_23721) > 0) return WEAPON;
        // Reached when the stack matches no tag and no enabled fallback; for example, an untagged
        // item outside the listed classes with a mining speed of exactly 1.0 and zero attack
        // damage ends here, because the tool test needs a speed strictly above 1.0.
        return NONE;
    }

    /** The equipment slot a stack goes in: its armor slot, or the main hand otherwise. */
    public static class_1304 slotOf(class_1799 stack) {
        if (stack.method_7909() instanceof class_1738 armor) return armor.method_48398().method_48399();
        return class_1304.field_6173;
    }

    private static boolean armorFallback(class_1799 stack) {
        // armor-slot items with an armor value, unless ALLOW_ANY_ARMOR_ITEM turns this off
        if (configLoaded() && !SoulsConfig.ALLOW_ANY_ARMOR_ITEM.get()) return false;
        class_1304 slot = slotOf(stack);
        return slot.method_5925() == class_1304.class_1305.field_6178
                && TemperingMath.base(stack, class_5134.field_23724) > 0;
    }

    private static boolean configLoaded() {
        return SoulsConfig.SPEC.isLoaded();
    }
}

/*
 * Decides by gear category which stacks can take Sharpening Blade, and exposes the weapon
 * exclusion tag.
 */
package com.daltevio;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_6862;
import net.minecraft.class_6880;

/**
 * Which items Sharpening Blade may be applied to.
 */
public final class SharpeningTargets {

    private SharpeningTargets() {}

    /**
     * Weapons only.
     */
    public static boolean canApplyTo(class_6880<class_1887> enchantment, class_1799 stack) {
        // Only the stack's GearCategory decides; the enchantment argument is not consulted.
        return GearCategory.of(stack) == GearCategory.WEAPON;
    }

    /**
     * Weapons the enchantment does not apply to.
     */
    public static final class_6862<class_1792> EXCLUDED = GearCategory.WEAPON_EXCLUDED;
}

/*
 * Builds one smithing template item per upgrade name and derives all five text keys from a shared
 * "upgrade.daltevio.<name>" prefix. NAMES lists the four names callers pass in.
 */
package com.daltevio;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7696;
import net.minecraft.class_8052;

/** Smithing templates for the four armour upgrades. */
public final class UpgradeTemplates {

    public static final String[] NAMES =
        {"chainmail_upgrade", "iron_upgrade", "gold_upgrade", "diamond_upgrade"};

    private UpgradeTemplates() {}

    /**
     * Any string is accepted. For "iron_upgrade" the keys become upgrade.daltevio.iron_upgrade
     * plus its .applies_to, .ingredients, .base_slot_description and .additions_slot_description
     * forms, so each name needs matching language entries.
     */
    public static class_1792 create(String name) {
        String base = "upgrade.daltevio." + name;
        return new class_8052(
            class_2561.method_43471(base + ".applies_to").method_27692(class_124.field_1078),
            class_2561.method_43471(base + ".ingredients").method_27692(class_124.field_1078),
            class_2561.method_43471(base).method_27692(class_124.field_1080),
            class_2561.method_43471(base + ".base_slot_description"),
            class_2561.method_43471(base + ".additions_slot_description"),
            // Empty-slot icons for the base (armour) and addition (ingot) slots.
            List.of(
                class_2960.method_60656("item/empty_armor_slot_helmet"),
                class_2960.method_60656("item/empty_armor_slot_chestplate"),
                class_2960.method_60656("item/empty_armor_slot_leggings"),
                class_2960.method_60656("item/empty_armor_slot_boots")),
            List.of(class_2960.method_60656("item/empty_slot_ingot")),
            new class_7696[0]);
    }
}

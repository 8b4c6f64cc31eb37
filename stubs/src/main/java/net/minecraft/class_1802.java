/* Stand-in for Minecraft's Items (class_1802): the vanilla items the mod and the console use. */
package net.minecraft;

import java.util.Map;

public final class class_1802 {
    private class_1802() {
    }

    private static <I extends class_1792> I register(String name, I item) {
        return class_2378.method_10230(class_7923.ITEM, class_2960.method_60656(name), item);
    }

    private static final class_6880<class_1741> IRON = class_1741.holder("iron", new class_1741(Map.of(
            class_1738.class_8051.field_41937, 2, class_1738.class_8051.field_41936, 5, class_1738.class_8051.field_41935, 6, class_1738.class_8051.field_41934, 2), 0, 0, 15));
    private static final class_6880<class_1741> DIAMOND = class_1741.holder("diamond", new class_1741(Map.of(
            class_1738.class_8051.field_41937, 3, class_1738.class_8051.field_41936, 6, class_1738.class_8051.field_41935, 8, class_1738.class_8051.field_41934, 3), 2, 0, 33));

    /** AIR */
    public static final class_1792 field_8162 = register("air", new class_1747(class_2246.field_10124, new class_1792.class_1793()));
    public static final class_1792 STONE = register("stone", new class_1747(class_2246.STONE, new class_1792.class_1793()));
    public static final class_1792 IRON_ORE = register("iron_ore", new class_1747(class_2246.IRON_ORE, new class_1792.class_1793()));
    public static final class_1792 RED_BED = register("red_bed", new class_1747(class_2246.RED_BED, new class_1792.class_1793().method_7889(1)));
    /** TORCH */
    public static final class_1792 field_8810 = register("torch", new class_1747(class_2246.field_10336, new class_1792.class_1793()));
    /** SOUL_TORCH */
    public static final class_1792 field_22001 = register("soul_torch", new class_1747(class_2246.field_22092, new class_1792.class_1793()));
    /** GLASS_BOTTLE */
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793()));
    /** WRITTEN_BOOK */
    public static final class_1792 field_8360 = register("written_book", new class_1792(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 BONE = register("bone", new class_1792(new class_1792.class_1793()));
    /**
     * A plain item in this stub, unlike the game, where the arrow is an ArrowItem that can make
     * arrow entities.
     */
    public static final class_1792 ARROW = register("arrow", new class_1792(new class_1792.class_1793()));
    public static final class_1792 IRON_SWORD = register("iron_sword", new class_1829(5, -2.4, 250, new class_1792.class_1793()));
    public static final class_1792 DIAMOND_SWORD = register("diamond_sword", new class_1829(6, -2.4, 1561, new class_1792.class_1793()));
    public static final class_1792 IRON_PICKAXE = register("iron_pickaxe", new class_1766(6.0f, 3, -2.8, 250, new class_1792.class_1793()));
    public static final class_1792 DIAMOND_PICKAXE = register("diamond_pickaxe", new class_1766(8.0f, 4, -2.8, 1561, new class_1792.class_1793()));
    public static final class_1792 BOW = register("bow", new class_1811(384, new class_1792.class_1793()));
    public static final class_1792 IRON_HELMET = register("iron_helmet", new class_1738(IRON, class_1738.class_8051.field_41934, new class_1792.class_1793()));
    public static final class_1792 IRON_CHESTPLATE = register("iron_chestplate", new class_1738(IRON, class_1738.class_8051.field_41935, new class_1792.class_1793()));
    public static final class_1792 IRON_LEGGINGS = register("iron_leggings", new class_1738(IRON, class_1738.class_8051.field_41936, new class_1792.class_1793()));
    public static final class_1792 IRON_BOOTS = register("iron_boots", new class_1738(IRON, class_1738.class_8051.field_41937, new class_1792.class_1793()));
    public static final class_1792 DIAMOND_HELMET = register("diamond_helmet", new class_1738(DIAMOND, class_1738.class_8051.field_41934, new class_1792.class_1793()));
    public static final class_1792 DIAMOND_CHESTPLATE = register("diamond_chestplate", new class_1738(DIAMOND, class_1738.class_8051.field_41935, new class_1792.class_1793()));
    public static final class_1792 DIAMOND_BOOTS = register("diamond_boots", new class_1738(DIAMOND, class_1738.class_8051.field_41937, new class_1792.class_1793()));
}

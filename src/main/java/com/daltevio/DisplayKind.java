/*
 * Describes every display kind in one enum: footprint, pedestal, collision boxes, where each
 * slot's item is drawn and how it is tilted, and how many presets and slots it has. accepts
 * decides whether a stack fits the kind at all, and slotsFor decides which slot indices it may
 * use. Both rest on categoryOf, which tries the item's declared GearCategory, then armour, then
 * common c tags. DisplayBlockEntity sizes its storage from presets() and capacity(), and the slot
 * indices it stores are the ones slotPlace and slotsFor use, so for each kind these must agree.
 */
package com.daltevio;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * The display kinds. Each holds a specific kind of gear: {@link #ARMOR} and {@link #WARDROBE} take armour,
 * {@link #WEAPON} and {@link #WEAPON_RACK} weapons, {@link #TOOL} and {@link #TOOL_RACK} tools, {@link #SET}
 * all three, and {@link #ITEM} anything.
 */
public enum DisplayKind {
    ARMOR("armor", "armor_display"),
    WEAPON("weapon", "weapon_display"),
    TOOL("tool", "tool_display"),
    ITEM("item", "item_display"),
    /** Armour, weapons and tools in one block, with four presets. */
    SET("set", "set_display"),
    /** The wall-mount tool rack: five tool slots. */
    TOOL_RACK("tool_rack", "tool_rack"),
    /** The wall-mount weapon rack: five weapon slots. */
    WEAPON_RACK("weapon_rack", "weapon_rack"),
    /** The upright armour showcase: three rows of four pieces. */
    WARDROBE("wardrobe", "wardrobe");

    /** Section indices of the set display. */
    public static final int SECTION_ARMOR = 0;
    /**
     * Section 0 covers armour slots 0 to 7, section 1 weapon slots 8 and 9, and SECTION_TOOLS,
     * which is 2, slots 10 to 15. The start constants below mark those bounds, and SET_SLOTS
     * equals SET's 4 × 4 capacity.
     */
    public static final int SECTION_WEAPONS = 1;

    /** The set display's first armour slot. */
    public static final int SET_ARMOR_START = 0;

    /** The set display's first weapon slot. */
    public static final int SET_WEAPON_START = 8;

    /** The set display's first tool slot. */
    public static final int SET_TOOL_START = 10;

    /** The set display's total slot count. */
    public static final int SET_SLOTS = 16;

    /** Presets the set display holds. */
    public static final int SET_PRESETS = 4;

    public final String id;
    public final String blockBase;

    DisplayKind(String id, String blockBase) {
        this.id = id;
        this.blockBase = blockBase;
    }

    /** This kind's width in blocks. */
    public int width() {
        return switch (this) {
            case SET -> 3;
            default -> 1;
        };
    }

    /** This kind's height in blocks. */
    public int height() {
        return switch (this) {
            case SET -> 4;
            default -> 2;
        };
    }

    /** Whether this kind stands on a half-block pedestal. */
    public boolean hasPedestal() {
        // Every other kind stands on the half-block pedestal, which shapeBoxes and the rack
        // placement in slotPlace build on.
        return this != SET && this != ARMOR;
    }

    /** The column of the controller block: the right edge. */
    public int controllerX() {
        // 2 for SET, 0 for every single-column kind.
        return width() - 1;
    }

    /** The set display's slot indices in one section. */
    public static int[] sectionSlots(int section) {
        // Any section number other than 0 or 1 is treated as the tools.
        return switch (section) {
            case SECTION_ARMOR -> new int[]{0, 1, 2, 3, 4, 5, 6, 7};
            case SECTION_WEAPONS -> new int[]{8, 9};
            default -> new int[]{10, 11, 12, 13, 14, 15}; // the tools
        };
    }

    /** The set display's section at a point on its face: the middle column is armour,
     *  the sides weapons above and tools below. */
    public static int sectionAt(double col, double row) {
        // Column and row are in blocks across the 3-wide, 4-tall face: col 1.5 is armour at any
        // height, while col 0.5 is weapons at row 2.5 and tools at row 1.0.
        if (col >= 1 && col < 2) return SECTION_ARMOR;
        return row >= 2.19D ? SECTION_WEAPONS : SECTION_TOOLS;
    }

    public static final int SECTION_TOOLS = 2;

    /** Pedestal height in blocks. */
    public static final double PEDESTAL = 0.5D;

    /** Where an item in the given slot is drawn, as {@code {x, y, scale, depth}} relative to the block. */
    public double[] slotPlace(int slot) {
        return switch (this) {
            case ARMOR -> {
                double[][] s = {
                        {0.50D, 1.88D, 0.46D, -0.09D},   // HEAD
                        {0.50D, 1.38D, 0.66D, -0.09D},   // CHEST
                        {0.50D, 0.76D, 0.56D, -0.09D},   // LEGS
                        {0.50D, 0.26D, 0.40D, -0.09D},   // FEET
                };
                // Slots outside 0 to 3 are clamped, so slot 7 is drawn at the feet position.
                yield s[Math.max(0, Math.min(3, slot))];
            }
            // A single weapon on the tilted panel.
            case WEAPON -> onTiltedPanel(0.5D, 8.3D, 0.72D);
            case TOOL -> new double[]{0.5D, 1.25125D, 0.60D, -0.039D};
            case ITEM -> new double[]{0.50D, 1.27D, 0.50D, 0.0D};
            case SET -> {
                // Armour in the middle column: two columns of four rows.
                if (slot < SET_WEAPON_START) {
                    double[] set_rows = {3.05D, 2.30D, 1.55D, 0.80D};
                    // slot / 4 picks the column and slot % 4 the row, so slots 0 to 3 form the
                    // left armour column and 4 to 7 the right; slot 5 sits at x 1.75, y 2.30. This
                    // pairs with slotsFor, which offers each piece one slot per column in the same
                    // row.
                    yield new double[]{1.25D + 0.5D * (slot / 4), set_rows[slot % 4], 0.46D, 0.0D};
                }
                // The two weapons high on the left and right.
                if (slot < SET_TOOL_START) yield new double[]{slot == SET_WEAPON_START ? 0.55D : 2.45D, 2.87D, 0.75D, 0.0D};
                // The six tools below them, three per side.
                int t = slot - SET_TOOL_START;
                // Each tool steps down half a block within its side: slot 14 (t = 4) lands at x
                // 2.45, y 1.05.
                yield new double[]{t < 3 ? 0.55D : 2.45D, 1.55D - 0.5D * (t % 3), 0.45D, 0.0D};
            }
            // Reached by WARDROBE, TOOL_RACK and WEAPON_RACK, the kinds not listed above.
            default -> {
                // A grid of columns × rows cells over the usable area, each item scaled to its cell.
                double xa;
                double xb;
                double yLo;
                double yHi;
                double cap;
                double zOff;
                // Both layouts span x 0.10 to 0.90 and top out at 1.4; they differ in lower bound
                // and depth.
                if (this == WARDROBE) {
                    xa = 0.10D;
                    xb = 0.90D;
                    yLo = 0.74D;
                    yHi = 1.4D;
                    cap = 0.42D;
                    zOff = -0.060D;
                } else {
                    xa = 0.10D;
                    xb = 0.90D;
                    yLo = 0.6799999999999999D;
                    yHi = 1.4D;
                    cap = 0.42D;
                    zOff = 0.275D;
                }
                int cols = columns(1);
                int rows = rows(1);
                // Cells divide the area evenly: the wardrobe's 4 × 3 grid gives 0.2 by 0.22
                // blocks, and the racks' 3 × 2 grid about 0.267 by 0.36. Racks hold 5 slots, so
                // the last cell of their second row stays empty.
                double w = (xb - xa) / cols;
                double h = (yHi - yLo) / rows;
                int col = slot % cols;
                int row = slot / cols;
                // The scale is 95 percent of the smaller cell side, capped at 0.42: 0.19 for the
                // wardrobe, about 0.253 for the racks. For racks, the next yield converts the cell
                // centre height, minus the 0.5 pedestal, to panel pixels: row 0 gives (1.4 − 0.18
                // − 0.5) × 16 = 11.52.
                double scale = Math.min(cap, Math.min(w, h) * 0.95D);
                // The wall racks hang their items on the tilted panel.
                if (this == TOOL_RACK || this == WEAPON_RACK)
                    yield onTiltedPanel(xa + (col + 0.5D) * w, (yHi - (row + 0.5D) * h - 0.5D) * 16.0D, scale);
                // Wardrobe slot 5 is column 1, row 1, so it is drawn at x 0.4, y 1.07.
                yield new double[]{xa + (col + 0.5D) * w, yHi - (row + 0.5D) * h, scale, zOff};
            }
        };
    }

    /** A point on the panel tilted by 22.5°, given its height along the panel in pixels. */
    private static double[] onTiltedPanel(double cx, double y0px, double scale) {
        // Rotates the point (y0px, 0.6 pixels) by 22.5 degrees into height y and depth z, then
        // converts to blocks, adding a pixel to the height, taking one off the depth and lifting
        // by 0.5 onto the pedestal. For WEAPON, 8.3 pixels gives y ≈ 7.90 and z ≈ 2.62, so height
        // ≈ 1.056 and depth ≈ 0.101.
        double r = Math.toRadians(22.5D);
        double y = y0px * Math.cos(r) + 0.6D * Math.sin(r);
        double z = y0px * Math.sin(r) - 0.6D * Math.cos(r);
        return new double[]{cx, 0.5D + (1.0D + y) / 16.0D, scale, (z - 1.0D) / 16.0D};
    }

    /** The angle items are tilted by when drawn. */
    public float itemTilt() {
        return switch (this) {
            case ARMOR -> 8.0F;
            case WEAPON, TOOL_RACK, WEAPON_RACK -> 22.5F; // matches the tilted panel
            case TOOL -> 67.5F;
            case ITEM -> 15.0F;
            default -> 0.0F;
        };
    }

    /** This kind's solid pixel boxes above the pedestal, as {@code {x0, y0, z0, x1, y1, z1}};
     *  {@code null} = a full block. */
    private double[][] displayBoxes() {
        // Heights count from the pedestal top, so a box rising to 16 ends 8 pixels into the
        // display's upper block.
        return switch (this) {
            case WEAPON -> new double[][]{{2D, 0, 5.5D, 14, 16, 16}};
            case TOOL -> new double[][]{{1.5D, 0, 1.5D, 14.5D, 16, 14.5D}};
            case ITEM -> new double[][]{{2, 0, 2, 14, 16, 14}};
            case TOOL_RACK, WEAPON_RACK -> new double[][]{{0D, 0, 5.5D, 16, 16, 16D}};
            default -> null;
        };
    }

    /** Collision boxes in pixels ({@code {x0, y0, z0, x1, y1, z1}}) for the block at row {@code py}
     *  of this display. {@code null} for kinds without their own shape here. */
    public double[][] shapeBoxes(int px, int py) {
        // ARMOR has no pedestal, so each of its two rows gets one fixed box, the lower one deeper
        // than the upper.
        if (this == ARMOR)
            return py == 0
                    ? new double[][]{{3, 0, 5, 13, 16, 15.4D}}
                    : new double[][]{{2, 0, 8, 14, 16, 12.6D}};
        // SET ends here with null.
        if (!hasPedestal()) return null;
        // The display boxes sit on the half-block pedestal and are split between the two rows.
        double[][] body = displayBoxes();
        // A kind without its own boxes, such as WARDROBE, is treated as a full 16-pixel cube on
        // the pedestal.
        if (body == null) body = new double[][]{{0, 0, 0, 16, 16, 16}};
        List<double[]> fragments = new ArrayList<>();
        if (py == 0) {
            // The lower block always gets the 8-pixel pedestal slab; body boxes are lifted by 8
            // and cut at 16, so ITEM's 0 to 16 body becomes 8 to 16 here.
            fragments.add(new double[]{0, 0, 0, 16, 8, 16});
            for (double[] b : body) {
                double y0 = 8 + b[1];
                double y1 = Math.min(16, 8 + b[4]);
                if (y1 > y0) fragments.add(new double[]{b[0], y0, b[2], b[3], y1, b[5]});
            }
        } else {
            for (double[] b : body) {
                // The upper block gets the part above 8 pixels, shifted down: ITEM's body becomes
                // 0 to 8 in this row.
                double y0 = Math.max(0, b[1] - 8);
                double y1 = b[4] - 8;
                if (y1 > y0) fragments.add(new double[]{b[0], y0, b[2], b[3], y1, b[5]});
            }
        }
        // A row with no fragments gets a tiny box of 1 by 0.1 by 1 pixels instead of an empty
        // array.
        return fragments.isEmpty() ? new double[][]{{0, 0, 0, 1, 0.1D, 1}} : fragments.toArray(new double[0][]);
    }

    /** How many presets this kind holds. Only the set display has more than one; the rest carry a single implicit one. */
    public int presets() {
        // DisplayBlockEntity allocates exactly this many preset lists.
        return this == SET ? SET_PRESETS : 1;
    }

    /** Slot columns. */
    public int columns(int tier) {
        return switch (this) {
            case SET, WARDROBE -> 4;
            case TOOL_RACK, WEAPON_RACK -> 3;
            default -> 1;
        };
    }

    /** Slot rows. */
    public int rows(int tier) {
        return switch (this) {
            case ARMOR -> 4; // head, chest, legs, feet
            case SET -> 4;
            case WARDROBE -> 3;
            case TOOL_RACK, WEAPON_RACK -> 2;
            default -> 1;
        };
    }

    /** Slots it holds, {@code cols × rows} except the racks, which hold five. */
    public int capacity(int tier) {
        // Gives 16 for SET, 12 for WARDROBE, 4 for ARMOR, 5 for each rack, and 1 for WEAPON, TOOL
        // and ITEM.
        return switch (this) {
            case TOOL_RACK, WEAPON_RACK -> 5;
            default -> columns(tier) * rows(tier);
        };
    }

    public boolean accepts(class_1799 stack) {
        // An empty stack never fits, not even on ITEM.
        if (stack.method_7960()) return false;
        return switch (this) {
            case ARMOR, WARDROBE -> isArmor(stack);
            case WEAPON, WEAPON_RACK -> categoryOf(stack) == GearCategory.WEAPON;
            case TOOL, TOOL_RACK -> categoryOf(stack) == GearCategory.TOOL;
            case ITEM -> true;
            // SET takes a stack only if it falls in one of the three gear categories.
            case SET -> isArmor(stack) || categoryOf(stack) == GearCategory.WEAPON || categoryOf(stack) == GearCategory.TOOL;
        };
    }

    private static final class_6862<class_1792> C_ARMORS = common("armors");
    private static final class_6862<class_1792> C_TOOLS = common("tools");
    private static final class_6862<class_1792>[] C_WEAPONS = new class_6862[]{
            common("tools/melee_weapon"), common("tools/melee_weapons"),
            common("tools/ranged_weapon"), common("tools/ranged_weapons"),
            common("tools/bow"), common("tools/crossbow"), common("tools/spear"), common("tools/trident")};
    private static final class_6862<class_1792>[] C_MINING = new class_6862[]{
            common("tools/mining_tool"), common("tools/mining_tools"), common("tools/pickaxe"),
            common("tools/axe"), common("tools/shovel"), common("tools/hoe")};

    private static class_6862<class_1792> common(String path) {
        // Builds an item tag key in the c namespace from the given path.
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", path));
    }

    /** A stack's gear category: its declared {@link GearCategory} first, then armour items,
     *  then the common {@code c:} item tags. */
    public static GearCategory categoryOf(class_1799 stack) {
        GearCategory declared = GearCategory.of(stack);
        if (declared != GearCategory.NONE) return declared;
        // The order settles overlaps: a declared category wins, then armour. Weapon tags are tried
        // before mining tags, so an item in both counts as a weapon.
        if (stack.method_7909() instanceof class_1738 || stack.method_31573(C_ARMORS)) return GearCategory.ARMOR;
        for (var t : C_WEAPONS) {
            if (stack.method_31573(t)) return GearCategory.WEAPON;
        }
        for (var t : C_MINING) {
            if (stack.method_31573(t)) return GearCategory.TOOL;
        }
        // Any other c:tools item still counts as a tool.
        if (stack.method_31573(C_TOOLS)) return GearCategory.TOOL;
        return GearCategory.NONE;
    }

    private static boolean isArmor(class_1799 stack) {
        return categoryOf(stack) == GearCategory.ARMOR;
    }

    /**
     * Slots a stack may occupy. Armour goes to the slots of its equipment slot, the set
     * display splits into armour, weapon and tool sections, and other kinds take any slot.
     */
    public int[] slotsFor(class_1799 stack, int capacity) {
        // Every returned index lies below the kind's own capacity; the capacity argument matters
        // only for the kinds that take any slot.
        if (this == WARDROBE) {
            // The same column in each of the three rows.
            int offset = switch (GearCategory.slotOf(stack)) {
                case field_6169 -> 0; // HEAD
                case field_6174 -> 1; // CHEST
                case field_6172 -> 2; // LEGS
                case field_6166 -> 3; // FEET
                default -> -1;
            };
            // Head gives {0, 4, 8} and feet {3, 7, 11}; a stack with no matching equipment slot
            // gets an empty array and fits nowhere.
            return offset < 0 ? new int[0] : new int[]{offset, 4 + offset, 8 + offset};
        }
        // ARMOR maps each piece to exactly one slot, in the same head-to-feet order slotPlace
        // draws.
        if (this == ARMOR) {
            return switch (GearCategory.slotOf(stack)) {
                case field_6169 -> new int[]{0};
                case field_6174 -> new int[]{1};
                case field_6172 -> new int[]{2};
                case field_6166 -> new int[]{3};
                default -> new int[0];
            };
        }
        if (this != SET) {
            // WEAPON, TOOL and ITEM have one slot and get {0}; the racks get {0, 1, 2, 3, 4}.
            int[] all = new int[capacity];
            for (int i = 0; i < capacity; i++) all[i] = i;
            return all;
        }
        if (isArmor(stack)) {
            // One slot per armour column.
            int offset = switch (GearCategory.slotOf(stack)) {
                case field_6169 -> 0; // HEAD
                case field_6174 -> 1; // CHEST
                case field_6172 -> 2; // LEGS
                case field_6166 -> 3; // FEET
                default -> -1;
            };
            // Head gives {0, 4}, the same row in both armour columns.
            return offset < 0 ? new int[0] : new int[]{0 + offset, 4 + offset};
        }
        // Reached only for non-armour stacks; anything left after this line, whatever its
        // category, is offered the tool slots, and method_5437 checks accepts before asking here.
        if (categoryOf(stack) == GearCategory.WEAPON) return new int[]{SET_WEAPON_START, SET_WEAPON_START + 1};
        int[] tools = new int[SET_SLOTS - SET_TOOL_START];
        for (int i = 0; i < SET_SLOTS - SET_TOOL_START; i++) tools[i] = SET_TOOL_START + i; // the six tool slots (10-15)
        return tools;
    }
}

/*
 * Builds a fixed list of cells at construction, each mapping a grid position to a flat slot index.
 * When the screen lays itself out it sizes and centres the panel, and each frame it paints a
 * wooden frame, preset tabs, a velvet surface and the slots. Item contents and the active preset
 * are read fresh from the client-side block entity at the wall's position on every draw and click,
 * so the screen keeps no copy of them. A click on a tab or a filled slot plays a sound locally and
 * sends a command with the position, action, value and section; the screen never changes items
 * itself. Cell positions depend on layout fields that are only valid once init has run.
 */
package com.daltevio.client;

import com.daltevio.DisplayActionPayload;
import com.daltevio.DisplayBlockEntity;
import com.daltevio.DisplayKind;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_437;

/**
 * The display-wall menu: a themed, preset-aware grid showing the items mounted
 * on one wall of a {@link com.daltevio.DisplayBlock display wall}. One wall
 * of any kind is addressed at a time (the {@code section}).
 *
 * <p>It reads the live contents from the client-side block entity and acts by
 * sending a generic {@code daltevio_display} command to the server.</p>
 */
public class DisplayMenuScreen extends class_437 {

    /**
     * Both textures are tiled through tile(): wood for the outer case, velvet behind the slots.
     */
    private static final class_2960 WOOD =
            class_2960.method_60655("daltevio", "textures/block/display_wood.png");
    private static final class_2960 VELVET =
            class_2960.method_60655("daltevio", "textures/block/display_velvet.png");

    /**
     * Layout constants in GUI pixels: slot side, gap between slots, side padding and the width
     * kept for row labels. Every position below is derived from them.
     */
    private static final int SLOT = 28;
    private static final int GAP = 4;
    private static final int PAD = 12;
    private static final int LABEL_W = 40;

    /** One logical cell, mapping straight onto a flat slot index. */
    private record Cell(int slot, int col, int row) {}

    private final class_2338 pos;
    private final DisplayKind kind;
    private final int section;

    /**
     * Filled by buildCells(). Each cell's slot indexes the block entity's item list, while col and
     * row place it on the grid.
     */
    private final List<Cell> cells = new ArrayList<>();
    /**
     * Grid size and which label bands show, all set by buildCells() and read by layout and
     * drawing.
     */
    private int cols;
    private int rows;
    private boolean rowLabels;
    private boolean colLabels;

    // Resolved each init/layout.
    private int left;
    private int top;
    private int panelWidth;
    private int panelHeight;
    private int gridLeft;
    private int gridTop;

    /**
     * The title comes from the static titleKey() because super must run before any field is set.
     * Cells are built once because kind and section never change.
     */
    public DisplayMenuScreen(class_2338 pos, DisplayKind kind, int section) {
        super(class_2561.method_43471(titleKey(kind, section)));
        this.pos = pos;
        this.kind = kind;
        this.section = section;
        buildCells();
    }

    /**
     * SET walls have three sections, each with its own title. Any section other than 0 or 1 falls
     * to tools, matching buildCells(). Other kinds use one key per kind id.
     */
    private static String titleKey(DisplayKind kind, int section) {
        if (kind == DisplayKind.SET) {
            return switch (section) {
                case DisplayKind.SECTION_ARMOR -> "screen.daltevio.menu.title.set_armor";
                case DisplayKind.SECTION_WEAPONS -> "screen.daltevio.menu.title.set_weapons";
                default -> "screen.daltevio.menu.title.set_tools";
            };
        }
        return "screen.daltevio.menu.title." + kind.id;
    }

    private void buildCells() {
        cells.clear();
        if (kind == DisplayKind.SET) {
            colLabels = true;
            // Armour uses slots 0–7: set picks the column and piece picks the row, so set 1, piece
            // 2 is slot 6 at column 1, row 2.
            if (section == DisplayKind.SECTION_ARMOR) {
                // Two armour sets side by side, each laid out by piece.
                cols = 2;
                rows = 4;
                rowLabels = true;
                for (int set = 0; set < 2; set++) {
                    for (int piece = 0; piece < 4; piece++) {
                        cells.add(new Cell(set * 4 + piece, set, piece));
                    }
                }
            } else if (section == DisplayKind.SECTION_WEAPONS) {
                // Two weapons: left, right.
                cols = 2; rows = 1; rowLabels = false;
                // Weapons take slots 8 and 9, right after the eight armour slots.
                cells.add(new Cell(DisplayKind.SET_WEAPON_START, 0, 0));
                cells.add(new Cell(DisplayKind.SET_WEAPON_START + 1, 1, 0));
            } else {
                // Tools, left column / right column.
                cols = 2; rows = 3; rowLabels = false;
                // Tools use slots 10–15: side 1, item 2 gives 10 + 3 + 2 = 15.
                for (int side = 0; side < 2; side++) {
                    for (int i = 0; i < 3; i++) {
                        cells.add(new Cell(DisplayKind.SET_TOOL_START + side * 3 + i, side, i));
                    }
                }
            }
            // Returning here skips the generic layout below, which would overwrite cols, rows and
            // the label flags.
            return;
        }

        colLabels = false;
        rowLabels = kind == DisplayKind.ARMOR;
        // Other kinds lay out kind.capacity(1) slots in row-major order on the kind.columns(1) by
        // kind.rows(1) grid. With 3 columns, slot 5 lands at column 2, row 1. Only ARMOR gets row
        // labels.
        cols = kind.columns(1);
        rows = kind.rows(1);
        for (int i = 0; i < kind.capacity(1); i++) {
            cells.add(new Cell(i, i % cols, i / cols));
        }
    }

    /**
     * Looks up the block entity at pos in the client world on every call. Returns null when no
     * world is loaded or the block there is not a display.
     */
    private DisplayBlockEntity display() {
        class_1937 level = class_310.method_1551().field_1687;
        return level != null && level.method_8321(pos) instanceof DisplayBlockEntity d ? d : null;
    }

    /**
     * Returns an empty list when there is no display, so callers' bounds checks treat every cell
     * as empty.
     */
    private List<class_1799> items() {
        DisplayBlockEntity d = display();
        return d == null ? List.of() : d.getItems();
    }

    /**
     * Falls back to preset 0 when there is no display, which highlights the first tab.
     */
    private int active() {
        DisplayBlockEntity d = display();
        return d == null ? 0 : d.activePreset();
    }

    /**
     * Builds a command such as "daltevio_display 10 64 -3 0 5 1" to click slot 5 in section 1.
     * Action 0 carries a slot index, action 1 a preset index. Nothing is sent when there is no
     * local player.
     */
    private void command(int action, int value) {
        if (class_310.method_1551().field_1724 != null) {
            class_310.method_1551().field_1724.field_3944.method_45730(
                    "daltevio_display " + pos.method_10263() + " " + pos.method_10264() + " "
                            + pos.method_10260() + " " + action + " " + value + " " + section);
        }
    }

    @Override
    protected void method_25426() {
        // Worked example for SET section 0: labelW is 40, so gridW = 2 × 32 − 4 + 40 = 100. The
        // width 100 + 24 + 16 = 140 is raised to the 176 minimum. panelHeight is 216, plus 24 if
        // the kind has several presets.
        int labelW = rowLabels ? LABEL_W : 0;
        int gridW = cols * (SLOT + GAP) - GAP + labelW;
        panelWidth = Math.max(gridW + PAD * 2 + 16, 176);
        // The tab band and the column-heading band only take up height when they are shown.
        int tabsH = kind.presets() > 1 ? 24 : 0;
        int headH = colLabels ? 12 : 0;
        panelHeight = 8 + 22 + tabsH + 8 + headH + rows * (SLOT + GAP) - GAP + 20 + 22;

        left = (field_22789 - panelWidth) / 2;
        top = (field_22790 - panelHeight) / 2;

        // The grid is centred together with its label column, then shifted right past the labels.
        // In the example, gridLeft = left + 38 + 40 = left + 78. gridTop sits 4 px below the
        // heading band.
        gridLeft = left + (panelWidth - gridW) / 2 + labelW;
        gridTop = top + 8 + 22 + tabsH + 8 + headH + 4;
    }

    /**
     * Top-left pixel of a cell. Both helpers depend on gridLeft and gridTop from init.
     */
    private int cellX(Cell c) { return gridLeft + c.col * (SLOT + GAP); }
    private int cellY(Cell c) { return gridTop + c.row * (SLOT + GAP); }

    /**
     * Tabs are 48 px wide at a 52 px pitch, just under the title banner. Drawing and click testing
     * share these helpers, so the hit areas match what is drawn.
     */
    private int tabX(int i) { return left + 14 + i * 52; }
    private int tabY() { return top + 8 + 22 + 2; }

    /** Draws a repeating texture without stretching, clipped to a w x h box. */
    private static void tile(class_332 g, class_2960 tex, int x, int y, int w, int h) {
        g.method_25291(tex, x, y, 0, 0f, 0f, w, h, 128, 128);
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        // Everything below is drawn after, and so on top of, whatever the base screen renders.
        super.method_25394(g, mouseX, mouseY, partialTick);

        // ---- Shadowed outer border around the whole menu ----
        g.method_25294(left - 3, top - 3, left + panelWidth + 3, top + panelHeight + 3, 0xFF120905);

        // ---- Wooden outer case ----
        tile(g, WOOD, left, top, panelWidth, panelHeight);
        // Light-to-dark shading over the case.
        g.method_25296(left, top, left + panelWidth, top + panelHeight, 0x30FFFFFF, 0x50000000);
        // Thin brass inlay just inside the frame.
        g.method_49601(left + 3, top + 3, panelWidth - 6, panelHeight - 6, 0xFFC9A04A);
        g.method_49601(left + 4, top + 4, panelWidth - 8, panelHeight - 8, 0xFF3A2410);
        // Corner studs.
        for (int cx : new int[] {left - 1, left + panelWidth - 6}) {
            for (int cy : new int[] {top - 1, top + panelHeight - 6}) {
                g.method_25294(cx, cy, cx + 7, cy + 7, 0xFF2A2A30);
                g.method_25294(cx + 1, cy + 1, cx + 6, cy + 6, 0xFFA9A9B4);
                g.method_25294(cx + 2, cy + 2, cx + 4, cy + 4, 0xFFE4E4EC);
            }
        }

        // ---- Title banner ----
        int bx = left + 10, by = top + 8, bw = panelWidth - 20, bh = 20;
        g.method_25294(bx, by, bx + bw, by + bh, 0xFF140A05);
        g.method_25296(bx + 1, by + 1, bx + bw - 1, by + bh - 1, 0xFF5A3A1E, 0xFF2E1A0C);
        g.method_27534(field_22793, field_22785, bx + bw / 2, by + 6, 0xFFF3D98C);

        // ---- Count ----
        int filled = 0, total = 0;
        // Counts only cells whose slot exists in the live list and holds a non-empty stack; total
        // is the number of cells. Three filled armour slots out of eight show as 3/8.
        for (Cell c : cells) { total++; if (c.slot < items().size() && !items().get(c.slot).method_7960()) filled++; }
        String count = filled + "/" + total;
        g.method_51433(field_22793, count, bx + bw - 6 - field_22793.method_1727(count), by + 6, 0xFFD9C08F, true);

        // ---- Preset tabs ----
        if (kind.presets() > 1) {
            for (int p = 0; p < kind.presets(); p++) {
                int tx = tabX(p), ty = tabY();
                // The highlight follows the block entity's current preset, not the last tab
                // clicked here.
                boolean active = p == active();
                boolean hover = mouseX >= tx && mouseX < tx + 48 && mouseY >= ty && mouseY < ty + 18;
                g.method_25294(tx, ty, tx + 48, ty + 18, 0xFF140A05);
                g.method_25296(tx + 1, ty + 1, tx + 47, ty + 18,
                        active ? 0xFFE6C468 : hover ? 0xFF7A4A28 : 0xFF4A2C16,
                        active ? 0xFFA9822E : hover ? 0xFF5A3418 : 0xFF2E1A0C);
                // Tabs are labelled from 1, although preset indices start at 0.
                g.method_27534(field_22793,
                        class_2561.method_43469("screen.daltevio.menu.preset", p + 1),
                        tx + 24, ty + 5, active ? 0xFF2A1408 : 0xFFE8D2A8);
            }
        }

        // ---- Velvet display surface ----
        int tabsBottom = tabY() + (kind.presets() > 1 ? 22 : -2);
        int vx = left + 10, vy = tabsBottom;
        int vw = panelWidth - 20, vh = (top + panelHeight - 24) - vy;
        g.method_25294(vx - 1, vy - 1, vx + vw + 1, vy + vh + 1, 0xFF120905);
        tile(g, VELVET, vx, vy, vw, vh);
        g.method_25296(vx, vy, vx + vw, vy + vh, 0x50000000, 0x10000000);
        // A dark band across the top of the velvet.
        g.method_25294(vx, vy, vx + vw, vy + 2, 0x70000000);

        // ---- Column headings ----
        if (colLabels) {
            // Each heading is centred over its column, 12 px above the grid, in the band that
            // headH reserves.
            for (int c = 0; c < cols; c++) {
                g.method_27534(field_22793, columnLabel(c),
                        gridLeft + c * (SLOT + GAP) + SLOT / 2, gridTop - 12, 0xFFF0D9A8);
            }
        }

        // ---- Row labels (armour pieces) ----
        if (rowLabels) {
            for (int r = 0; r < rows; r++) {
                // The x value recomputes the left edge of the centred grid-and-labels block and
                // indents it 2 px. The y value centres text about 8 px tall in the 28 px row. Keys
                // follow the row index as piece.<row>.
                g.method_51439(field_22793,
                        class_2561.method_43471("screen.daltevio.menu.piece." + r),
                        left + (panelWidth - (cols * (SLOT + GAP) - GAP + LABEL_W)) / 2 + 2,
                        gridTop + r * (SLOT + GAP) + (SLOT - 8) / 2, 0xFFE0C898, true);
            }
        }

        // ---- Slots ----
        class_1799 hovered = class_1799.field_8037;
        for (Cell c : cells) {
            int x = cellX(c), y = cellY(c);
            // Slots beyond the end of the live list are drawn as empty instead of failing.
            class_1799 stack = c.slot < items().size() ? items().get(c.slot) : class_1799.field_8037;
            boolean hover = mouseX >= x && mouseX < x + SLOT && mouseY >= y && mouseY < y + SLOT;

            g.method_25294(x - 1, y - 1, x + SLOT + 1, y + SLOT + 1, 0xFF120505);
            g.method_25296(x, y, x + SLOT, y + SLOT,
                    stack.method_7960() ? 0x90300808 : 0xB0501418,
                    stack.method_7960() ? 0x90180404 : 0xB0300A0C);
            // Empty slots get only the dark fill, with no border, hover highlight or tooltip.
            if (!stack.method_7960()) {
                g.method_49601(x, y, SLOT, SLOT, hover ? 0xFFFFD27A : 0xFF8A6A2C);
                g.method_51427(stack, x + 6, y + 6);
                g.method_51431(field_22793, stack, x + 6, y + 6);
                if (hover) {
                    g.method_25294(x + 1, y + 1, x + SLOT - 1, y + SLOT - 1, 0x40FFD27A);
                    hovered = stack;
                }
            }
        }

        // ---- Hint strip ----
        int hx = left + 10, hy = top + panelHeight - 22, hw = panelWidth - 20, hh = 14;
        g.method_25294(hx, hy, hx + hw, hy + hh, 0xFF140A05);
        g.method_25296(hx + 1, hy + 1, hx + hw - 1, hy + hh - 1, 0xFF4A2C16, 0xFF2E1A0C);
        g.method_27534(field_22793,
                class_2561.method_43471("screen.daltevio.menu.hint"),
                left + panelWidth / 2, top + panelHeight - 19, 0xFFD9C08F);

        // Drawn last, so the tooltip covers the hint strip and the other slots.
        if (!hovered.method_7960()) {
            g.method_51446(field_22793, hovered, mouseX, mouseY);
        }
    }

    /**
     * The armour section numbers its outfits from 1. The weapon and tool sections use left/right,
     * and any column index other than 0 reads as right.
     */
    private class_2561 columnLabel(int col) {
        if (section == DisplayKind.SECTION_ARMOR) {
            return class_2561.method_43469("screen.daltevio.menu.outfit", col + 1);
        }
        return class_2561.method_43471(col == 0
                ? "screen.daltevio.menu.left" : "screen.daltevio.menu.right");
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Tabs are tested before cells, and the first hit consumes the click.
        if (kind.presets() > 1) {
            for (int p = 0; p < kind.presets(); p++) {
                int tx = tabX(p), ty = tabY();
                if (mouseX >= tx && mouseX < tx + 48 && mouseY >= ty && mouseY < ty + 18) {
                    click();
                    // Requests preset p. The highlight only moves once the block entity reports
                    // that preset as active.
                    command(DisplayActionPayload.PRESET, p);
                    return true;
                }
            }
        }
        for (Cell c : cells) {
            int x = cellX(c), y = cellY(c);
            if (mouseX >= x && mouseX < x + SLOT && mouseY >= y && mouseY < y + SLOT) {
                // Only filled slots react. A click on an empty cell falls through to the base
                // screen's handling.
                if (c.slot < items().size() && !items().get(c.slot).method_7960()) {
                    click();
                    // Sends the flat slot index, not the grid position.
                    command(DisplayActionPayload.TAKE, c.slot);
                    return true;
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /** Plays a click sound locally. */
    private void click() {
        // The sound plays on this client only, before and regardless of what the server does with
        // the command.
        class_310.method_1551().method_1483()
                .method_4873(class_1109.method_47978(class_3417.field_15015, 1.0f));
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}

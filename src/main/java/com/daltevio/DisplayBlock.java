/*
 * Places, maintains and breaks a display that can span several blocks, and lets players put items
 * in and take them out. Placement first checks every part position, then the controller spawns the
 * other parts; each part re-checks its siblings on neighbour updates, and breaking any part clears
 * the rest. Only the controller holds a DisplayBlockEntity, which every interaction reaches
 * through controllerPos; that entity is ticked on the server and drops its items when the
 * controller is replaced. Clicks are converted into the display's local coordinates to choose a
 * section or a slot.
 */
package com.daltevio;

import com.daltevio.client.DisplayMenuClient;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9062;

/**
 * A display block whose size, shape and slots come from its {@link DisplayKind} and tier.
 *
 * <p>A display larger than one block is made of {@code width*height} parts. The part at
 * ({@code kind.controllerX()}, 0) is the controller and holds the {@link DisplayBlockEntity}; the other
 * parts are passive and find the controller from their {@code PART_X}/{@code PART_Y} offsets and facing.
 * Losing any part removes the whole display.
 */
public class DisplayBlock extends class_2248 implements class_2343 {

    /**
     * Part offsets are limited to x 0–2 and y 0–3, so a kind's width must be at most 3 and its
     * height at most 4 to fit these properties.
     */
    public static final class_2758 PART_X =
        class_2758.method_11867("part_x", 0, 2);
    public static final class_2758 PART_Y =
        class_2758.method_11867("part_y", 0, 3);
    /**
     * Part offsets run along this facing's clockwise side and upward, never in depth.
     */
    public static final class_2753 FACING =
        class_2741.field_12481;

    public final DisplayKind kind;
    public final int tier;

    public DisplayBlock(class_4970.class_2251 properties, DisplayKind kind, int tier) {
        super(properties);
        this.kind = kind;
        this.tier = tier;
        // The default state is the controller part facing north, so the state returned by
        // method_9605, which only changes FACING, is always the controller.
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043)
            .method_11657(PART_X, kind.controllerX()).method_11657(PART_Y, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, PART_X, PART_Y);
    }

    /**
     * Exactly one part of each display matches: the bottom part in the controller's column.
     */
    public boolean isController(class_2680 state) {
        return state.method_11654(PART_X) == kind.controllerX() && state.method_11654(PART_Y) == 0;
    }

    /** The controller's position, worked back from this part's offsets. */
    public class_2338 controllerPos(class_2338 pos, class_2680 state) {
        // This is the inverse of partPos; for example, with controllerX 1, a part at PART_X 0,
        // PART_Y 2 lies one step along the clockwise side and two down from the controller.
        class_2350 side = state.method_11654(FACING).method_10170();
        return pos.method_10079(side, kind.controllerX() - state.method_11654(PART_X)).method_10087(state.method_11654(PART_Y));
    }

    // Position of part (px, py): sideways along the facing's clockwise side, and up from the controller
    private class_2338 partPos(class_2338 controller, class_2350 facing, int px, int py) {
        // px - controllerX may be negative, which moves in the opposite direction along the
        // clockwise side.
        return controller.method_10079(facing.method_10170(), px - kind.controllerX()).method_10086(py);
    }

    private DisplayBlockEntity blockEntityOf(class_1937 level, class_2338 pos, class_2680 state) {
        // Returns null when the controller position holds no display entity; callers treat null as
        // no display.
        return level.method_8321(controllerPos(pos, state)) instanceof DisplayBlockEntity d ? d : null;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The display faces the opposite way from the placing context's horizontal direction.
        class_2350 facing = context.method_8042().method_10153();
        class_2338 controller = context.method_8037();
        class_1937 level = context.method_8045();
        for (int px = 0; px < kind.width(); px++) {
            for (int py = 0; py < kind.height(); py++) {
                class_2338 p = partPos(controller, facing, px, py);
                // Every part must lie inside the world's build height and world border; returning
                // null refuses the placement.
                if (p.method_10264() < level.method_31607() || p.method_10264() >= level.method_31600()
                    || !level.method_8621().method_11952(p)) return null;
                // The clicked position becomes the controller, so only the other parts need free space
                if (!p.equals(controller) && !level.method_8320(p).method_45474()) return null;
            }
        }
        // Keeps the default controller offsets and sets only the facing.
        return method_9564().method_11657(FACING, facing);
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        super.method_9567(level, pos, state, placer, stack);
        // The other parts are created only on the server, from the controller's position with each
        // part's own offsets.
        if (level.field_9236) return;
        class_2350 facing = state.method_11654(FACING);
        for (int px = 0; px < kind.width(); px++) for (int py = 0; py < kind.height(); py++) {
            // The controller is already at pos, so only the other parts are placed. Flag 16 keeps
            // each part from updating its neighbours' shapes before its siblings exist.
            if (px == kind.controllerX() && py == 0) continue;
            level.method_8652(partPos(pos, facing, px, py), state.method_11657(PART_X, px).method_11657(PART_Y, py),
                2 | 16);
        }
    }

    /**
     * Returns false as soon as an expected part position holds another block, another facing or
     * other offsets; pos itself and positions for which method_22340 is false are not checked.
     */
    private boolean intact(class_2680 state, class_1936 level, class_2338 pos) {
        class_2350 facing = state.method_11654(FACING);
        class_2338 controller = controllerPos(pos, state);
        for (int px = 0; px < kind.width(); px++) for (int py = 0; py < kind.height(); py++) {
            class_2338 p = partPos(controller, facing, px, py);
            if (p.equals(pos) || !level.method_22340(p)) continue;
            class_2680 other = level.method_8320(p);
            if (other.method_26204() != this || other.method_11654(FACING) != facing
                || other.method_11654(PART_X) != px || other.method_11654(PART_Y) != py) return false;
        }
        return true;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                  class_1936 level, class_2338 pos, class_2338 neighborPos) {
        // A part that has lost any of its siblings removes itself
        if (!intact(state, level, pos)) return class_2246.field_10124.method_9564();
        // Removing one part causes neighbour updates for the parts next to it, so the loss spreads
        // through the whole display.
        return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // Only the server removes blocks; on the client, only the superclass behaviour runs.
        if (!level.field_9236) {
            class_2350 facing = state.method_11654(FACING);
            class_2338 controller = controllerPos(pos, state);
            // Breaking any part breaks the controller (with drops unless creative); the other parts go silently
            if (!pos.equals(controller)) level.method_8651(controller, !player.method_7337(), player);
            for (int px = 0; px < kind.width(); px++) for (int py = 0; py < kind.height(); py++) {
                class_2338 p = partPos(controller, facing, px, py);
                // Only positions that still hold this block are cleared, so a part that is already
                // gone or has been replaced is left alone.
                if (!p.equals(pos) && level.method_8320(p).method_26204() == this) {
                    level.method_8652(p, class_2246.field_10124.method_9564(), 35);
                }
            }
        }
        return super.method_9576(level, pos, state, player);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Only the controller gets an entity, so each display stores its items once.
        return isController(state) ? new DisplayBlockEntity(pos, state) : null;
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // The ticker is given only on the server, only for the display entity type and only for
        // the controller.
        if (level.field_9236 || type != ModBlockEntities.DISPLAY.get() || !isController(state)) return null;
        return (lvl, pos, st, be) -> { if (be instanceof DisplayBlockEntity d) d.serverTick(); };
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // A null from shapeBoxes gives this part an empty shape.
        double[][] boxes = kind.shapeBoxes(state.method_11654(PART_X), state.method_11654(PART_Y));
        if (boxes == null) return class_259.method_1077();
        // Boxes are authored for north and turned with the block
        int rotations = switch (state.method_11654(FACING)) {
            case field_11034 -> 1;
            case field_11035 -> 2;
            case field_11039 -> 3;
            default -> 0;
        };
        class_265 shape = class_259.method_1073();
        for (double[] b : boxes) {
            // Each box is in 0–16 units ordered x0, y0, z0, x1, y1, z1; the y bounds are not
            // rotated.
            double x0 = b[0], z0 = b[2], x1 = b[3], z1 = b[5];
            double nx0, nx1, nz0, nz1;
            // Each quarter turn maps the box's corners (x, z) to (16 - z, x)
            for (int i = 0; i < rotations; i++) {
                // Example: a box spanning x 2–6 and z 0–4 becomes x 12–16 and z 2–6 after one
                // turn; using 16 - z1 for the new minimum keeps each minimum below its maximum.
                nx0 = 16 - z1; nx1 = 16 - z0; nz0 = x0; nz1 = x1;
                x0 = nx0; x1 = nx1; z0 = nz0; z1 = nz1;
            }
            // All boxes are joined into one shape for this part.
            shape = class_259.method_1084(shape, class_2248.method_9541(x0, b[1], z0, x1, b[4], z1));
        }
        return shape;
    }

    @Override
    public float method_9575(class_2680 state, class_1922 level, class_2338 pos) { return 1.0f; }

    @Override
    public boolean method_9579(class_2680 state, class_1922 level, class_2338 pos) { return true; }

    // === Use ==================================================================

    // Putting the held item on the display
    public class_9062 method_55765(
        class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
        class_1657 player, class_1268 hand, class_3965 hit
    ) {
        // Every part works through the controller's entity, so clicking any part of the display
        // behaves the same.
        DisplayBlockEntity display = blockEntityOf(level, pos, state);
        // With no display, or an item the kind does not accept, the method returns without
        // changing anything.
        if (display == null || !kind.accepts(stack)) return class_9062.field_47731;
        if (!level.field_9236) {
            // A single-slot display hands back its item to take the new one
            if (kind.capacity(tier) == 1 && !display.getItems().get(0).method_7960()) {
                // In a single-slot display, removeLast returns its only item, which makes room for
                // the insert below.
                player.method_31548().method_7398(display.removeLast());
            } else if (kind == DisplayKind.ARMOR) {
                // Armor hands back whatever occupies the slots the new piece takes
                for (int slot : kind.slotsFor(stack, display.getItems().size())) {
                    player.method_31548().method_7398(display.removeAt(slot));
                }
            }
            // A one-item copy is offered; if insert refuses it, the held stack is left unchanged
            // and field_47729 is returned.
            if (!display.insert(stack.method_46651(1))) {
                return class_9062.field_47729;
            }
            // The held stack shrinks by one only when the player's abilities flag field_7477 is
            // false.
            if (!player.method_31549().field_7477) stack.method_7934(1);
        }
        // Both sides return a success result built from the client flag; the item itself moves
        // only on the server.
        return class_9062.method_55644(level.field_9236);
    }

    public class_1269 method_55766(
        class_2680 state, class_1937 level, class_2338 pos,
        class_1657 player, class_3965 hit
    ) {
        // This path only runs with an empty main hand.
        if (!player.method_6047().method_7960()) return class_1269.field_5811;
        DisplayBlockEntity display = blockEntityOf(level, pos, state);
        if (display == null) return class_1269.field_5811;
        // Displays with several slots use the menu, or a shift-click on a slot
        boolean several = kind.capacity(tier) > 1;

        // The work is split between the sides: the client only opens the menu, while the server
        // cycles presets and hands out items, so a plain click on a multi-slot display changes
        // nothing on the server.
        if (level.field_9236) {
            // The client opens the menu for a plain click on a multi-slot display
            if (several && !player.method_5715()) {
                // A section is worked out only for SET displays; every other kind passes -1.
                int section = kind == DisplayKind.SET ? sectionAt(state, pos, hit) : -1;
                DisplayMenuClient.open(display.method_11016(), kind, section);
                return class_1269.method_29236(true);
            }
        } else if (player.method_5715() && kind.presets() > 1) {
            // Shift-click cycles through the presets
            int active = display.nextPreset();
            // The preset is shown 1-based, for example 2 of 3.
            player.method_7353(class_2561.method_43469("message.daltevio.preset",
                active + 1, kind.presets()), true);
        } else if (!several || player.method_5715()) {
            // A single-slot display takes from slot 0; a multi-slot display takes the occupied
            // slot under the hit, or the last item when slotAt finds none and returns -1.
            int slot = several ? slotAt(state, pos, hit, display) : 0;
            class_1799 taken = slot >= 0 ? display.removeAt(slot) : display.removeLast();
            // An empty result means nothing was there, so nothing is given to the player.
            if (!taken.method_7960()) player.method_31548().method_7398(taken);
        }
        return class_1269.method_29236(level.field_9236);
    }

    // Where the hit landed on the display, in its local (x, y) block units
    private double[] pointOnPiece(class_2680 state, class_2338 pos, class_3965 hit) {
        class_2350 facing = state.method_11654(FACING);
        class_2338 controller = controllerPos(pos, state);
        class_243 rel = hit.method_17784();
        // The hit is measured from the controller block's centre.
        double dx = rel.field_1352 - (controller.method_10263() + 0.5);
        double dz = rel.field_1350 - (controller.method_10260() + 0.5);
        // Turns the horizontal offset so that local x runs along the display's width; only localX
        // is kept because parts never extend in depth.
        double theta = Math.toRadians(180.0 - facing.method_10144());
        double localX = dx * Math.cos(theta) - dz * Math.sin(theta);
        // Adding 0.5 and controllerX places part px between x = px and px + 1; y is the height
        // above the controller's base, so a hit 1.3 above it gives y = 1.3.
        return new double[] { localX + 0.5 + kind.controllerX(), rel.field_1351 - controller.method_10264() };
    }

    private int sectionAt(class_2680 state, class_2338 pos, class_3965 hit) {
        double[] pt = pointOnPiece(state, pos, hit);
        return DisplayKind.sectionAt(pt[0], pt[1]);
    }

    private int slotAt(class_2680 state, class_2338 pos, class_3965 hit, DisplayBlockEntity display) {
        double[] pt = pointOnPiece(state, pos, hit);
        // -1 means that no occupied slot was close enough.
        int best = -1;
        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i < display.getItems().size(); i++) {
            if (display.getItems().get(i).method_7960()) continue;
            // slotPlace gives the slot centre's x and y and a radius, all in the local units from
            // pointOnPiece.
            double[] place = kind.slotPlace(i);
            // Only a hit within 0.85 of the slot's radius counts
            double dist = Math.hypot(pt[0] - place[0], pt[1] - place[1]);
            // Example: a slot with radius 0.4 is chosen only for hits within 0.34 of its centre;
            // among qualifying slots, the nearest occupied one wins.
            if (dist < bestDist && dist <= place[2] * 0.85) {
                bestDist = dist;
                best = i;
            }
        }
        return best;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        // Items drop only when the controller is replaced by a different block; a state change
        // within this same block keeps them.
        if (!state.method_27852(newState.method_26204()) && isController(state)
            && level.method_8321(pos) instanceof DisplayBlockEntity display) {
            for (class_1799 stack : display.allItems()) {
                // Every non-empty stack drops at the controller's centre, whichever part was
                // broken.
                if (!stack.method_7960()) class_1264.method_5449(level,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
            }
        }
        super.method_9536(state, level, pos, newState, movedByPiston);
    }
}

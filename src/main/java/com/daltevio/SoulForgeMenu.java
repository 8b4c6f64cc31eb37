/*
 * Holds two input slots and one output slot, and recomputes the output on the server each time the
 * inputs change. The inputs container notifies the menu, which calls SoulForge.reset or transfer
 * and publishes the chosen mode and level cost through two synced data slots. Taking the output
 * runs finish, which charges levels and consumes or strips the inputs. Indices 0 to 2 are the
 * forge slots and 3 to 38 the player inventory, a split that the shift-click routing relies on. On
 * close the input items go back to the player.
 */
package com.daltevio;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1731;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3914;
import net.minecraft.class_3915;

/**
 * Soul Forge menu. Two modes decide themselves from the inputs:
 *
 * <ul>
 *   <li><b>Reset</b> - donor only: its rites start over, the blessings stay;
 *       the result replaces the donor.
 *   <li><b>Transfer</b> - donor + a blank item: the result carries the donor's
 *       blessings and rites; the donor comes out stripped.
 * </ul>
 *
 * Both rites cost levels - {@link SoulsConfig#FORGE_RESET_LEVELS} and
 * {@link SoulsConfig#FORGE_TRANSFER_LEVELS}; creative mode spends nothing.
 */
public class SoulForgeMenu extends class_1703 {

    /**
     * These mode values reach the client through the mode data slot; MODE_NONE means the result
     * cannot be taken.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_RESET = 1;
    public static final int MODE_TRANSFER = 2;

    /**
     * Menu slot indices; the result slot is index 2 in the menu but index 0 in its own container.
     */
    public static final int SLOT_SOURCE = 0;
    public static final int SLOT_TARGET = 1;
    public static final int SLOT_RESULT = 2;

    /**
     * Reports every change to the menu so the result is recomputed; without this the result slot
     * would keep showing a stale output.
     */
    private final class_1263 inputs = new class_1277(2) {
        @Override
        public void method_5431() {
            super.method_5431();
            SoulForgeMenu.this.method_7609(this);
        }
    };
    private final class_1731 result = new class_1731();
    private final class_3914 access;
    private final class_1657 player;
    /** Synced to the client through data slots. */
    private final class_3915 cost = class_3915.method_17403();
    /**
     * Decides whether the result can be taken and whether finish strips the donor or clears it.
     */
    private final class_3915 mode = class_3915.method_17403();

    /**
     * Uses field_17304 in place of a level and position; the block opens the menu through the
     * other constructor, which has real access.
     */
    public SoulForgeMenu(int id, class_1661 inventory) {
        this(id, inventory, class_3914.field_17304);
    }

    public SoulForgeMenu(int id, class_1661 inventory, class_3914 access) {
        super(ModMenus.SOUL_FORGE.get(), id);
        this.access = access;
        this.player = inventory.field_7546;

        method_7621(new class_1735(inputs, SLOT_SOURCE, 26, 22));
        method_7621(new class_1735(inputs, SLOT_TARGET, 75, 22));
        // The output slot never accepts items, and it can be taken only when it holds a stack, a
        // mode is set, and the player is in creative or has at least the cost in levels.
        method_7621(new class_1735(result, 0, 134, 22) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public boolean method_7674(class_1657 picker) {
                return method_7681()
                        && mode.method_17407() != MODE_NONE
                        && (picker.method_31549().field_7477 || picker.field_7520 >= cost.method_17407());
            }

            @Override
            public void method_7667(class_1657 taker, class_1799 stack) {
                // Taking the output is what spends levels and consumes the inputs.
                finish(taker);
            }
        });

        // Player inventory + hotbar.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // The main inventory uses container indices 9 to 35, laid out on an 18-pixel grid
                // below the forge slots.
                method_7621(new class_1735(inventory, col + row * 9 + 9, 8 + col * 18, 108 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            // The hotbar uses container indices 0 to 8, in one row at y 166.
            method_7621(new class_1735(inventory, col, 8 + col * 18, 166));
        }

        // Registering both values keeps cost and mode in sync, so the client screen can read them
        // through mode() and cost().
        method_17362(cost);
        method_17362(mode);
    }

    public int mode() {
        return mode.method_17407();
    }

    public int cost() {
        return cost.method_17407();
    }

    @Override
    public void method_7609(class_1263 container) {
        // Only input changes trigger a recompute, so the result write inside updateResult does not
        // loop back here.
        if (container == inputs) updateResult();
        super.method_7609(container);
    }

    private void updateResult() {
        // Runs only on the server; the client receives the result through slot sync and the mode
        // and cost through the data slots.
        if (player.method_37908().field_9236) return;
        class_1799 source = inputs.method_5438(SLOT_SOURCE);
        class_1799 target = inputs.method_5438(SLOT_TARGET);
        class_1799 out = class_1799.field_8037;
        int newMode = MODE_NONE;
        if (!source.method_7960()) {
            // An empty target means reset, and any target means transfer; a refused transfer gives
            // MODE_NONE rather than falling back to reset.
            if (target.method_7960()) {
                out = SoulForge.reset(source);
                newMode = out.method_7960() ? MODE_NONE : MODE_RESET;
            } else {
                out = SoulForge.transfer(source, target);
                newMode = out.method_7960() ? MODE_NONE : MODE_TRANSFER;
            }
        }
        mode.method_17404(newMode);
        // e.g. a reset with the config set to 5 gives a cost of 5, and no mode costs 0.
        cost.method_17404(newMode == MODE_RESET ? SoulForge.resetLevels()
                : newMode == MODE_TRANSFER ? SoulForge.transferLevels() : 0);
        result.method_5447(0, out);
    }

    private void finish(class_1657 taker) {
        int currentMode = mode.method_17407();
        // Levels are charged from the synced cost before the inputs change; creative players pay
        // nothing.
        if (!taker.method_31549().field_7477) taker.method_7316(-cost.method_17407());
        class_1799 source = inputs.method_5438(SLOT_SOURCE);
        if (currentMode == MODE_TRANSFER) {
            // A transfer consumes the blank target and puts the stripped donor back in the source
            // slot.
            inputs.method_5447(SLOT_TARGET, class_1799.field_8037);
            inputs.method_5447(SLOT_SOURCE, SoulForge.stripped(source));
        } else {
            // Reset: the result replaces the donor.
            inputs.method_5447(SLOT_SOURCE, class_1799.field_8037);
        }
        // The sound has no excluded player, so everyone nearby hears it, including the taker.
        access.method_17393((level, pos) -> level.method_8396(null, pos, class_3417.field_14559,
                class_3419.field_15245, 0.8f, 1.3f));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 moved = class_1799.field_8037;
        class_1735 slot = field_7761.get(index);
        // Missing or empty slots move nothing.
        if (slot == null || !slot.method_7681()) return moved;
        class_1799 stack = slot.method_7677();
        moved = stack.method_7972();
        // Results go into player slots 3 to 38, filled from the highest index.
        if (index == SLOT_RESULT) {
            if (!method_7616(stack, 3, 39, true)) return class_1799.field_8037;
            slot.method_7670(stack, moved);
        } else if (index < SLOT_RESULT) {
            if (!method_7616(stack, 3, 39, false)) {
                return class_1799.field_8037;
            }
        } else if (!method_7616(stack, SLOT_SOURCE, SLOT_RESULT, false)) {
            return class_1799.field_8037;
        }
        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        // Nothing moved, so returning empty stops the caller from repeating the move.
        if (stack.method_7947() == moved.method_7947()) return class_1799.field_8037;
        // For the result slot this runs finish, so a shift-click charges levels and consumes
        // inputs just like a normal take.
        slot.method_7667(player, stack);
        return moved;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The menu stays valid only while the player is near a Soul Forge block at the access
        // position.
        return method_17695(access, player, ModBlocks.SOUL_FORGE.get());
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // The input items are returned to the player inside the access callback.
        access.method_17393((level, pos) -> method_7607(player, inputs));
    }
}

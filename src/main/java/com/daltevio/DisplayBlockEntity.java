/*
 * Keeps a display's items as one or more presets of equally sized slot lists, with one active
 * preset that every slot read, insert and removal works on. The constructor sizes everything from
 * the block's DisplayKind and tier. DisplayItemHandler and DisplayMenu reach the items through the
 * public methods here, and each mutator ends in changed(), which marks the entity for saving and
 * sends a block update. serverTick slowly mends damageable items, banking fractional progress in
 * carry. Saving writes each preset under its own key, and loading clears each preset before
 * reading, so slots missing from the tag come back empty.
 */
package com.daltevio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1262;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * The server-side store that every display reads and writes through. A display
 * holds one or more presets, each a full set of its item slots: the set display
 * keeps four, the others a single implicit preset. {@link #setPreset} switches
 * the one shown, and clients are sent every change.
 */
public class DisplayBlockEntity extends class_2586 {

    /**
     * Fixed at construction from the block state; together with tier it decides the slot count,
     * the preset count and which slots an item may take.
     */
    private final DisplayKind kind;
    private final int tier;
    /** The stored presets, each the block's full slot count. Preset 0 always exists. */
    private final List<class_2371<class_1799>> presets = new ArrayList<>();
    /** Which preset is on show. */
    private int active = 0;

    /** Fractional repair progress banked per slot. Transient — not saved, so a
     *  fraction is lost across a save/reload. Indexed [preset][slot]. */
    private final double[][] carry;

    public DisplayBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.DISPLAY.get(), pos, state);
        // A state whose block is not a DisplayBlock falls back to ITEM at tier 1, which gives one
        // preset of one slot.
        DisplayBlock block = state.method_26204() instanceof DisplayBlock b ? b : null;
        this.kind = block == null ? DisplayKind.ITEM : block.kind;
        this.tier = block == null ? 1 : block.tier;
        int capacity = kind.capacity(tier);
        // Every preset is created up front with capacity empty slots, so later code can index any
        // in-range preset and slot directly; SET, for example, gets 4 presets of 16 slots.
        for (int i = 0; i < kind.presets(); i++) {
            presets.add(class_2371.method_10213(capacity, class_1799.field_8037));
        }
        // carry has the same shape as presets, so carry[p][i] always belongs to slot i of preset
        // p.
        this.carry = new double[kind.presets()][capacity];
    }

    /** The container view the display hands its items out through. */
    private final DisplayItemHandler itemHandler = new DisplayItemHandler(this);

    /** The item container this display exposes. */
    public DisplayItemHandler itemHandler() {
        // Returns the single handler made for this entity; it calls getItems() on every access, so
        // it follows preset switches without being rebuilt.
        return itemHandler;
    }

    public DisplayKind kind() {
        return kind;
    }

    public int tier() {
        return tier;
    }

    /** Inflated by five blocks so items drawn beyond the block are not culled with it. */
    public class_238 getRenderBoundingBox() {
        // Starts from the box of the block's own position and grows it by 5 in every direction.
        return new class_238(field_11867).method_1014(5.0D);
    }

    /** Set which preset is on show. Server action, synced to clients like any other change. */
    public void setPreset(int index) {
        // Out-of-range indices and the preset already shown are ignored with no update sent; a
        // real change stores the index and syncs through changed().
        if (index < 0 || index >= presets.size() || index == active) return;
        active = index;
        changed();
    }

    /** The preset currently on show: the one its slots refer to. */
    public class_2371<class_1799> getItems() {
        // The live list, not a copy: writes to it change the display, but reach clients only if
        // the writer then calls changed().
        return presets.get(active);
    }

    /** Every stack across all presets. */
    public List<class_1799> allItems() {
        List<class_1799> all = new ArrayList<>();
        // Presets are appended in index order, so for SET the result has 64 entries, with preset
        // 0's 16 slots first.
        for (class_2371<class_1799> preset : presets) all.addAll(preset);
        return all;
    }

    /** Put the stack into the first free slot its category allows on the active
     *  preset, or report that none fit (wrong kind or already filled). */
    public boolean insert(class_1799 stack) {
        class_2371<class_1799> items = getItems();
        // Candidate slots are tried in the order slotsFor lists them, so the first free one wins;
        // a helmet on SET tries slot 0, then slot 4.
        for (int slot : kind.slotsFor(stack, items.size())) {
            if (items.get(slot).method_7960()) {
                // Returns right after filling, so one call fills at most one slot.
                items.set(slot, stack);
                changed();
                return true;
            }
        }
        return false;
    }

    /** Take the item in the highest filled slot of the active preset, or
     *  {@link class_1799#field_8037} when it is empty. */
    public class_1799 removeLast() {
        class_2371<class_1799> items = getItems();
        // Scans from the last slot down, so on SET a tool in slot 12 comes out before any weapon
        // or armour piece.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!items.get(i).method_7960()) {
                class_1799 stack = items.get(i);
                items.set(i, class_1799.field_8037);
                changed();
                return stack;
            }
        }
        return class_1799.field_8037;
    }

    /** Take what sits in one specific slot of the active preset, or {@link
     *  class_1799#field_8037} (no state change) when it is empty or out of range. */
    public class_1799 removeAt(int slot) {
        class_2371<class_1799> items = getItems();
        // Bounds and emptiness are checked before anything changes, so an out-of-range index sent
        // through DisplayMenu just yields the empty stack.
        if (slot < 0 || slot >= items.size() || items.get(slot).method_7960()) return class_1799.field_8037;
        class_1799 stack = items.get(slot);
        items.set(slot, class_1799.field_8037);
        changed();
        return stack;
    }

    /** Advance to the next preset, looping; returns the new active index. */
    public int nextPreset() {
        // Wraps with modulo: on SET, preset 3 goes to 0. Single-preset kinds stay at 0 but still
        // send an update.
        active = (active + 1) % presets.size();
        changed();
        return active;
    }

    public int activePreset() {
        return active;
    }

    /**
     * Slowly repairs damageable items on the display. Once a second each slot gains
     * the configured tier's percent-per-minute of its max durability, with fractions
     * banked in {@link #carry}. Items are only repaired, never damaged.
     */
    public void serverTick() {
        // Continues only when game time is a multiple of 20 ticks and the config is loaded, so
        // each pass below adds one second's worth of repair. Tiers other than 1 and 2 use the tier
        // 3 rate.
        if (field_11863 == null || field_11863.method_8510() % 20 != 0 || !SoulsConfig.SPEC.isLoaded()) return;
        double percentPerMinute = switch (tier) {
            case 1 -> SoulsConfig.DISPLAY_REPAIR_TIER1.get();
            case 2 -> SoulsConfig.DISPLAY_REPAIR_TIER2.get();
            default -> SoulsConfig.DISPLAY_REPAIR_TIER3.get();
        };
        boolean all = SoulsConfig.DISPLAY_REPAIRS_ALL_PRESETS.get();
        boolean repaired = false;
        for (int p = 0; p < presets.size(); p++) {
            // Every preset heals if configured; otherwise just the one on show.
            if (!all && p != active) continue;
            var items = presets.get(p);
            for (int i = 0; i < items.size(); i++) {
                class_1799 stack = items.get(i);
                // The banked fraction is dropped when the slot is empty or its item takes no damage.
                if (stack.method_7960() || !stack.method_7986()) {
                    carry[p][i] = 0.0D;
                    continue;
                }
                // Adds one second's share of the per-minute rate: with max durability 250 and 6
                // percent per minute that is 250 × 0.06 / 60 = 0.25, so one point is repaired
                // every fourth second.
                carry[p][i] += stack.method_7936() * (percentPerMinute / 100.0D) / 60.0D;
                // Only whole points are applied; the remainder stays in carry for the next second.
                int amount = (int) Math.floor(carry[p][i]);
                if (amount > 0) {
                    carry[p][i] -= amount;
                    // Repairs to full and no further (floors the damage counter at zero).
                    stack.method_7974(Math.max(0, stack.method_7919() - amount));
                    repaired = true;
                }
            }
        }
        // Repairs call only method_5431, not changed(), so no method_8413 update is issued for
        // them.
        if (repaired) method_5431(); // mark dirty so the repairs are saved
    }

    /** Persist a container change and push it to every nearby client. */
    void changed() {
        method_5431();
        // Passes the current state as both old and new, so the block itself is unaltered; the call
        // is skipped while no level is attached.
        if (field_11863 != null) field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        // Active sits next to one compound per preset, keyed Preset0, Preset1 and so on by index.
        tag.method_10569("Active", active);
        for (int p = 0; p < presets.size(); p++) {
            class_2487 preset = new class_2487();
            class_1262.method_5426(preset, presets.get(p), registries);
            tag.method_10566("Preset" + p, preset);
        }
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // The saved index is clamped to the current preset range: a tag holding Active 3 on a
        // single-preset display loads as 0.
        active = Math.max(0, Math.min(presets.size() - 1, tag.method_10550("Active")));
        for (int p = 0; p < presets.size(); p++) {
            // Clearing first means slots absent from the tag end up empty instead of keeping
            // earlier contents.
            Collections.fill(presets.get(p), class_1799.field_8037);
            if (tag.method_10545("Preset" + p)) class_1262.method_5429(tag.method_10562("Preset" + p), presets.get(p), registries);
            // An armour piece loaded into slot 0 that belongs in another slot moves there if that slot is free.
            if (kind == DisplayKind.ARMOR) {
                var items = presets.get(p);
                class_1799 first = items.get(0);
                if (first.method_7960()) continue;
                int[] own = kind.slotsFor(first, items.size());
                // For ARMOR, own holds the single slot for the piece's equipment slot. Nothing
                // moves when there is none, when it is slot 0 itself, or when that slot is taken;
                // a chest piece in slot 0 with slot 1 empty ends up in slot 1.
                if (own.length > 0 && own[0] != 0 && items.get(own[0]).method_7960()) {
                    items.set(own[0], first);
                    items.set(0, class_1799.field_8037);
                }
            }
        }
    }

    /** Initial chunk data: the full saved state, so clients see the stored presets. */
    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        // Sends the entity's full saved form, so clients receive Active and every preset, not only
        // the one on show.
        return method_38244(registries);
    }

    /** The update packet sent to clients when the display changes. */
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}

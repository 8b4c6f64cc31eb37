/*
 * Holds the Soul Forge rules as static helpers that build new stacks and leave their inputs as
 * they are. A blessing is any enchantment whose registry key namespace equals the mod id. hasSouls
 * finds such an enchantment on a stack and gates reset, canTransfer and transfer. reset and
 * transfer each return a finished result, or the empty stack when nothing applies, so a caller can
 * treat empty as "no operation". stripped gives the donor as it leaves a transfer, and the two
 * level costs are read from the config on each call.
 */
package com.daltevio;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2487;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

/**
 * Rules and shared logic of the Soul Forge: the two operations (reset and
 * transfer).
 */
public final class SoulForge {

    /** Blessing memory keys that survive a reset. */
    private static final String[] KEPT_MEMORY = {"rank", "nights", "capacity"};

    private SoulForge() {
    }

    // --- Blessings ---------------------------------------------------------

    public static boolean isOurs(class_6880<class_1887> enchantment) {
        // A holder without a registry key yields false. Only the namespace is compared, so any
        // enchantment registered under the mod id counts as a blessing.
        return enchantment.method_40230()
                .map(key -> key.method_29177().method_12836().equals(DalteVio.MOD_ID))
                .orElse(false);
    }

    /** Whether the stack carries any of our blessings. */
    public static boolean hasSouls(class_1799 stack) {
        // Empty stacks return false before any component is read.
        if (stack.method_7960()) return false;
        // A default value is supplied with the lookup, so a stack without the component still
        // iterates safely and ends at false.
        class_9304 enchantments =
                stack.method_57825(class_9334.field_49633, class_9304.field_49385);
        for (class_6880<class_1887> holder : enchantments.method_57534()) {
            if (isOurs(holder)) return true;
        }
        return false;
    }

    // --- Reset: rites start over, blessings kept ---------------------------

    /**
     * Resets the rites of a blessed item: sharpening and tempering go back to
     * their start, honing progress is cleared and the memory is trimmed to the
     * kept keys. Returns {@link class_1799#field_8037} when the stack carries no
     * blessing or nothing would change.
     */
    public static class_1799 reset(class_1799 source) {
        // Unblessed stacks are rejected first, so reset never touches plain gear.
        if (!hasSouls(source)) return class_1799.field_8037;
        // The result is built on a copy set to a single item, so the donor stack is left unchanged
        // for the menu to replace.
        class_1799 out = source.method_7972();
        out.method_7939(1);

        // Tracks whether any of the four parts differs from its start value; if none does, the
        // empty stack tells the menu there is nothing to reset.
        boolean changed = false;

        SharpeningState sharpening = out.method_57824(ModDataComponents.SHARPENING_STATE.get());
        // A missing state stays missing rather than being created, so only rites the item has
        // already begun are rewritten.
        if (sharpening != null && !sharpening.equals(SharpeningState.START)) {
            out.method_57379(ModDataComponents.SHARPENING_STATE.get(), SharpeningState.START);
            changed = true;
        }
        TemperingState tempering = out.method_57824(ModDataComponents.TEMPERING_STATE.get());
        if (tempering != null && !tempering.equals(TemperingState.START)) {
            out.method_57379(ModDataComponents.TEMPERING_STATE.get(), TemperingState.START);
            changed = true;
        }
        HoningState honing = out.method_57824(ModDataComponents.HONING_STATE.get());
        if (honing != null) {
            // Only the durability steps stay; progress and edge start over.
            HoningState fresh = new HoningState(0, honing.durabilitySteps(), false, 0);
            // The rebuilt record is compared with the stored one, so an item already at the start
            // does not count as changed; e.g. HoningState(0, 3, false, 0) stays as is.
            if (!fresh.equals(honing)) {
                out.method_57379(ModDataComponents.HONING_STATE.get(), fresh);
                changed = true;
            }
        }

        // Only the kept memory keys survive.
        class_2487 memory = out.method_57824(ModDataComponents.MEMORY.get());
        // An absent or empty memory is skipped entirely.
        if (memory != null && !memory.method_33133()) {
            class_2487 kept = new class_2487();
            for (String key : KEPT_MEMORY) {
                // Keys outside KEPT_MEMORY are dropped; e.g. a memory holding rank, nights and any
                // other key keeps only rank and nights.
                if (memory.method_10545(key)) kept.method_10566(key, memory.method_10580(key).method_10707());
            }
            if (!kept.equals(memory)) {
                // If none of the kept keys existed, the component is removed instead of storing an
                // empty tag.
                if (kept.method_33133()) {
                    out.method_57381(ModDataComponents.MEMORY.get());
                } else {
                    out.method_57379(ModDataComponents.MEMORY.get(), kept);
                }
                changed = true;
            }
        }

        // Every part already matched its start value, so this reports no operation.
        if (!changed) return class_1799.field_8037;

        return out;
    }

    // --- Transfer: blessings move to a blank item --------------------------

    /**
     * Whether the blessings of {@code source} can be imprinted onto
     * {@code target}. Both single-item stacks of the same gear category; armor
     * must also share the slot, uncategorized items must be the same item.
     */
    public static boolean canTransfer(class_1799 source, class_1799 target) {
        // A target that already carries blessings is refused, so a transfer never merges two sets.
        if (!hasSouls(source) || target.method_7960() || hasSouls(target)) return false;
        // Both stacks must hold exactly one item.
        if (target.method_7947() != 1 || source.method_7947() != 1) return false;
        GearCategory kind = GearCategory.of(source);
        if (kind != GearCategory.of(target)) return false;
        // Uncategorized gear falls back to requiring the identical item.
        if (kind == GearCategory.NONE) return source.method_7909() == target.method_7909();
        // Weapons and tools only need the same category; armor also needs the same slot, so a
        // helmet cannot donate to boots.
        return kind != GearCategory.ARMOR
                || GearCategory.slotOf(source) == GearCategory.slotOf(target);
    }

    /**
     * The result of transferring: a copy of {@code target} carrying the donor's
     * blessings at their current levels, its rite states and memory, and its
     * bonus durability. Empty result when the transfer is not possible.
     */
    public static class_1799 transfer(class_1799 source, class_1799 target) {
        // canTransfer has already refused a blessed target, so every enchantment the target keeps
        // is a non-blessing one, and only the donor's blessings are added to it.
        if (!canTransfer(source, target)) return class_1799.field_8037;

        class_1799 out = target.method_7972();
        class_9304 sourceEnchantments =
                source.method_57825(class_9334.field_49633, class_9304.field_49385);
        // Only enchantments that pass isOurs are set on the copy, at the donor's level; the
        // donor's other enchantments are not carried over.
        class_1890.method_57531(out, mutable -> {
            for (class_6880<class_1887> holder : sourceEnchantments.method_57534()) {
                if (isOurs(holder)) {
                    mutable.method_57547(holder, sourceEnchantments.method_57536(holder));
                }
            }
        });

        // Each component is written only when the donor has it, so a rite the donor never began
        // leaves the target's own value in place.
        copy(source, out, ModDataComponents.SHARPENING_STATE.get());
        copy(source, out, ModDataComponents.TEMPERING_STATE.get());
        copy(source, out, ModDataComponents.HONING_STATE.get());
        copy(source, out, ModDataComponents.MEMORY.get());
        // Carry the donor's bonus durability over to the target.
        Integer defaultMax = source.method_7909().method_57347().method_57829(class_9334.field_50072);
        // The bonus is the donor's current max durability minus its item default; e.g. a default
        // of 250 raised to 310 gives 60, which is added to the target's own max.
        int bonus = defaultMax == null ? 0 : source.method_7936() - defaultMax;
        // A donor at or below its default adds nothing, and the bonus is only applied when out
        // passes method_7963.
        if (bonus > 0 && out.method_7963()) {
            out.method_57379(class_9334.field_50072, out.method_7936() + bonus);
        }
        return out;
    }

    /**
     * A null value on the source means the component is absent; it is skipped rather than clearing
     * the target.
     */
    private static <T> void copy(class_1799 from, class_1799 to, class_9331<T> type) {
        T value = from.method_57824(type);
        if (value != null) to.method_57379(type, value);
    }

    /**
     * The donor stack as it leaves the transfer: without blessings, rite states
     * and memory, its max durability back to the item's default and its damage
     * clamped to it.
     */
    public static class_1799 stripped(class_1799 source) {
        class_1799 out = source.method_7972();
        // Only blessings that pass isOurs are removed; other enchantments stay on the donor.
        class_1890.method_57531(out, mutable ->
                mutable.method_57548(SoulForge::isOurs));
        out.method_57381(ModDataComponents.SHARPENING_STATE.get());
        out.method_57381(ModDataComponents.TEMPERING_STATE.get());
        out.method_57381(ModDataComponents.HONING_STATE.get());
        out.method_57381(ModDataComponents.MEMORY.get());
        // The baseline is the item's default components, so any bonus durability that transfer
        // carried over is taken back from the donor.
        Integer defaultMax = source.method_7909().method_57347().method_57829(class_9334.field_50072);
        if (defaultMax != null && source.method_7936() != defaultMax) {
            out.method_57379(class_9334.field_50072, defaultMax);
            // Damage is clamped below the restored max; e.g. a default of 250 with damage 280
            // becomes 249, and a default of 0 clamps to 0.
            out.method_7974(Math.min(out.method_7919(), Math.max(0, defaultMax - 1)));
        }
        return out;
    }

    /**
     * Read fresh from the config on each call; the menu uses this both as the cost it shows and as
     * the cost it charges.
     */
    public static int resetLevels() {
        return SoulsConfig.FORGE_RESET_LEVELS.get();
    }

    public static int transferLevels() {
        return SoulsConfig.FORGE_TRANSFER_LEVELS.get();
    }
}

/*
 * Handles the tempered-plating enchantment in two events: anvil combinations and damage to a
 * server player. On a qualifying hit, negateWithResidualArmor first lowers the damage from a
 * per-player pool stored under POOL_KEY in PersistentData. trackProgress then feeds the original,
 * capped damage into the TemperingState component of each plated piece. sync turns a piece's state
 * into attribute modifiers through TemperingMath and AttributeSync. The pool's width comes from
 * rawArmor, which adds the tempering bonus, so stage progress also widens the pool.
 */
package com.daltevio;

import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.AnvilUpdateEvent;
import com.daltevio.shim.event.LivingDamageEvent;

import java.util.ArrayList;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_8103;
import net.minecraft.class_9274;

/** Handles in-world stages for {@code daltevio:tempered_plating}. */
@Mod.EventBusSubscriber(modid = "daltevio")
public final class TemperedPlatingEvents {

    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
    };
    /**
     * Upper bound on what one hit adds to stage progress: a 5000-damage hit counts as 1000.
     * Negation does not use this cap.
     */
    private static final double MAX_DAMAGE_COUNTED_PER_HIT = 1000.0;
    /**
     * Compound in the player's PersistentData that holds the pool's spent amount ("used") and the
     * tick of its first spend ("start").
     */
    private static final String POOL_KEY = "daltevio_negation";

    private TemperedPlatingEvents() {
    }

    @SubscribeEvent
    public static void onAnvil(AnvilUpdateEvent event) {
        // Passes CoreTiers.handleAnvil the core-tier lookup, the enchantment, a pairing test (an
        // armor piece whose slot equals the core's slot) and a callback that sets the output's
        // tempering state.
        CoreTiers.handleAnvil(
                event,
                ModItems::temperingCoreTier,
                ModEnchantments.TEMPERED_PLATING,
                (left, right) -> GearCategory.slotOf(left) == ModItems.temperingCoreSlot(right)
                        && GearCategory.of(left) == GearCategory.ARMOR,
                (output, oldLevel, newLevel) -> {
                    TemperingState state = output.method_57824(ModDataComponents.TEMPERING_STATE.get());
                    // An oldLevel of 0 means the piece had no plating before, so any leftover
                    // state is reset to START rather than scaled.
                    if (state == null || oldLevel == 0) {
                        output.method_57379(ModDataComponents.TEMPERING_STATE.get(), TemperingState.START);
                    } else {
                        // Existing progress shrinks by CoreTiers.scale(oldLevel, newLevel).
                        // rescaled floors each counter and leaves a maxed state unchanged.
                        output.method_57379(ModDataComponents.TEMPERING_STATE.get(),
                                state.rescaled(CoreTiers.scale(oldLevel, newLevel)));
                    }
                });
    }

    @SubscribeEvent
    public static void onDamage(LivingDamageEvent event) {
        // Only server players are handled, and only once the config spec is loaded, because both
        // steps below read SoulsConfig values.
        if (!(event.getEntity() instanceof class_3222 player) || !SoulsConfig.SPEC.isLoaded()) {
            return;
        }

        float incoming = event.getAmount();
        // Zero or negative hits and excluded sources get neither negation nor progress.
        if (incoming <= 0.0F || !countsAsArmorDamage(event.getSource())) {
            return;
        }

        // Negation runs before progress, but progress is given incoming, not remaining. With 8
        // incoming and 5 left in the pool, the event amount becomes 3 yet 8 is counted.
        float remaining = negateWithResidualArmor(player, event.getSource(), incoming);
        if (remaining != incoming) {
            // The event is written only when the pool actually absorbed something.
            event.setAmount(remaining);
        }

        // Progress counts the original strike, capped per hit.
        trackProgress(player, Math.min(incoming, MAX_DAMAGE_COUNTED_PER_HIT));
    }

    /** Damage that counts as hits on the armor for stage progress. */
    private static boolean countsAsArmorDamage(class_1282 source) {
        // The checks are ordered. A source in the first tag is excluded outright. A source in the
        // second tag counts even if it is also in the third. Any other source counts unless it is
        // in the third tag.
        if (source.method_48789(class_8103.field_42242)) return false;
        if (source.method_48789(class_8103.field_42246)) return true;
        return !source.method_48789(class_8103.field_42241);
    }

    /**
     * Each plated piece advances its own state with the same damage; empty or unplated slots are
     * skipped.
     */
    private static void trackProgress(class_3222 player, double damage) {
        for (class_1304 slot : ARMOR_SLOTS) {
            class_1799 armor = player.method_6118(slot);
            if (armor.method_7960() || !ModEnchantments.hasTemperedPlating(armor)) {
                continue;
            }

            // A plated piece with no state yet is treated as starting from START.
            TemperingState state = armor.method_57825(ModDataComponents.TEMPERING_STATE.get(),
                    TemperingState.START);
            // A maxed piece absorbs no more damage. Each hit only spends one of its stored
            // messages until messagesLeft reaches 0.
            if (state.maxed()) {
                // The remaining number of "maxed" messages is kept on the state.
                if (state.messagesLeft() > 0) {
                    player.method_43496(class_2561.method_43469(
                                    "message.daltevio.armor_maxed", armor.method_7964())
                            .method_27692(class_124.field_1065));
                    armor.method_57379(ModDataComponents.TEMPERING_STATE.get(),
                            state.withMessagesLeft(state.messagesLeft() - 1));
                }
                continue;
            }

            // The piece's TemperingMath is rebuilt on every hit from its current budgets. The last
            // argument is the message count that is stored if this hit maxes the piece.
            armor.method_57379(ModDataComponents.TEMPERING_STATE.get(),
                    state.absorbDamage(damage, SoulsConfig.DAMAGE_TAKEN_PER_ARMOR_STEP.get(),
                            TemperingMath.of(armor), SoulsConfig.MAXED_MESSAGES.get()));
        }
    }

    /**
     * Negates damage from a residual pool: the worn pieces' raw armor points
     * above the configured threshold. The pool is spent per hit and refills
     * once the worn pieces' averaged window has passed since it was first spent.
     */
    private static float negateWithResidualArmor(class_3222 player, class_1282 source, float damage) {
        // Sums rawArmor over every worn piece, plated or not; the threshold is subtracted once
        // below.
        double totalExcess = 0.0;
        boolean anyPlating = false;
        // The worn stacks are kept because the refill window is averaged over them.
        ArrayList<class_1799> worn = new ArrayList<>(ARMOR_SLOTS.length);
        for (class_1304 slot : ARMOR_SLOTS) {
            class_1799 armor = player.method_6118(slot);
            if (armor.method_7960()) continue;
            worn.add(armor);
            totalExcess += rawArmor(armor);
            // A single plated piece is enough to enable the pool for the whole set.
            anyPlating |= ModEnchantments.hasTemperedPlating(armor);
        }

        // Example: pieces worth 3, 8, 6 and 3 sum to 20, so a threshold of 15 gives a pool 5 wide.
        double width = totalExcess - SoulsConfig.RESIDUAL_ARMOR_THRESHOLD.get();
        if (!anyPlating || width <= 0.0) return damage; // no plating or no pool -> unchanged

        class_2487 root = PersistentData.of(player);
        // A missing compound reads as empty, so on first use used is 0 and start falls back to -1.
        class_2487 pool = root.method_10562(POOL_KEY);
        double used = pool.method_10574("used");
        long start = pool.method_10545("start") ? pool.method_10537("start") : -1L;

        long now = player.method_37908().method_8510();
        // Refill is keyed on the first spend, not the last. With a 100-tick window, a pool first
        // spent at tick 1000 resets on the first qualifying hit at or after tick 1100, however
        // often it was spent in between.
        if (start >= 0L && now - start >= ArmorTiers.averageWindowTicks(worn)) {
            used = 0.0; // full window passed since the pool was first spent
            start = -1L;
        }

        // Width can shrink between hits when gear or progress changes, so used may exceed it; that
        // only means nothing is left to spend.
        double spareWidth = width - used;
        if (spareWidth <= 0.0) return damage;

        // Continuing the example: width 5, used 2 and a 4-damage hit negate 3, store used 5 and
        // return 1.
        double negated = Math.min(spareWidth, damage);
        // Start is set only on the first spend of a window, so later spends do not push the refill
        // back.
        if (start < 0L) start = now; // pool just started being spent
        // A new compound is built and stored under POOL_KEY, replacing the previous entry.
        pool = new class_2487();
        pool.method_10549("used", used + negated);
        pool.method_10544("start", start);
        PersistentData.of(player).method_10566(POOL_KEY, pool);
        // Because negated is at most damage, the result lies between 0 and the incoming damage.
        return (float) Math.max(0.0, damage - negated);
    }

    /** Raw armor points of a piece as it counts for the pool (base + own boosts). */
    private static double rawArmor(class_1799 stack) {
        // base skips this mod's own modifiers, so the tempering bonus is added here from the state
        // instead.
        double armor = TemperingMath.base(stack, class_5134.field_23724);
        if (ModEnchantments.hasTemperedPlating(stack)) {
            TemperingState state = stack.method_57825(ModDataComponents.TEMPERING_STATE.get(), TemperingState.START);
            armor += TemperingMath.of(stack).armorBonus(state);
        }
        return armor;
    }

    /**
     * Rewrites this mod's three attribute modifiers on the stack from its current state. A stack
     * with no state or no plating gets all three set to 0 instead of keeping old values.
     */
    public static void sync(class_1799 armor) {
        TemperingState state = armor.method_57824(ModDataComponents.TEMPERING_STATE.get());
        boolean active = state != null && ModEnchantments.hasTemperedPlating(armor);
        TemperingMath math = active ? TemperingMath.of(armor) : null;

        class_1304 slot = GearCategory.slotOf(armor);
        // Stacks whose slot is not of the single slot type checked here return before any modifier
        // is written.
        if (slot.method_5925() != class_1304.class_1305.field_6178) {
            return;
        }

        // The base refresh runs only for active pieces, before the bonuses are written.
        if (active) AttributeSync.refreshArmorBase(armor);

        // The modifier slot marker is derived from the same slot the modifier ids use.
        class_9274 marker = class_9274.method_59524(slot);

        AttributeSync.set(armor, class_5134.field_23724, id("armor", slot), active ? math.armorBonus(state) : 0.0, marker);
        AttributeSync.set(armor, class_5134.field_23725, id("toughness", slot), active ? math.toughnessBonus(state) : 0.0, marker);
        AttributeSync.set(armor, class_5134.field_23718, id("knockback_resistance", slot), active ? math.knockbackBonus(state) : 0.0, marker);
    }

    /**
     * Builds one id per attribute and slot; the suffix "toughness" gives
     * daltevio:tempered_plating_toughness_ followed by the slot's name.
     */
    private static class_2960 id(String suffix, class_1304 slot) {
        return class_2960.method_60655("daltevio", "tempered_plating_" + suffix + "_" + slot.method_5923());
    }
}

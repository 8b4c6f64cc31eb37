/*
 * Adds extra lines to item tooltips on the client. onTooltip takes each tooltip event's mutable
 * line list and adds three groups in order. First comes a maxed badge when any upgrade state is
 * both maxed and backed by its enchantment. Next come ranged-weapon damage and speed read-outs.
 * Last come the soul enchantment descriptions. The badge is inserted by searching for the vanilla
 * modifier header, while the other lines are appended at the end. The read-outs and descriptions
 * are skipped until the config spec is loaded, because their numbers come from config values.
 */
package com.daltevio.client;

import com.daltevio.CoreTiers;
import com.daltevio.HoningState;
import com.daltevio.ModDataComponents;
import com.daltevio.ModEnchantments;
import com.daltevio.SharpeningMath;
import com.daltevio.SharpeningState;
import com.daltevio.SoulsConfig;
import com.daltevio.TemperingState;
import com.daltevio.shim.Dist;
import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.ItemTooltipEvent;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2588;

/**
 * Tooltip additions for upgraded gear: a maxed badge, ranged power read-outs,
 * and the soul enchantments' description lines.
 */
@Mod.EventBusSubscriber(modid = "daltevio", value = Dist.CLIENT)
public final class SharpeningTooltipEvents {

    /** Vanilla's header above its modifier block — the maxed badge sits just before it. */
    private static final String MODIFIER_HEADER_PREFIX = "item.modifiers.";

    private SharpeningTooltipEvents() {}

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        // The stack and the list come from the shim event, and every helper below edits this same
        // list in place.
        class_1799 stack = event.getItemStack();
        List<class_2561> tooltip = event.getToolTip();
        // The badge goes in first, but its position is found by scanning for the modifier header,
        // so it does not depend on the lines appended afterwards.
        if (isMaxed(stack)) {
            addMaxedLine(tooltip);
        }
        addRangedLines(stack, tooltip);
        addDescriptions(stack, tooltip);
    }

    /**
     * Lines describing the soul enchantments on the stack. Numbers always
     * track the current config.
     */
    private static void addDescriptions(class_1799 stack, List<class_2561> tooltip) {
        // Every number below comes from a config get(), so nothing is added before the spec
        // reports loaded.
        if (!SoulsConfig.SPEC.isLoaded()) return;
        if (ModEnchantments.hasSoulLeech(stack)) {
            // The configured seconds are scaled by the level's timer factor and divided by 60 to
            // show minutes; for example, 300 seconds with a factor of 0.5 shows 2.5.
            double leechCd = SoulsConfig.LEECH_COOLDOWN_SECONDS.get()
                    * CoreTiers.timerFactor(ModEnchantments.levelOf(stack,
                    ModEnchantments.SOUL_LEECH)) / 60.0;
            // The arguments fill the translation's placeholders in order, and the fraction is
            // multiplied by 100 so that 0.15 reads as 15.
            tooltip.add(class_2561.method_43469("tooltip.daltevio.leech",
                            num(SoulsConfig.LEECH_FRACTION.get() * 100),
                            num(SoulsConfig.LEECH_MAX_PER_WINDOW.get()),
                            num(SoulsConfig.LEECH_WINDOW_SECONDS.get()),
                            num(leechCd))
                    .method_27692(class_124.field_1080));
        }
        if (ModEnchantments.hasIncurableWounds(stack)) {
            // The fraction depends on the enchantment level, and it is shown as a percentage in
            // the same way as the leech fraction.
            tooltip.add(class_2561.method_43469("tooltip.daltevio.incurable",
                            num(SoulsConfig.incurableFraction(
                                    ModEnchantments.levelOf(stack, ModEnchantments.INCURABLE_WOUNDS))
                                    * 100))
                    .method_27692(class_124.field_1080));
        }
        if (ModEnchantments.hasVitalMending(stack)) {
            // The durability per health point is scaled by the level's growth factor before it is
            // shown.
            tooltip.add(class_2561.method_43469("tooltip.daltevio.vital_mending",
                            num(SoulsConfig.DURABILITY_PER_HEALTH.get()
                                    * CoreTiers.growthFactor(ModEnchantments.levelOf(stack,
                                    ModEnchantments.VITAL_MENDING))))
                    .method_27692(class_124.field_1080));
        }
        // A level of 0 means the enchantment is absent, so the line is skipped.
        int windLevel = ModEnchantments.levelOf(stack, ModEnchantments.SECOND_WIND);
        if (windLevel > 0) {
            // Level 1 and level 2 get their own heal values, and any level above 2 uses the tier-3
            // value.
            double heal = windLevel == 1 ? SoulsConfig.WIND_HEAL_TIER1.get()
                    : windLevel == 2 ? SoulsConfig.WIND_HEAL_TIER2.get()
                    : SoulsConfig.WIND_HEAL_TIER3.get();
            // The delay is converted to minutes, while the interval stays in seconds as
            // configured.
            tooltip.add(class_2561.method_43469("tooltip.daltevio.second_wind",
                            num(SoulsConfig.WIND_DELAY_SECONDS.get() / 60.0),
                            num(heal),
                            num(SoulsConfig.WIND_INTERVAL_SECONDS.get()))
                    .method_27692(class_124.field_1080));
        }
    }

    /** Whole numbers without a decimal point, anything else to one decimal place. */
    private static String num(double value) {
        // A value equal to its rounded self prints as an integer, so 3.0 shows as 3 and 2.46 shows
        // as 2.5; String.format uses the default locale, so the decimal separator can differ.
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    /** Read-out for ranged weapons carrying a Sharpening Blade. */
    private static void addRangedLines(class_1799 stack, List<class_2561> tooltip) {
        // method_57824 reads the stack's data component and yields null when the stack has none.
        SharpeningState blade = stack.method_57824(ModDataComponents.SHARPENING_STATE.get());
        // All four conditions must hold: the blade state exists, the config is loaded, the item
        // counts as ranged and the enchantment is present.
        if (blade == null || !SoulsConfig.SPEC.isLoaded() || !SharpeningMath.isRanged(stack)
                || !ModEnchantments.hasSharpeningBlade(stack)) return;

        SharpeningMath math = SharpeningMath.of(stack);
        // An empty component acts as a blank spacer that separates the read-out from the lines
        // above it.
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43469("tooltip.daltevio.projectile_damage",
                        String.format("%.1f", math.damageBonus(blade)))
                .method_27692(class_124.field_1078));
        // The multiplier is shown as a whole-number percent gain, so 1.25 becomes 25.
        tooltip.add(class_2561.method_43469("tooltip.daltevio.projectile_speed",
                        String.format("%.0f", (math.projectileSpeedMultiplier(blade) - 1.0) * 100.0))
                .method_27692(class_124.field_1078));
    }

    /** Places the maxed badge above the modifier block, or at the end if there is none. */
    private static void addMaxedLine(List<class_2561> tooltip) {
        class_2561 line = class_2561.method_43471("tooltip.daltevio.maxed")
                .method_27695(class_124.field_1065, class_124.field_1067);
        // The value -1 marks that no line whose content key starts with the modifier header prefix
        // has been found yet.
        int index = -1;
        for (int i = 0; i < tooltip.size(); i++) {
            class_2561 existing = tooltip.get(i);
            // Only the first matching header counts, because the loop breaks on it.
            if (existing.method_10851() instanceof class_2588 contents
                    && contents.method_11022().startsWith(MODIFIER_HEADER_PREFIX)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            tooltip.add(line);
            return;
        }
        // Reuse the blank spacer line the modifier block starts with, if any.
        int insertAt = index;
        // For example, if the header is at index 5 and index 4 is blank, the badge goes in at 4,
        // and the blank line then sits between the badge and the header.
        if (insertAt > 0 && tooltip.get(insertAt - 1).getString().isEmpty()) {
            insertAt--;
        }
        tooltip.add(insertAt, line);
    }

    /**
     * A state only counts when its matching enchantment is also on the stack; the blade state is
     * checked first, then the plating state, then the edge state, and the first match wins.
     */
    private static boolean isMaxed(class_1799 stack) {
        SharpeningState blade = stack.method_57824(ModDataComponents.SHARPENING_STATE.get());
        if (blade != null && blade.maxed() && ModEnchantments.hasSharpeningBlade(stack)) return true;
        TemperingState plating = stack.method_57824(ModDataComponents.TEMPERING_STATE.get());
        if (plating != null && plating.maxed() && ModEnchantments.hasTemperedPlating(stack)) return true;
        HoningState edge = stack.method_57824(ModDataComponents.HONING_STATE.get());
        return edge != null && edge.maxed() && ModEnchantments.hasHonedEdge(stack);
    }
}

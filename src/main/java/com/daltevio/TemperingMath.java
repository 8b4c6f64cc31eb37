/*
 * Works out, for one armor stack, how far tempering can raise armor, toughness and knockback
 * resistance, and how many steps each takes. of() sets each cap to the config maximum minus
 * playerBase and the stack's own non-mod modifiers, floored at 0. It then divides each cap by the
 * config step size times the core rate to get step counts. TemperingState paces its counters with
 * those counts, and the bonus methods map a state back to values clamped to the caps.
 */
package com.daltevio;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/**
 * Budget-aware tempering curve for one armor item.
 */
public record TemperingMath(
        double maxArmorBonus,
        double maxToughnessBonus,
        double maxKnockbackBonus,
        int armorStepsPerCycle,
        int toughnessStepsMax,
        int knockbackStepsMax,
        double rate // Tempering Core multiplier
) {
    public static TemperingMath of(class_1799 stack) {
        // A stack without the enchantment is treated as level 1.
        int coreLevel = Math.max(1, ModEnchantments.levelOf(stack, ModEnchantments.TEMPERED_PLATING));

        // Per-step values are multiplied by the core rate; the caps are not.
        double rate = CoreTiers.rate(coreLevel);

        // Example: a max armor of 30, playerBase 0 and base 8 leave a budget of 22; a negative
        // result clamps to 0.
        double armorBudget = Math.max(0.0, SoulsConfig.MAX_ARMOR.get() - playerBase(class_5134.field_23724) - base(stack, class_5134.field_23724));
        double toughnessBudget = Math.max(0.0, SoulsConfig.MAX_TOUGHNESS.get() - playerBase(class_5134.field_23725) - base(stack, class_5134.field_23725));
        double knockbackBudget = Math.max(0.0, SoulsConfig.MAX_KNOCKBACK.get() - playerBase(class_5134.field_23718) - base(stack, class_5134.field_23718));

        // Armor gets at least one step per cycle even with no budget. Toughness and knockback may
        // be 0, which stepOnce treats as already full.
        int armorSteps = (int) Math.max(1L, stepsFor(armorBudget, SoulsConfig.ARMOR_PER_STEP.get() * rate));
        int toughnessSteps = (int) stepsFor(toughnessBudget, SoulsConfig.TOUGHNESS_PER_CYCLE.get() * rate);
        int knockbackSteps = (int) stepsFor(knockbackBudget, SoulsConfig.KNOCKBACK_PER_CYCLE.get() * rate);

        return new TemperingMath(
                armorBudget,
                toughnessBudget,
                knockbackBudget,
                armorSteps,
                toughnessSteps,
                knockbackSteps,
                rate);
    }

    /** Steps to reach {@code maxBonus}; 0 when no budget remains. The small epsilon absorbs float rounding. */
    private static long stepsFor(double maxBonus, double perStep) {
        if (maxBonus <= 0.0) return 0L;
        // Example: a budget of 22 at 2.0 per step needs 11 steps, and at 3.0 per step 7.33 rounds
        // up to 8. The cap at Integer.MAX_VALUE keeps the int cast in of() from wrapping when the
        // per-step value is tiny.
        return Math.min(Integer.MAX_VALUE, (long) Math.ceil(maxBonus / perStep - 1.0e-9));
    }

    private static double playerBase(class_6880<class_1320> attribute) {
        return attribute.comp_349().method_6169();
    }

    public static double base(class_1799 stack, class_6880<class_1320> attribute) {
        double total = 0.0;
        // Reads the stack's attribute-modifier component, using the component's default value when
        // it is absent.
        class_9285 modifiers = stack.method_57825(class_9334.field_49636, class_9285.field_49326);
        for (class_9285.class_9287 entry : modifiers.comp_2393()) {
            // Modifiers in the daltevio namespace are skipped, so this mod's own bonuses never
            // shrink the budget they were drawn from.
            if (entry.comp_2396().comp_2447().method_12836().equals("daltevio")) continue;
            // Only modifiers of the given attribute with this one operation kind are summed; other
            // operations are ignored.
            if (entry.comp_2395().equals(attribute)
                    && entry.comp_2396().comp_2450() == class_1322.class_1323.field_6328) {
                total += entry.comp_2396().comp_2449();
            }
        }
        return total;
    }

    public double armorBonus(TemperingState s) {
        // A maxed state returns the full cap even though maxing reset its steps to 0. Otherwise
        // the bonus is steps × per-step × rate, clamped to the cap.
        return s.maxed() ? maxArmorBonus : Math.min(maxArmorBonus, s.armorSteps() * SoulsConfig.ARMOR_PER_STEP.get() * rate);
    }

    public double toughnessBonus(TemperingState s) {
        return s.maxed() ? maxToughnessBonus : Math.min(maxToughnessBonus, s.toughnessSteps() * SoulsConfig.TOUGHNESS_PER_CYCLE.get() * rate);
    }

    public double knockbackBonus(TemperingState s) {
        return s.maxed() ? maxKnockbackBonus : Math.min(maxKnockbackBonus, s.knockbackSteps() * SoulsConfig.KNOCKBACK_PER_CYCLE.get() * rate);
    }
}

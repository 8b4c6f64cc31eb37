/*
 * Converts healing that a full-health player can't use into Durability on an item with Vital
 * Mending. Three sources feed mend: healing past max health, the Regeneration effect at full
 * health, and saturation-driven natural regeneration, each giving an amount of health. mend scales
 * that amount and applies it to the stack pickTarget chooses. The fractional remainder persists in
 * the player's PersistentData under CARRY_KEY between calls, and the anvil handler passes tier
 * growth to CoreTiers.
 */
package com.daltevio;

import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.AnvilUpdateEvent;
import com.daltevio.shim.event.LivingHealEvent;
import com.daltevio.shim.event.TickEvent;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1661;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_3222;

/** Vital Mending: anvil tier growth, and turning surplus healing, regeneration and
 *  saturation into durability, carrying fractional remainders between mends. */
@Mod.EventBusSubscriber(modid = "daltevio")
public final class VitalMendingEvents {

    /**
     * Persistent key for the leftover durability fraction; it is removed whenever no item needs
     * repair.
     */
    private static final String CARRY_KEY = "daltevio_vital_carry";

    private VitalMendingEvents() {}

    // tiered book growth of Vital Mending

    @SubscribeEvent
    public static void onAnvil(AnvilUpdateEvent event) {
        CoreTiers.handleAnvil(event, stack -> CoreTiers.tierOf(stack, ModItems.VITAL_CORES),
            ModEnchantments.VITAL_MENDING, (left, right) -> left.method_7963(),
            (out, oldLevel, newLevel) -> {});
    }

    // healing beyond max health is turned into durability

    @SubscribeEvent
    public static void onHeal(LivingHealEvent event) {
        if (!(event.getEntity() instanceof class_3222 player) || !SoulsConfig.SPEC.isLoaded()) return;
        if (player.method_7337() || player.method_7325()) return;

        // Example: at 18 of 20 health, a 5-point heal gives 18 + 5 - 20 = 3 health of overflow to
        // mend.
        double overflow = player.method_6032() + event.getAmount() - player.method_6063();
        if (overflow > 0) mend(player, overflow);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof class_3222 player) || !SoulsConfig.SPEC.isLoaded()
            || !SoulsConfig.MENDING_CAPTURES_REGEN.get()) return;
        // Only regeneration that would be wasted at full health is captured.
        if (player.method_6032() < player.method_6063() || !player.method_5805()
            || player.method_7337() || player.method_7325()) return;

        // Regeneration effect - higher amplifiers mend more often.
        class_1293 regen = player.method_6112(class_1294.field_5924);
        if (regen != null) {
            // The interval halves with each amplifier step: 50, 25, 12, 6, 3 and 1 ticks for
            // amplifiers 0 to 5, and it is clamped to 1 beyond that.
            int every = Math.max(1, 50 >> regen.method_5578());
            if (player.field_6012 % every == 0) mend(player, 1.0);
        }

        // Satiated natural regeneration.
        if (!player.method_37908().method_8450().method_8355(class_1928.field_19395)) return;
        class_1702 food = player.method_7344();

        // With saturation left and a food level of 20, every 10 ticks min(saturation, 6) is turned
        // into health at 6 per point. For example, saturation 3 gives 3 / 6 = 0.5 health, and 3 is
        // added as exhaustion only when mend found an item.
        if (food.method_7589() > 0.0F && food.method_7586() >= 20) {
            if (player.field_6012 % 10 == 0) {
                float exhaustion = Math.min(food.method_7589(), 6.0F);
                if (mend(player, exhaustion / 6.0)) player.method_7322(exhaustion);
            }
        } else if (food.method_7586() >= 18 && player.field_6012 % 80 == 0) {
            if (mend(player, 1.0)) player.method_7322(6.0F);
        }
    }

    /** Heals `health` worth of Durability on the chosen item, carrying the fractional
     *  remainder so small sips accumulate instead of rounding to nothing. */
    private static boolean mend(class_3222 player, double health) {
        class_1799 target = pickTarget(player);
        // With nothing to repair the carry is dropped, so leftovers aren't kept while no item
        // needs repair.
        if (target == null) { PersistentData.of(player).method_10551(CARRY_KEY); return false; }

        // Example: a carry of 0.4, health 0.5, DURABILITY_PER_HEALTH 2 and a growth factor of 1
        // give 0.4 + 1.0 = 1.4. One point is repaired and 0.4 is stored.
        double carry = PersistentData.of(player).method_10574(CARRY_KEY)
            + health * SoulsConfig.DURABILITY_PER_HEALTH.get()
            * CoreTiers.growthFactor(ModEnchantments.levelOf(target, ModEnchantments.VITAL_MENDING));

        // Repair is capped by the item's current damage, so a nearly fixed item takes only what it
        // lacks. The excess stays in carry and is then clamped to 1.
        int whole = (int) Math.min(target.method_7919(), Math.floor(carry));
        if (whole > 0) {
            target.method_7974(target.method_7919() - whole);
            carry -= whole;
        }
        // Keep at most one point of leftover carry.
        PersistentData.of(player).method_10549(CARRY_KEY, Math.min(carry, 1.0));
        // Returns true whenever a target exists, even if no whole point was repaired, so the
        // callers still add exhaustion.
        return true;
    }

    /** Mainhand gets the priority, then offhand, then the most worn eligible item. */
    private static class_1799 pickTarget(class_3222 player) {
        // The hands win even when an inventory item is more worn.
        if (needsRepair(player.method_6047())) return player.method_6047();
        if (needsRepair(player.method_6079()))  return player.method_6079();

        class_1799 worst = null;
        double worstFraction = Double.MAX_VALUE;
        class_1661 inv = player.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (!needsRepair(stack)) continue;
            // Fraction of durability left: 20 damage on 100 max gives 0.8. The lowest fraction
            // wins, and the earlier slot wins a tie.
            double fraction = (stack.method_7936() - stack.method_7919()) / (double) stack.method_7936();
            if (fraction < worstFraction) { worstFraction = fraction; worst = stack; }
        }
        return worst;
    }

    private static boolean needsRepair(class_1799 stack) {
        // A stack is eligible only when it is non-empty, passes method_7986 and carries Vital
        // Mending.
        return !stack.method_7960() && stack.method_7986() && ModEnchantments.hasVitalMending(stack);
    }
}

/*
 * Counts uses per stack in its Memory compound and raises the stack's max-durability component as
 * the count passes the scaled thresholds in MILESTONES. Both event handlers feed into record,
 * which does nothing unless the stack has Heirloom and the config is loaded. The stored rank only
 * goes up, so each milestone pays out once.
 */
package com.daltevio;

import com.daltevio.shim.EventPriority;
import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.BlockEvent;
import com.daltevio.shim.event.LivingDamageEvent;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

/**
 * Heirloom: a gear item gains max durability as it is used. Breaking a block counts a use for the
 * main-hand item, and each damaging hit taken counts one for every worn armor piece. Crossing a
 * use milestone adds durability.
 */
@Mod.EventBusSubscriber(modid = "daltevio")
public final class HeirloomEvents {
    public static final int[] MILESTONES = {100, 500, 2_000, 10_000};

    // the worn armor slots, each counted once per damaging hit
    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

    private HeirloomEvents() {}

    /** A milestone threshold scaled by the enchantment level's timer factor (at least 1). */
    public static int milestone(int index, int level) {
        // If timerFactor returned 0.5 for a level, the thresholds would be 50, 250, 1000 and 5000;
        // the floor of 1 keeps a very small factor from turning a threshold into zero.
        return (int) Math.max(1L, Math.round(MILESTONES[index] * CoreTiers.timerFactor(level)));
    }

    /** Counts one use on a stack and awards durability for newly crossed milestones. */
    public static void record(class_1799 stack) {
        int level = ModEnchantments.levelOf(stack, ModEnchantments.HEIRLOOM);
        if (level <= 0 || !SoulsConfig.SPEC.isLoaded()) return;
        class_2487 memory = Memory.get(stack);
        int uses = memory.method_10550("uses") + 1;
        // rank is recomputed from the total as the number of thresholds reached: with thresholds
        // 100, 500, 2000 and 10000, the 500th use gives rank 2.
        int rank = 0;
        for (int i = 0; i < MILESTONES.length; i++) {
            if (uses >= milestone(i, level)) rank = i + 1;
        }
        int oldRank = memory.method_10550("rank");
        if (rank > oldRank) {
            // Pays for every rank passed since the last award: a jump from rank 0 to 2 with
            // HEIRLOOM_DURABILITY 10 and growthFactor 1 adds 20.
            int gain = (int) Math.round((rank - oldRank)
                    * SoulsConfig.HEIRLOOM_DURABILITY.get() * CoreTiers.growthFactor(level));
            // A stack without the field_50072 component gets no durability, but its new rank is
            // still stored, so those milestones are not paid later.
            if (gain > 0 && stack.method_57826(class_9334.field_50072)) {
                stack.method_57379(class_9334.field_50072,
                        stack.method_7936() + gain);
            }
            memory.method_10569("rank", rank);
        }
        memory.method_10569("uses", uses);
        Memory.set(stack, memory);
    }

    /** Breaking a block outside creative mode is a use of the main-hand item. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockBroken(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof class_3222 player) || player.method_7337()) return;
        record(player.method_6047());
    }

    /** A damaging hit on a player is a use of each worn armor piece. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onHurt(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof class_3222 player) || event.getAmount() <= 0.0f) return;
        for (class_1304 slot : ARMOR_SLOTS) {
            record(player.method_6118(slot));
        }
    }
}

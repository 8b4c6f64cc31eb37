/*
 * Keeps two per-tool counters in the tool's Memory tag and turns them into effects. onBlockBroken
 * runs at the lowest priority: it rolls Prospector's extra loot from a tally kept per ore id, then
 * raises that tally, and it also bumps the Seasoned Handle block count. onPlayerTick compares the
 * player's exhaustion with the value saved under daltevio_sh_last in PersistentData and
 * shrinks any rise while a Seasoned Handle tool is held. The saved value is refreshed every end
 * tick, so each rise is measured over a single tick.
 */
package com.daltevio;

import com.daltevio.shim.EventPriority;
import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.BlockEvent;
import com.daltevio.shim.event.TickEvent;

import java.util.List;

import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Passive tool perks.
 *
 * <ul>
 *   <li>Seasoned Handle: counts blocks broken with the tool and reduces the
 *       exhaustion gained while it is held, scaled by that count.</li>
 *   <li>Prospector: every ore broken may drop an extra copy of its loot, with
 *       a chance that grows with how often that ore type was mined.</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "daltevio")
public final class ToolPerkEvents {

    // The common c:ores block tag.
    private static final class_6862<class_2248> ORES =
            class_6862.method_40092(class_7924.field_41254,
                    class_2960.method_60655("c", "ores"));

    // Cap on distinct ore types remembered per tool.
    private static final int MAX_ORE_TYPES = 64;

    private ToolPerkEvents() {}

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockBroken(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof class_3222 player)) return;
        if (player.method_7337()) return;
        if (!SoulsConfig.SPEC.isLoaded()) return;
        // extraDrops needs the level as a class_3218, so other levels stop here.
        if (!(player.method_37908() instanceof class_3218 level)) return;

        // An empty stack ends the handler before either perk is checked.
        class_1799 tool = player.method_6047();
        if (tool.method_7960()) return;

        int prospector = ModEnchantments.levelOf(tool, ModEnchantments.PROSPECTOR);
        class_2680 state = event.getState();
        if (prospector > 0 && state.method_26164(ORES)) {
            // The tally key is the block's registry id as a string, so each ore block counts
            // separately.
            String oreId = class_7923.field_41175.method_10221(state.method_26204()).toString();
            class_2487 data = Memory.get(tool);
            class_2487 ores = data.method_10562("ores");
            // A missing entry reads as 0, which gives chance 0, so the first break of a new ore
            // type never rolls.
            double seen = ores.method_10574(oreId); // 0 = new ore type

            // Example: seen 4 with 0.05 per ore and a max of 0.5 gives a chance of 0.2; seen 20
            // reaches the 0.5 cap.
            double chance = Math.min(SoulsConfig.PROSPECTOR_MAX.get(),
                    seen * SoulsConfig.PROSPECTOR_PER_ORE.get());
            if (chance > 0.0 && player.method_59922().method_43058() < chance) {
                extraDrops(level, event, player, tool, state);
            }

            // Count this break after rolling. New types stop being added at
            // the cap; known ones keep counting.
            if (seen > 0.0 || ores.method_10541().size() < MAX_ORE_TYPES) {
                // Each break adds CoreTiers.rate(prospector) rather than 1, so higher levels raise
                // the chance faster.
                ores.method_10549(oreId, seen + CoreTiers.rate(prospector));
                data.method_10566("ores", ores);
                Memory.set(tool, data);
            }
        }

        // Seasoned Handle: count the broken block.
        if (ModEnchantments.levelOf(tool, ModEnchantments.SEASONED_HANDLE) > 0) {
            class_2487 data = Memory.get(tool);
            // The block count is capped at 1,000,000.
            data.method_10569("blocks",
                    Math.min(1_000_000, data.method_10550("blocks") + 1));
            Memory.set(tool, data);
        }
    }

    /** Drops another copy of the block's loot for this tool. */
    private static void extraDrops(class_3218 level, BlockEvent.BreakEvent event,
                                   class_3222 player, class_1799 tool, class_2680 state) {
        // If any generated drop matches the block's own item, the whole bonus is skipped, not only
        // that drop.
        List<class_1799> drops = class_2248.method_9609(state, level, event.getPos(),
                level.method_8321(event.getPos()), player, tool);
        // Never duplicate the block's own item.
        for (class_1799 drop : drops) {
            if (drop.method_31574(state.method_26204().method_8389())) return;
        }
        for (class_1799 drop : drops) {
            // Each drop is copied before it is spawned at the block's position.
            class_2248.method_9577(level, event.getPos(), drop.method_7972());
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof class_3222 player)) return;
        if (!SoulsConfig.SPEC.isLoaded()) return;

        class_1702 food = player.method_7344();
        // now is the current exhaustion value; on a player's first tick there is no stored value,
        // so last equals now and nothing is reduced.
        float now = food.method_35219();
        // Shrink the exhaustion increase since the last tick; without a stored
        // value, the current one is used.
        float last = PersistentData.of(player).method_10545("daltevio_sh_last")
                ? PersistentData.of(player).method_10583("daltevio_sh_last") : now;

        class_1799 held = player.method_6047();
        int seasoned = ModEnchantments.levelOf(held, ModEnchantments.SEASONED_HANDLE);
        // Only a rise is reduced; an unchanged or lower value is left alone.
        if (seasoned > 0 && now > last) {
            double blocks = Memory.get(held).method_10550("blocks");
            double reduction = Math.min(SoulsConfig.SEASONED_MAX.get(),
                    blocks * SoulsConfig.SEASONED_PER_BLOCK.get() * CoreTiers.rate(seasoned));
            // Example: last 1.0, now 1.4 and reduction 0.25 give 1.4 − 0.4 × 0.25 = 1.3. The
            // reduction is capped at SEASONED_MAX.
            now = (float) (now - (now - last) * reduction);
            food.method_35218(now);
        }

        // The value is saved every end tick, after any reduction, so the next tick measures only
        // its own rise.
        PersistentData.of(player).method_10548("daltevio_sh_last", now);
    }
}

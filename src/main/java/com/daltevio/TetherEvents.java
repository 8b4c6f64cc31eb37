/*
 * Carries tether-enchanted items across a player's death through three handlers in order. onDrops
 * saves penalized copies as a compound list under KEY in the player's PersistentData. onClone
 * moves that list onto the respawned player. onPlayerTick hands the items back and clears the key.
 * penalize shrinks every progression component and the Memory entries on each kept copy by one
 * keep fraction.
 */
package com.daltevio;

import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.LivingDropsEvent;
import com.daltevio.shim.event.PlayerEvent;
import com.daltevio.shim.event.TickEvent;

import java.util.Iterator;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_3222;

/**
 * Tether: on death, items with the enchantment are removed from the drops,
 * lose part of their progression, and are stored on the player. They are
 * copied over on respawn and given back on the first tick the player is alive.
 */
@Mod.EventBusSubscriber(modid = "daltevio")
public final class TetherEvents {

    /**
     * PersistentData key that holds the list of kept items between death and the first living
     * tick.
     */
    private static final String KEY = "daltevio_tethered";

    private TetherEvents() {}

    @SubscribeEvent
    public static void onDrops(LivingDropsEvent event) {
        // Only server players are handled, and only once the config spec is loaded.
        if (!(event.getEntity() instanceof class_3222 player) || !SoulsConfig.SPEC.isLoaded()) return;

        class_2499 tag = new class_2499();
        Iterator<class_1542> iterator = event.getDrops().iterator();
        while (iterator.hasNext()) {
            class_1799 stack = iterator.next().method_6983();
            // A level of 0 or less means the item drops as usual.
            int tier = ModEnchantments.levelOf(stack, ModEnchantments.TETHER);
            if (tier <= 0) continue;

            // A copy is penalized and saved, and the drop entry itself is removed from the list.
            class_1799 kept = stack.method_7972();
            penalize(kept, tier);
            // Each kept copy is serialized with the player's registry lookup and read back the
            // same way on return.
            tag.add(kept.method_57358(player.method_56673()));
            iterator.remove();
        }

        // The list is written only when at least one item was kept, and it replaces any value
        // under KEY.
        if (!tag.isEmpty()) PersistentData.of(player).method_10566(KEY, tag);
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // Clones that are not caused by death carry nothing over.
        if (!event.isWasDeath()) return;
        class_2520 stored = PersistentData.of(event.getOriginal()).method_10580(KEY);
        if (stored != null) {
            PersistentData.of(event.getEntity()).method_10566(KEY, stored.method_10707());
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof class_3222 player)) return;
        // Dead players and players without KEY are skipped, which holds the return until the
        // player is alive again.
        if (!player.method_5805() || !PersistentData.of(player).method_10545(KEY)) return;

        // Return the stored items on the first tick the player is alive.
        class_2499 tag = PersistentData.of(player).method_10554(KEY, 10);
        // The key is removed before the items are handed out, so each list is returned only once.
        PersistentData.of(player).method_10551(KEY);
        for (int i = 0; i < tag.size(); i++) {
            // Entries that fail to parse are skipped.
            class_1799.method_57360(player.method_56673(), tag.method_10602(i)).ifPresent(item -> {
                if (!player.method_31548().method_7394(item)) {
                    player.method_7328(item, false); // inventory full -> drop at feet
                }
            });
        }
    }

    /**
     * Progress loss: the configured loss times the tier's timer factor, capped
     * at losing everything.
     */
    private static void penalize(class_1799 stack, int tier) {
        // Example: a loss of 0.25 with timer factor 2 keeps 0.5, while a loss of 0.6 with factor 2
        // clamps to keeping 0.
        double keep = 1.0 - Math.min(1.0, SoulsConfig.TETHER_LOSS.get()
                * CoreTiers.timerFactor(tier));

        // Each progression component on the stack is shrunk by the same keep fraction; absent
        // components stay absent.
        SharpeningState sharpening = stack.method_57824(ModDataComponents.SHARPENING_STATE.get());
        if (sharpening != null) {
            stack.method_57379(ModDataComponents.SHARPENING_STATE.get(),
                    sharpening.keepingCycle(keep));
        }

        TemperingState tempering = stack.method_57824(ModDataComponents.TEMPERING_STATE.get());
        if (tempering != null) {
            stack.method_57379(ModDataComponents.TEMPERING_STATE.get(),
                    tempering.keepingCycle(keep));
        }

        HoningState honing = stack.method_57824(ModDataComponents.HONING_STATE.get());
        if (honing != null) {
            stack.method_57379(ModDataComponents.HONING_STATE.get(),
                    honing.keepingCycle(keep));
        }

        // Every numeric entry of the stack's Memory is scaled except rank, nights and capacity,
        // and Memory is rewritten only when the tag is not empty.
        class_2487 memory = Memory.get(stack);
        if (!memory.method_33133()) {
            Memory.scale(memory, keep, "rank", "nights", "capacity");
            Memory.set(stack, memory);
        }
    }
}

/*
 * Heals server players wearing Second Wind armor once they have gone unhurt for a configured
 * delay, and sends recovery cores through the shared anvil handler for armor. onDamage and
 * onPlayerTick share two long timestamps in the player's persistent data: the world time of the
 * last real hit, and the earliest time the next heal may happen. A hit stamps the first and clears
 * the second, so the first heal after combat comes as soon as the delay has passed. Each heal then
 * pushes the second forward by the configured interval.
 */
package com.daltevio;

import com.daltevio.shim.EventPriority;
import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.AnvilUpdateEvent;
import com.daltevio.shim.event.LivingDamageEvent;
import com.daltevio.shim.event.TickEvent;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

/**
 * Second Wind: the anvil path plus the regeneration tick, which heals players wearing the
 * enchantment once they have stayed unhurt for the configured delay.
 */
@Mod.EventBusSubscriber(modid = "daltevio")
public final class SecondWindEvents {

    /**
     * World time of the last hit with a positive amount. Until the player is first hurt it is
     * absent, and the delay check is skipped.
     */
    private static final String LAST_HURT_KEY = "daltevio_last_hurt";
    /**
     * Earliest world time the next heal may happen. When absent it reads as 0, so a heal is due at
     * once.
     */
    private static final String NEXT_HEAL_KEY = "daltevio_next_wind";

    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };

    private SecondWindEvents() {}

    @SubscribeEvent
    public static void onAnvil(AnvilUpdateEvent event) {
        // The level-change callback is empty, so Second Wind keeps no per-item state to adjust
        // when cores change the level.
        CoreTiers.handleAnvil(event, stack -> CoreTiers.tierOf(stack, ModItems.RECOVERY_CORES),
                ModEnchantments.SECOND_WIND,
                (left, right) -> GearCategory.of(left) == GearCategory.ARMOR, (output, oldLevel, newLevel) -> {});
    }

    /**
     * LOWEST priority lets this handler see the amount after higher-priority listeners have
     * changed it. A hit reduced to 0 leaves both timers untouched.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof class_3222 player)) {
            return;
        }
        // Any real hit resets the out-of-combat clock and clears the next-heal timer.
        if (event.getAmount() > 0.0F) {
            PersistentData.of(player).method_10544(LAST_HURT_KEY, player.method_37908().method_8510());
            PersistentData.of(player).method_10551(NEXT_HEAL_KEY);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        if (!(event.player instanceof class_3222 player)) {
            return;
        }
        if (!SoulsConfig.SPEC.isLoaded() || !player.method_5805() || player.method_7325()) {
            return;
        }
        // The rest runs only on one tick in five, so delays and intervals shorter than that are
        // met at the next fifth tick.
        if (player.field_6012 % 5 != 0) {
            return;
        }

        // The armor piece carrying the highest Second Wind level sets the power.
        int tier = 0;
        for (class_1304 slot : ARMOR_SLOTS) {
            class_1799 piece = player.method_6118(slot);
            if (!piece.method_7960()) {
                tier = Math.max(tier, ModEnchantments.levelOf(piece, ModEnchantments.SECOND_WIND));
            }
        }
        if (tier <= 0) {
            return;
        }

        long now = player.method_37908().method_8510();
        class_2487 data = PersistentData.of(player);
        // Seconds converted to ticks at 20 per second, e.g. 4.5 s gives 90 ticks.
        long delay = Math.round(SoulsConfig.WIND_DELAY_SECONDS.get() * 20.0);

        // Only heal after the player has stayed out of combat for the whole delay.
        if (data.method_10545(LAST_HURT_KEY) && now - data.method_10537(LAST_HURT_KEY) < delay) {
            return;
        }
        long nextHeal = data.method_10545(NEXT_HEAL_KEY) ? data.method_10537(NEXT_HEAL_KEY) : 0L;
        if (now < nextHeal) {
            return;
        }
        // The interval in ticks is at least 1: 0.01 s rounds to 0 and is raised to 1. The timer is
        // set before the heal amount is read, so a tier whose heal is 0 still uses up its turn.
        data.method_10544(NEXT_HEAL_KEY, now + Math.max(1, Math.round(SoulsConfig.WIND_INTERVAL_SECONDS.get() * 20L)));

        double heal = switch (tier) {
            case 1 -> SoulsConfig.WIND_HEAL_TIER1.get();
            case 2 -> SoulsConfig.WIND_HEAL_TIER2.get();
            // Levels 3 and above all use the tier-three amount.
            default -> SoulsConfig.WIND_HEAL_TIER3.get();
        };
        if (heal > 0.0) {
            player.method_6025((float) heal);
        }
    }
}

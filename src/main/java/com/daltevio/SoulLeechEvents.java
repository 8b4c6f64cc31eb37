/*
 * Two event handlers serve the Soul Leech enchantment. The anvil handler lets CoreTiers raise its
 * level, on weapons only. The damage handler heals the attacking player for a configured fraction
 * of the damage actually dealt. Healing passes through applyBudget, which keeps a healed amount, a
 * window start tick and a lock end tick in the player's persistent data under one key. Reaching
 * the per-window maximum locks the leech for a cooldown that CoreTiers.timerFactor scales by the
 * weapon's Soul Leech level.
 */
package com.daltevio;

import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.AnvilUpdateEvent;
import com.daltevio.shim.event.LivingDamageEvent;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * The leeching core: raises Soul Leech on weapons at the anvil. Hits by a
 * player with a Soul Leech weapon heal that player for a share of the damage
 * dealt, under a healing budget per window: once exhausted, the leech stays
 * silent for the cooldown.
 */
@Mod.EventBusSubscriber(modid = DalteVio.MOD_ID)
public final class SoulLeechEvents {

    /**
     * Key of the stored tag holding healed, start and locked_until; -1 marks an unset start or
     * lock.
     */
    private static final String BUDGET_KEY = "daltevio_leech";

    private SoulLeechEvents() {
    }

    /**
     * Delegates to CoreTiers with the leeching cores as the tier source; the level-change callback
     * is empty, so raising the level changes nothing beyond the enchantment itself.
     */
    @SubscribeEvent
    public static void onAnvil(AnvilUpdateEvent event) {
        // Only weapons take the leeching core.
        CoreTiers.handleAnvil(event,
                stack -> CoreTiers.tierOf(stack, ModItems.LEECHING_CORES),
                ModEnchantments.SOUL_LEECH,
                (left, right) -> GearCategory.of(left) == GearCategory.WEAPON,
                (out, oldLevel, newLevel) -> {
                });
    }

    @SubscribeEvent
    public static void onDamage(LivingDamageEvent event) {
        // Stops early when the attacker is not a server player or the config is not loaded, since
        // config values are read further down.
        class_1282 source = event.getSource();
        // Only hits by a player heal.
        if (!(source.method_5529() instanceof class_3222 player)
                || !SoulsConfig.SPEC.isLoaded()) return;
        class_1309 victim = event.getEntity();
        // Self-inflicted damage never heals.
        if (victim == player) return;

        // Melee uses the main hand; arrows use the weapon they were shot from.
        class_1297 direct = source.method_5526();
        class_1799 weapon;
        if (direct == player) {
            weapon = player.method_6047();
        } else if (direct instanceof class_1665 arrow
                && arrow.method_24921() == player) {
            weapon = arrow.method_59958();
        } else {
            return;
        }
        // Null or empty weapons, and weapons without Soul Leech, stop here.
        if (weapon == null || weapon.method_7960() || !ModEnchantments.hasSoulLeech(weapon)) return;

        // Damage is capped at the victim's remaining health so overkill does not heal; e.g. 12
        // damage on a victim at 5 health counts as 5, and a fraction of 0.25 then wants 1.25.
        double dealt = Math.min(event.getAmount(), victim.method_6032());
        if (dealt <= 0) return;
        double heal = applyBudget(player,
                dealt * SoulsConfig.LEECH_FRACTION.get(),
                ModEnchantments.levelOf(weapon, ModEnchantments.SOUL_LEECH));
        // When the budget allows nothing, the heal call is skipped.
        if (heal > 0) player.method_6025((float) heal);
    }

    /**
     * The budget: healing accumulates within a window that lapses on its own.
     * When the maximum is reached the entry locks until {@code locked_until}
     * with a warning and heals nothing until then; the lock reopens it empty.
     */
    private static double applyBudget(class_3222 player, double wanted, int level) {
        // Times are in game ticks; windows and cooldowns are converted from seconds at 20 ticks
        // per second.
        long now = player.method_37908().method_8510();
        class_2487 data = PersistentData.of(player).method_10562(BUDGET_KEY);
        double healed = data.method_10574("healed");
        long start = data.method_10545("start") ? data.method_10537("start") : -1;
        long lockedUntil = data.method_10545("locked_until") ? data.method_10537("locked_until") : -1;

        // While locked, nothing heals and the stored state is left untouched.
        if (lockedUntil > now) return 0;

        long windowTicks =
                Math.round(SoulsConfig.LEECH_WINDOW_SECONDS.get() * 20.0);
        // A window lapses on the first hit after it has lasted windowTicks; e.g. a 30 s window is
        // 600 ticks, so a start at tick 1000 lapses from tick 1600.
        if (start >= 0 && now - start >= windowTicks) {
            healed = 0;
            start = -1;
        }
        double limit = SoulsConfig.LEECH_MAX_PER_WINDOW.get();
        // Heals at most what remains of the limit; e.g. with a limit of 10, 8.5 already healed and
        // 3 wanted, the amount is 1.5.
        double amount = Math.min(wanted, Math.max(0, limit - healed));
        if (amount <= 0) return 0;

        // The window starts at the first hit that actually heals.
        if (start < 0) start = now;
        healed += amount;

        class_2487 saved = new class_2487();
        // The small tolerance lets a window filled up to rounding count as exhausted; healed and
        // start are then cleared and the lock is set, e.g. 300 s with a factor of 1 locks for 6000
        // ticks.
        if (healed >= limit - 1e-6) {
            double cooldownSeconds = SoulsConfig.LEECH_COOLDOWN_SECONDS.get()
                    * CoreTiers.timerFactor(level);
            long cooldownTicks = Math.round(cooldownSeconds * 20.0);
            saved.method_10549("healed", 0);
            saved.method_10544("start", -1);
            saved.method_10544("locked_until", now + cooldownTicks);
            player.method_7353(class_2561.method_43469(
                            "message.daltevio.leech_exhausted", formatMinutes(cooldownSeconds)),
                    true);
        } else {
            saved.method_10549("healed", healed);
            saved.method_10544("start", start);
            saved.method_10544("locked_until", -1);
        }
        // The whole tag is replaced each time, so only these three keys persist.
        PersistentData.of(player).method_10566(BUDGET_KEY, saved);
        return amount;
    }

    /** Minutes label for messages: whole minutes as "5", fractions as "2.5". */
    static String formatMinutes(double seconds) {
        double minutes = seconds / 60.0;
        // e.g. 300 s is exactly 5 minutes and prints "5", 150 s prints "2.5", and 100 s prints 1.7
        // rounded in the default locale's format.
        return minutes == Math.rint(minutes)
                ? String.valueOf((long) minutes)
                : String.format("%.1f", minutes);
    }
}

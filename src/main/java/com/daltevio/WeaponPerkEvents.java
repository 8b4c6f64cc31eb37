/*
 * Three weapon perks keep their state in the weapon's Memory data: Grudge tracks one entity type
 * and a kill count, and Soul Ledger tracks a charge count and an armed flag. onKill records kills
 * and adds charges, onHurt arms the charges when the player takes damage, and onIncoming then adds
 * Grudge, Last Breath and any armed Ledger charges as bonus damage on the player's hit. Wielder
 * resolves the player and weapon for both the hit and the kill handlers.
 */
package com.daltevio;

import com.daltevio.shim.EventPriority;
import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.LivingDamageEvent;
import com.daltevio.shim.event.LivingDeathEvent;
import com.daltevio.shim.event.LivingHurtEvent;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/** Grudge, Last Breath, and Soul Ledger. */
@Mod.EventBusSubscriber(modid = "daltevio")
public final class WeaponPerkEvents {

    private WeaponPerkEvents() {}

    public static String typeId(class_1309 entity) {
        // The registry id of the entity's type, as a string, is what Grudge stores and compares.
        return class_7923.field_41177.method_10221(entity.method_5864()).toString();
    }

    /** Last Breath and Grudge-matched kills add damage dealt; armed Soul Ledger charges
     *  convert into one strike's worth of bonus and empty. */
    @SubscribeEvent
    public static void onIncoming(LivingHurtEvent event) {
        if (!SoulsConfig.SPEC.isLoaded()) return;
        Wielder wielder = Wielder.of(event.getSource());
        // Hits a player lands on themselves get no bonus.
        if (wielder == null || event.getEntity() == wielder.player()) return;
        class_1799 weapon = wielder.weapon();
        class_3222 player = wielder.player();
        double bonus = 0.0;

        int grudge = ModEnchantments.levelOf(weapon, ModEnchantments.GRUDGE);
        if (grudge > 0) {
            class_2487 m = Memory.get(weapon);
            // Example: 30 kills with GRUDGE_PER_KILL 0.1 and a rate of 1 give 3.0, capped at
            // GRUDGE_MAX_BONUS. A different type gets nothing.
            if (typeId(event.getEntity()).equals(m.method_10558("type")))
                bonus += Math.min(SoulsConfig.GRUDGE_MAX_BONUS.get(),
                    m.method_10550("kills") * SoulsConfig.GRUDGE_PER_KILL.get() * CoreTiers.rate(grudge));
        }

        int lastBreath = ModEnchantments.levelOf(weapon, ModEnchantments.LAST_BREATH);
        if (lastBreath > 0) {
            // Missing-health fraction: at 5 of 20 health it is 0.75. Max health is floored at 1 so
            // the division can't be by zero, and health above max gives 0.
            double missing = 1.0 - Math.min(1.0, player.method_6032() / Math.max(1.0, player.method_6063()));
            bonus += missing * SoulsConfig.LAST_BREATH_MAX.get() * CoreTiers.growthFactor(lastBreath);
        }

        int ledger = ModEnchantments.levelOf(weapon, ModEnchantments.SOUL_LEDGER);
        if (ledger > 0) {
            class_2487 m = Memory.get(weapon);
            // Charges are spent only once armed. The whole stock goes into this one hit, and the
            // weapon is reset to zero charges and disarmed.
            if (m.method_10577("armed") && m.method_10550("charges") > 0) {
                bonus += m.method_10550("charges") * SoulsConfig.LEDGER_DAMAGE_PER_CHARGE.get()
                    * CoreTiers.growthFactor(ledger);
                m.method_10569("charges", 0);
                m.method_10556("armed", false);
                Memory.set(weapon, m);
            }
        }

        // The bonus is added to the damage, not multiplied.
        if (bonus > 0) event.setAmount(event.getAmount() + (float) bonus);
    }

    /** Grudge remembers; Soul Ledger charges; the heirloom record is updated. */
    @SubscribeEvent
    public static void onKill(LivingDeathEvent event) {
        // Player deaths are skipped.
        if (!SoulsConfig.SPEC.isLoaded() || event.getEntity() instanceof class_3222) return;
        Wielder wielder = Wielder.of(event.getSource());
        if (wielder == null) return;
        class_1799 weapon = wielder.weapon();
        class_1309 victim = event.getEntity();

        if (ModEnchantments.levelOf(weapon, ModEnchantments.GRUDGE) > 0) {
            class_2487 m = Memory.get(weapon);
            String type = typeId(victim);
            String had = m.method_10558("type");
            int kills = m.method_10550("kills");
            // The first kill, or a kill of the same type, adds one, capped at 100000. A different
            // type fades the count by GRUDGE_FADE, and at zero or below the grudge switches to the
            // new type with one kill. For example, 2 kills and a fade of 3 give -1, so the type
            // switches.
            if (had.isEmpty() || type.equals(had)) {
                m.method_10582("type", type);
                m.method_10569("kills", Math.min(100_000, kills + 1));
            } else {
                kills -= SoulsConfig.GRUDGE_FADE.get();
                if (kills <= 0) { m.method_10582("type", type); m.method_10569("kills", 1); }
                else m.method_10569("kills", kills);
            }
            Memory.set(weapon, m);
        }
        if (ModEnchantments.levelOf(weapon, ModEnchantments.SOUL_LEDGER) > 0) {
            class_2487 m = Memory.get(weapon);
            // Charges stop at LEDGER_MAX_CHARGES.
            m.method_10569("charges", Math.min(SoulsConfig.LEDGER_MAX_CHARGES.get(), m.method_10550("charges") + 1));
            Memory.set(weapon, m);
        }
        // HeirloomEvents.record runs for every non-player kill with a resolved wielder, whatever
        // the weapon's enchantments.
        HeirloomEvents.record(weapon);
    }

    /** Taking damage arms the stored Soul Ledger charges on the main-hand weapon. Runs last. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onHurt(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof class_3222 player)) return;
        // Damage of zero or less doesn't arm, so a hit reduced to nothing by earlier handlers
        // leaves the charges unarmed.
        if (event.getAmount() <= 0.0F) return;
        class_1799 mainHand = player.method_6047();
        if (mainHand.method_7960() || ModEnchantments.levelOf(mainHand, ModEnchantments.SOUL_LEDGER) <= 0) return;
        class_2487 m = Memory.get(mainHand);
        if (m.method_10550("charges") > 0) { m.method_10556("armed", true); Memory.set(mainHand, m); }
    }
}

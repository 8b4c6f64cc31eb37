/*
 * Implements a max-health curse: each damaging hit from a weapon with Incurable Wounds, applied at
 * an anvil with blood cores, deepens one negative flat modifier on the victim's max-health
 * attribute. All curse state lives in that single modifier under CURSE_ID; each hit reads it,
 * lowers it, and replaces it, and maxHealthWithoutCurse backs it out to set the floor. A player's
 * curse is dropped when they are cloned after death.
 */
package com.daltevio;

import com.daltevio.shim.EventPriority;
import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.AnvilUpdateEvent;
import com.daltevio.shim.event.LivingDamageEvent;
import com.daltevio.shim.event.PlayerEvent;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

@Mod.EventBusSubscriber(modid = "daltevio")
public final class IncurableWoundsEvents {

    /**
     * One id for every hit, so successive wounds accumulate into a single modifier.
     */
    private static final class_2960 CURSE_ID =
            class_2960.method_60655("daltevio", "incurable_wounds");

    private IncurableWoundsEvents() {}

    /** Max health with the acquired curse backed out. */
    public static double maxHealthWithoutCurse(class_1309 entity) {
        // Example: max health 14 under a curse of -6 gives 14 - (-6) = 20; with no attribute or no
        // curse the current max is returned.
        final class_1324 attr = entity.method_5996(class_5134.field_23716);
        final class_1322 curse = attr == null ? null : attr.method_6199(CURSE_ID);
        return curse == null ? entity.method_6063() : entity.method_6063() - curse.comp_2449();
    }

    /** Incurable Wounds anvil combination with blood cores on weapons. */
    @SubscribeEvent
    public static void onAnvil(final AnvilUpdateEvent event) {
        CoreTiers.handleAnvil(event,
                stack -> CoreTiers.tierOf(stack, ModItems.BLOOD_CORES),
                ModEnchantments.INCURABLE_WOUNDS,
                (left, right) -> GearCategory.of(left) == GearCategory.WEAPON,
                (out, oldLevel, newLevel) -> {});
    }

    /**
     * The wound, on the strike: a fraction of the damage dealt with an Incurable Wounds weapon
     * is taken off the victim's max health as a curse. The curse never takes max health below one.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDamage(final LivingDamageEvent event) {
        if (!SoulsConfig.SPEC.isLoaded()) return;

        final class_1282 src = event.getSource();
        // Damage with no living attacker is ignored, as is damage an entity deals to itself.
        if (!(src.method_5529() instanceof class_1309 attacker)) return;

        final class_1309 victim = event.getEntity();
        if (victim == attacker) return;

        // Melee uses the held weapon; an arrow uses the weapon it was fired from.
        final class_1799 weapon;
        final class_1297 direct = src.method_5526();
        // A direct source equal to the attacker is melee; an arrow counts only when the attacker
        // owns it; any other direct source ends here.
        if (direct == attacker) {
            weapon = attacker.method_6047();
        } else if (direct instanceof class_1665 arrow && arrow.method_24921() == attacker) {
            weapon = arrow.method_59958();
        } else {
            return;
        }

        // An arrow may carry no weapon stack, hence the null check.
        if (weapon == null || weapon.method_7960()) return;
        if (!ModEnchantments.hasIncurableWounds(weapon)) return;

        // A dying target earns no wound.
        if (victim.method_6032() <= 0.0F) return;

        final int level = ModEnchantments.levelOf(weapon, ModEnchantments.INCURABLE_WOUNDS);
        // Example: 8 damage with a fraction of 0.25 burns 2.0.
        final double burn = event.getAmount() * SoulsConfig.incurableFraction(level);
        if (burn <= 0.0) return;

        final class_1324 maxHealth = victim.method_5996(class_5134.field_23716);
        if (maxHealth == null) return;

        final class_1322 existing = maxHealth.method_6199(CURSE_ID);
        // Example: an existing curse of -4 and a burn of 2.0 give -6.
        double total = (existing == null ? 0.0 : existing.comp_2449()) - burn;
        // The curse may cut the victim's max health down to one, never to zero.
        total = Math.max(total, -(maxHealthWithoutCurse(victim) - 1.0));

        // The old modifier is removed before one with the same id is added back.
        maxHealth.method_6200(CURSE_ID);
        maxHealth.method_26837(
                new class_1322(CURSE_ID, total, class_1322.class_1323.field_6328));

        // Clamp current health to the lowered max.
        if (victim.method_6032() > victim.method_6063()) {
            victim.method_6033(victim.method_6063());
        }
    }

    /** Death takes the player's curse along: it is removed when the player respawns. */
    @SubscribeEvent
    public static void onPlayerClone(final PlayerEvent.Clone event) {
        // Clones that are not deaths keep the curse.
        if (!event.isWasDeath()) return;
        final class_1324 maxHealth =
                event.getEntity().method_5996(class_5134.field_23716);
        // The modifier is removed only when it is present.
        if (maxHealth != null && maxHealth.method_6196(CURSE_ID)) {
            maxHealth.method_6200(CURSE_ID);
        }
    }
}

/*
 * Drives the Sharpening Blade cycle on player weapons. The anvil handler seeds or rescales the
 * SharpeningState component when cores change the level. onKill finds the weapon that earned a
 * kill and advances its state with a SharpeningMath built from the live level and config; once the
 * blade is maxed, it spends the remaining maxed-message count instead. Melee weapons turn that
 * state into attribute rows through sync, which writes zero rows for ranged weapons. Ranged
 * weapons get their bonuses per projectile, as extra damage on each hit and a velocity multiplier
 * when the arrow spawns, both read from the weapon stack the arrow carries.
 */
package com.daltevio;

import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.AnvilUpdateEvent;
import com.daltevio.shim.event.EntityJoinLevelEvent;
import com.daltevio.shim.event.LivingDeathEvent;
import com.daltevio.shim.event.LivingHurtEvent;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_9274;

/**
 * Sharpening Blade: the anvil path, the kill handler that advances the cycle, the ranged damage and
 * flight-speed bonuses, and the attribute sync for melee weapons.
 */
@Mod.EventBusSubscriber(modid = "daltevio")
public final class SharpeningBladeEvents {

    /**
     * Ids of the three bonus rows that sync writes. They use the "daltevio" namespace, which
     * weaponBase skips, so these bonuses never count toward the weapon's own base.
     */
    private static final class_2960 DAMAGE_ID =
            class_2960.method_60655("daltevio", "sharpening_blade_damage");
    private static final class_2960 SPEED_ID =
            class_2960.method_60655("daltevio", "sharpening_blade_speed");
    private static final class_2960 REACH_ID =
            class_2960.method_60655("daltevio", "sharpening_blade_reach");

    private SharpeningBladeEvents() {}

    @SubscribeEvent
    public static void onAnvil(AnvilUpdateEvent event) {
        // When the level changes, the state is rescaled to the new level rather than wiped.
        CoreTiers.handleAnvil(event, stack -> CoreTiers.tierOf(stack, ModItems.SHARPENING_CORES),
                ModEnchantments.SHARPENING_BLADE,
                (left, right) -> GearCategory.of(left) == GearCategory.WEAPON,
                (output, oldLevel, newLevel) -> {
                    // A missing state or an old level of 0 means the enchantment is new on this
                    // item. Otherwise the counters are scaled by the factor for the old and new
                    // levels, and a maxed blade stays maxed.
                    SharpeningState existing = output.method_57824(ModDataComponents.SHARPENING_STATE.get());
                    if (existing == null || oldLevel == 0) {
                        // Fresh application: START is stored explicitly rather than left absent.
                        output.method_57379(ModDataComponents.SHARPENING_STATE.get(), SharpeningState.START);
                    } else {
                        output.method_57379(ModDataComponents.SHARPENING_STATE.get(),
                                existing.rescaled(CoreTiers.scale(oldLevel, newLevel)));
                    }
                });
    }

    @SubscribeEvent
    public static void onKill(LivingDeathEvent event) {
        // Only kills whose attacker is a server player count, whether the blow was melee or a
        // projectile.
        if (!(event.getSource().method_5529() instanceof class_3222 player)) {
            return;
        }
        if (event.getEntity() instanceof class_1657 || event.getEntity() instanceof class_1531) {
            // Players and armor stands never count.
            return;
        }
        if (!SoulsConfig.SPEC.isLoaded()) {
            return;
        }
        class_1309 victim = event.getEntity();
        if (IncurableWoundsEvents.maxHealthWithoutCurse(victim) <= SoulsConfig.MIN_TARGET_MAX_HEALTH.get()) {
            // Mobs at or below the configured max-health floor never feed the bar.
            return;
        }

        // The direct source is the player itself for a melee hit, or the projectile for a shot;
        // creditedWeapon uses that to pick the stack.
        class_1799 stack = creditedWeapon(player, event.getSource().method_5526());
        if (stack == null || stack.method_7960() || !ModEnchantments.hasSharpeningBlade(stack)) {
            return;
        }
        // A stack without the component is treated as START, so a kill still counts on a blade
        // that was never seeded.
        SharpeningState state = stack.method_57825(
                ModDataComponents.SHARPENING_STATE.get(), SharpeningState.START);
        if (state.maxed()) {
            // Each kill after maxing sends one message and spends one from the count set when the
            // blade maxed. For example, a count of 3 gives messages on the next three kills, then
            // nothing.
            if (state.messagesLeft() > 0) {
                player.method_43496(class_2561.method_43471("message.daltevio.maxed")
                        .method_27692(class_124.field_1065));
                stack.method_57379(ModDataComponents.SHARPENING_STATE.get(),
                        state.withMessagesLeft(state.messagesLeft() - 1));
            }
            return;
        }
        // Caps and step counts are rebuilt on every kill from the current level and config, so a
        // config change takes effect on the next kill.
        SharpeningMath math = SharpeningMath.of(stack);
        stack.method_57379(ModDataComponents.SHARPENING_STATE.get(),
                state.advance(math, SoulsConfig.MAXED_MESSAGES.get()));
    }

    /**
     * The weapon credited with the kill: the main hand for a melee hit unless it is a ranged
     * weapon, or the held item matching the one the player's projectile was fired from;
     * {@code null} otherwise.
     */
    private static class_1799 creditedWeapon(class_3222 player, class_1297 direct) {
        // A melee hit with a ranged item in the main hand earns nothing.
        if (direct == player) {
            class_1799 held = player.method_6047();
            return SharpeningMath.isRanged(held) ? null : held;
        }
        if (direct instanceof class_1665 arrow && arrow.method_24921() == player) {
            class_1799 fired = arrow.method_59958();
            if (fired == null || fired.method_7960()) {
                return null;
            }
            // Items are compared by type only, main hand first. If both hands hold the same kind
            // of ranged item, the main hand gets the credit.
            return Wielder.handHolding(player, fired);
        }
        return null;
    }

    /**
     * Adds the ranged weapon's flat damage bonus to hits from projectiles fired by players.
     */
    @SubscribeEvent
    public static void onProjectileDamage(LivingHurtEvent event) {
        if (!SoulsConfig.SPEC.isLoaded()) {
            return;
        }
        // Only arrows owned by a server player qualify. Other projectiles and mob arrows are left
        // alone.
        if (!(event.getSource().method_5526() instanceof class_1665 arrow)
                || !(arrow.method_24921() instanceof class_3222)) {
            return;
        }
        class_1799 weapon = arrow.method_59958();
        if (weapon == null || !SharpeningMath.isRanged(weapon)
                || !ModEnchantments.hasSharpeningBlade(weapon)) {
            return;
        }
        // A weapon with no stored state adds nothing, even if it carries the enchantment.
        SharpeningState state = weapon.method_57824(ModDataComponents.SHARPENING_STATE.get());
        if (state == null) {
            return;
        }
        // The flat bonus comes from the ranged caps, e.g. 3 damage steps × 0.5 per kill × rate 1
        // gives +1.5 on the hit.
        double bonus = SharpeningMath.of(weapon).damageBonus(state);
        if (bonus > 0.0) {
            event.setAmount((float) (event.getAmount() + bonus));
        }
    }

    /**
     * On ranged weapons the reach bar buys flight speed: a newly fired projectile's velocity is
     * multiplied rather than replaced, so the draw still decides how fast it goes.
     */
    @SubscribeEvent
    public static void onProjectileJoin(EntityJoinLevelEvent event) {
        // Client-side spawns and entities loaded from a save are skipped, so each arrow is sped up
        // once, on the server, when first fired.
        if (event.getLevel().method_8608() || event.loadedFromDisk() || !SoulsConfig.SPEC.isLoaded()) {
            return;
        }
        if (!(event.getEntity() instanceof class_1665 arrow)
                || !(arrow.method_24921() instanceof class_3222)) {
            return;
        }
        class_1799 weapon = arrow.method_59958();
        if (weapon == null || !SharpeningMath.isRanged(weapon)
                || !ModEnchantments.hasSharpeningBlade(weapon)) {
            return;
        }
        SharpeningState state = weapon.method_57824(ModDataComponents.SHARPENING_STATE.get());
        if (state == null) {
            return;
        }
        double multiplier = SharpeningMath.of(weapon).projectileSpeedMultiplier(state);
        // The existing velocity is scaled, e.g. a multiplier of 1.2 makes a full-draw shot and a
        // weak shot each 20% faster.
        if (multiplier > 1.0) {
            arrow.method_18799(arrow.method_18798().method_1021(multiplier));
        }
    }

    /**
     * Writes the damage, attack-speed and reach bonus rows for the stack's current state; they
     * are zero when the blade is not active on a melee weapon.
     */
    public static void sync(class_1799 stack) {
        SharpeningState state = stack.method_57824(ModDataComponents.SHARPENING_STATE.get());
        boolean active = state != null && ModEnchantments.hasSharpeningBlade(stack)
                && !SharpeningMath.isRanged(stack);
        // math stays null when inactive; every use below sits behind the same active test.
        SharpeningMath math = active ? SharpeningMath.of(stack) : null;
        // All three rows use the same slot group that weaponBase filters on.
        AttributeSync.set(stack, class_5134.field_23721, DAMAGE_ID,
                active ? math.damageBonus(state) : 0.0, class_9274.field_49217);
        AttributeSync.set(stack, class_5134.field_23723, SPEED_ID,
                active ? math.speedBonus(state) : 0.0, class_9274.field_49217);
        AttributeSync.set(stack, class_5134.field_47759, REACH_ID,
                active ? math.reachBonus(state) : 0.0, class_9274.field_49217);
    }
}

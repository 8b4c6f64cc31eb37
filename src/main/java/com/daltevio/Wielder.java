/*
 * Resolves a damage source to a player and the stack that struck, and returns null for anything
 * else so the perk handlers can skip the hit with one check.
 */
package com.daltevio;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/** The player and weapon stack behind a hit: a direct strike with the main hand, or a
 *  projectile the player owns, read through the weapon it was fired from. */
public record Wielder(class_3222 player, class_1799 weapon) {

    /** The wielder behind `source` when it's this player's own weapon, else null. */
    public static Wielder of(class_1282 source) {
        if (!(source.method_5529() instanceof class_3222 player)) return null;
        class_1297 direct = source.method_5526();
        class_1799 weapon;
        // In a melee hit the player is the direct source, so the main hand is the weapon. A
        // projectile of type class_1665 owned by this player carries only a copy of its weapon
        // (method_59958), so the hand that still holds that item is read, main hand first, and
        // the copy otherwise.
        if (direct == player) {
            weapon = player.method_6047();
        } else if (direct instanceof class_1665 arrow && arrow.method_24921() == player) {
            weapon = arrow.method_59958();
            class_1799 held = weapon == null ? null : handHolding(player, weapon);
            if (held != null) weapon = held;
        } else {
            return null; // another entity's shot, a hazard, etc.
        }
        // A null or empty weapon gives null, so callers don't receive an empty stack.
        return weapon == null || weapon.method_7960() ? null : new Wielder(player, weapon);
    }

    /** The hand holding the same item as {@code fired}, main hand first, or null when neither does. */
    static class_1799 handHolding(class_3222 player, class_1799 fired) {
        if (player.method_6047().method_31574(fired.method_7909())) return player.method_6047();
        if (player.method_6079().method_31574(fired.method_7909())) return player.method_6079();
        return null;
    }
}

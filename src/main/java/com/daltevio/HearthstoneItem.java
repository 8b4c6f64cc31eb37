/*
 * Implements a held-use item: right-clicking starts using it, and once the use duration from
 * method_7881 elapses on the server, method_7861 picks a destination. It teleports the player
 * there through Teleports.teleport, starts the item cooldown and shows a message. The destination
 * is the player's respawn position when its dimension and block can be found. Otherwise it is the
 * top block at the spawn position of the level from method_30002.
 */
package com.daltevio;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * The hearthstone: hold to return to your respawn point. Reusable with an item cooldown. The
 * actual teleport happens when the use time runs out; if it gets interrupted early, no cooldown
 * is applied and the stone can be used again right away.
 */
public class HearthstoneItem extends class_1792 {
    public HearthstoneItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        player.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 entity) {
        // Converts seconds to ticks at 20 per second, rounding to the nearest tick: a configured
        // 2.5 seconds gives 50 ticks. Before the config loads, the wind-up is 100 ticks, that is 5
        // seconds.
        return SoulsConfig.SPEC.isLoaded()
                ? (int) Math.round(SoulsConfig.HEARTH_WINDUP_SECONDS.get() * 20)
                : 100;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        // Only a server player is moved; on the client, or for any other living entity, the
        // finished use does nothing and the stack is returned unchanged.
        if (level.field_9236 || !(entity instanceof class_3222 player)) return stack;

        // prefer the exact respawn point, but fall back to the world spawn if the bed/anchor is
        // gone or the spawn dimension can't be found
        class_3218 destination = null;
        class_243 target = null;
        class_2338 respawn = player.method_26280();
        if (respawn != null) {
            destination = player.field_13995.method_3847(player.method_26281());
            if (destination != null) {
                // A block of class_2244 puts the target 0.6 above the position from method_24955.
                // Any other block there for which method_26215 is false puts it a full block up.
                // Otherwise target stays null and the fallback below applies.
                if (destination.method_8320(respawn).method_26204() instanceof class_2244) {
                    target = class_243.method_24955(respawn).method_1031(0, 0.6, 0);
                } else if (!destination.method_8320(respawn).method_26215()) {
                    // any other spawn block, e.g. a respawn anchor: stand on top of it
                    target = class_243.method_24955(respawn).method_1031(0, 1.0, 0);
                }
            }
        }
        // Also reached when the player has no respawn position or the dimension lookup returns
        // null; destination is replaced here, so a dimension that was found but has no usable
        // block is not used.
        if (target == null) {
            destination = player.field_13995.method_30002();
            class_2338 top = destination.method_8598(class_2902.class_2903.field_13203, destination.method_43126());
            target = class_243.method_24955(top);
        }

        Teleports.teleport(player, destination, target);
        // The cooldown is set only after the teleport, with seconds rounded to ticks the same way
        // as the wind-up.
        player.method_7357().method_7906(this, (int) Math.round(
                SoulsConfig.HEARTH_COOLDOWN_SECONDS.get() * 20));
        player.method_7353(class_2561.method_43471("message.daltevio.hearth_used"), true);
        return stack;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
            class_1836 flag) {
        tooltip.add(class_2561.method_43471("item.daltevio.hearthstone.desc").method_27692(class_124.field_1080));
    }
}

/*
 * Item that stores a ChalkMark, a dimension id and block position, in a data component. Using it
 * on a block on the server writes a mark beside the clicked face, splitting one chalk off a larger
 * stack. Using a marked chalk starts a timed use; when that completes, a server player is
 * teleported to the mark and, outside creative, the chalk is consumed. The mark also drives the
 * tooltip and the glint.
 */
package com.daltevio;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Chalk that marks a position; once marked, using it teleports the player back to the mark
 * after a wind-up and spends the chalk.
 */
public class MemoryChalkItem extends class_1792 {

    public MemoryChalkItem(final class_1792.class_1793 properties) {
        super(properties);
    }

    /** Record a mark next to the clicked face; sneaking re-writes an existing one. */
    @Override
    public class_1269 method_7884(final class_1838 context) {
        final class_1657 player = context.method_8036();
        final class_1799 stack = context.method_8041();
        // Without a player the click passes.
        if (player == null) return class_1269.field_5811;

        // Marked chalk only accepts a deliberate re-write; an unmarked stick marks on any right-click.
        if (stack.method_57826(ModDataComponents.CHALK_MARK.get()) && !player.method_5715()) {
            return class_1269.field_5811;
        }

        final class_1937 level = context.method_8045();
        // The client only reports success; the mark is written on the server.
        if (level.field_9236) return class_1269.method_29236(true);

        // Example: clicking the top face of the block at (10, 64, 10) marks (10, 65, 10).
        final class_2338 markPos = context.method_8037().method_10093(context.method_8038());
        final ChalkMark mark = new ChalkMark(level.method_27983().method_29177(), markPos);

        // From a stack, one chalk is copied with the mark and taken off the stack; if the
        // inventory cannot take it, it is dropped.
        if (stack.method_7947() > 1) {
            final class_1799 marked = stack.method_46651(1);
            marked.method_57379(ModDataComponents.CHALK_MARK.get(), mark);
            stack.method_7934(1);
            if (!player.method_31548().method_7394(marked)) player.method_7328(marked, false);
        } else {
            // A single chalk is marked in place, which replaces any earlier mark when re-writing.
            stack.method_57379(ModDataComponents.CHALK_MARK.get(), mark);
        }

        level.method_8396(null, markPos, class_3417.field_17484, class_3419.field_15248, 1.0F, 1.2F);
        player.method_7353(
                class_2561.method_43471("message.daltevio.chalk_marked"), true);
        return class_1269.method_29236(false);
    }

    @Override
    public class_1271<class_1799> method_7836(final class_1937 level, final class_1657 player, final class_1268 hand) {
        final class_1799 stack = player.method_5998(hand);
        // An unmarked stick has nothing to use until it is marked; a marked one recalls.
        if (!stack.method_57826(ModDataComponents.CHALK_MARK.get())) {
            // Unmarked chalk passes, so no use begins.
            return class_1271.method_22430(stack);
        }
        // Starting the use leads to method_7861 once the wind-up time from method_7881 has run.
        player.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public class_1839 method_7853(final class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public int method_7881(final class_1799 stack, final class_1309 entity) {
        // Seconds become ticks at 20 per second, e.g. 2.5 seconds give 50; without a loaded config
        // the wind-up is 40 ticks.
        return SoulsConfig.SPEC.isLoaded() ? (int) Math.round(SoulsConfig.CHALK_WINDUP_SECONDS.get() * 20) : 40;
    }

    @Override
    public class_1799 method_7861(final class_1799 stack, final class_1937 level, final class_1309 entity) {
        final ChalkMark mark = stack.method_57824(ModDataComponents.CHALK_MARK.get());
        // On the client, without a mark, or for an entity that is not a server player, the stack
        // comes back unchanged.
        if (level.field_9236 || mark == null || !(entity instanceof class_3222 player)) return stack;

        // The mark's dimension id is turned into a world key and looked up on the server; the
        // lookup gives null when no such world exists.
        final class_3218 dest = player.field_13995.method_3847(
                class_5321.method_29179(class_7924.field_41223, mark.dimension()));
        if (dest == null) {
            player.method_7353(class_2561.method_43471("message.daltevio.chalk_lost"), true);
            return stack; // the mark's dimension no longer exists
        }

        final class_2338 pos = mark.pos();
        // The block position becomes the bottom center of that block.
        Teleports.teleport(player, dest, class_243.method_24955(pos));
        if (!player.method_31549().field_7477) stack.method_7934(1); // the chalk is spent
        return stack;
    }

    @Override
    public void method_7851(final class_1799 stack, final class_1792.class_9635 context,
                            final List<class_2561> tooltip, final class_1836 flag) {
        // Unmarked chalk shows its description; marked chalk shows the coordinates, the dimension
        // path and a usage hint.
        final ChalkMark mark = stack.method_57824(ModDataComponents.CHALK_MARK.get());
        if (mark == null) {
            tooltip.add(class_2561.method_43471("item.daltevio.memory_chalk.desc")
                    .method_27692(class_124.field_1080));
        } else {
            tooltip.add(class_2561.method_43469("item.daltevio.memory_chalk.marked",
                            mark.pos().method_10263(), mark.pos().method_10264(), mark.pos().method_10260(),
                            mark.dimension().method_12832())
                    .method_27692(class_124.field_1075));
            tooltip.add(class_2561.method_43471("item.daltevio.memory_chalk.use")
                    .method_27692(class_124.field_1080));
        }
    }

    @Override
    public boolean method_7886(final class_1799 stack) {
        // Any marked chalk glints.
        return stack.method_57826(ModDataComponents.CHALK_MARK.get());
    }
}

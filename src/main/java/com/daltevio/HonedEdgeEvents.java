/*
 * Ties the Honed Edge enchantment into game events: anvil combinations with honing cores apply or
 * raise it, each counted block break advances the tool's progress, and the earned speed bonus is
 * mirrored into an attribute modifier. On a counted break the tool's HoningState is read and then
 * advanced using a HoningMath snapshot built from the tool's current level. It is written back,
 * and the tool's max durability rises by whatever durability bonus that step adds. sync turns the
 * stored state into the efficiency modifier with the same math, so it reads what onBlockBroken
 * writes.
 */
package com.daltevio;

import com.daltevio.shim.EventPriority;
import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.AnvilUpdateEvent;
import com.daltevio.shim.event.BlockEvent;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9334;

@Mod.EventBusSubscriber(modid = "daltevio")
public final class HonedEdgeEvents {

    private HonedEdgeEvents() {}

    /**
     * Honed Edge anvil combination with honing cores on tools. On a level change the existing
     * honing progress is rescaled to the new level; otherwise it starts over.
     */
    @SubscribeEvent
    public static void onAnvil(final AnvilUpdateEvent event) {
        // handleAnvil gets a core tier lookup, the enchantment, a check that limits the left input
        // to tools, and a callback run on the output with the old and new levels.
        CoreTiers.handleAnvil(event,
                stack -> CoreTiers.tierOf(stack, ModItems.HONING_CORES),
                ModEnchantments.HONED_EDGE,
                (left, right) -> GearCategory.of(left) == GearCategory.TOOL,
                (output, oldLevel, newLevel) -> {
                    final HoningState state = output.method_57824(ModDataComponents.HONING_STATE.get());
                    // An oldLevel of 0 means the tool carried no Honed Edge before, so there is no
                    // progress to carry over; a tool with no stored state also restarts.
                    if (state != null && oldLevel != 0) {
                        output.method_57379(ModDataComponents.HONING_STATE.get(),
                                state.rescaled(CoreTiers.scale(oldLevel, newLevel)));
                    } else {
                        output.method_57379(ModDataComponents.HONING_STATE.get(), HoningState.START);
                    }
                });
    }

    /**
     * The progression hook: every block a non-creative player breaks with a Honed Edge tool
     * advances its honing state. A maxed tool reports that it is maxed for a few more breaks instead.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockBroken(final BlockEvent.BreakEvent event) {
        // Only server-side players make progress; any other player returns early.
        if (!(event.getPlayer() instanceof class_3222 player)) return;
        // Creative players never progress, and nothing counts until the config is loaded, since
        // every later step reads config values.
        if (player.method_7337() || !SoulsConfig.SPEC.isLoaded()) return;

        final class_1799 tool = player.method_6047();
        if (tool.method_7960() || !ModEnchantments.hasHonedEdge(tool)) return;
        // Blocks with hardness zero or below count only when the config option allows them.
        if (!SoulsConfig.COUNT_ZERO_HARDNESS_BLOCKS.get()
                && event.getState().method_26214(event.getLevel(), event.getPos()) <= 0) return;

        // A tool without a stored state reads as START, so its first counted break moves it to one
        // mining step.
        HoningState state = tool.method_57825(ModDataComponents.HONING_STATE.get(), HoningState.START);

        if (state.maxed()) {
            // Only the first few breaks of a fully honed tool get to say something.
            if (state.messagesLeft() > 0) {
                player.method_43496(class_2561.method_43469("message.daltevio.tool_maxed",
                        tool.method_7964()).method_27692(class_124.field_1065));
                // Each reported break lowers the countdown by one; at zero the state stops
                // changing and breaks pass silently.
                tool.method_57379(ModDataComponents.HONING_STATE.get(), state.withMessagesLeft(state.messagesLeft() - 1));
            }
            return;
        }

        // The snapshot is rebuilt on every break because it depends on the current level, the
        // tool's speed and config values.
        final HoningMath math = HoningMath.of(tool);
        final HoningState next = state.advance(math, SoulsConfig.MAXED_MESSAGES.get());

        // Durability gained by this step, measured in the tool's own per-cycle bonus.
        final int gained = math.durabilityBonus(next.durabilitySteps())
                - math.durabilityBonus(state.durabilitySteps());
        // Example: with 25 durability per cycle and a cap of 100, going from 2 to 3 durability
        // steps gives 75 - 50 = 25; a break inside a cycle keeps the steps and gains 0. Stacks
        // without a max-damage component get no durability.
        if (gained > 0 && tool.method_57826(class_9334.field_50072)) {
            // Raise the tool's max durability by the gained amount.
            tool.method_57379(class_9334.field_50072, tool.method_7936() + gained);
        }

        // The new state is stored last, after the durability gain was measured against the old
        // step count.
        tool.method_57379(ModDataComponents.HONING_STATE.get(), next);
    }

    /** Id of the held-tool mining efficiency modifier. */
    private static final class_2960 EFFICIENCY_ID =
            class_2960.method_60655("daltevio", "honed_edge_mining_efficiency");

    /** Sync the mining-speed bonus into the mining efficiency modifier of the main-hand tool. */
    public static void sync(final class_1799 stack) {
        final HoningState state = stack.method_57824(ModDataComponents.HONING_STATE.get());
        double bonus = 0.0;
        // A stack with no state or without the enchantment gets a bonus of 0.0.
        if (state != null && ModEnchantments.hasHonedEdge(stack)) {
            bonus = HoningMath.of(stack).speedBonus(state);
        }
        // The modifier is keyed by EFFICIENCY_ID and bound to the main-hand slot group.
        AttributeSync.set(stack, class_5134.field_51581,
                EFFICIENCY_ID, bonus,
                class_9274.field_49217);
    }
}

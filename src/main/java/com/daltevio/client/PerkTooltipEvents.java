/*
 * Appends perk lines to an item's tooltip on the client. For each perk enchantment present at a
 * level above zero, it combines config values with CoreTiers level scaling and, for perks that
 * track progress, counters from the item's Memory compound. The figures are formatted through
 * num() and line(). Perks are checked independently in a fixed order, so a stack with several
 * perks shows their lines in that order. Nothing is added until the config has loaded.
 */
package com.daltevio.client;

import com.daltevio.ArmorPerkEvents;
import com.daltevio.CoreTiers;
import com.daltevio.HeirloomEvents;
import com.daltevio.Memory;
import com.daltevio.ModEnchantments;
import com.daltevio.SoulsConfig;
import com.daltevio.shim.Dist;
import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.ItemTooltipEvent;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Adds tooltip lines describing what each perk enchantment on an item does,
 * computed from the config values and the item's stored memory.
 */
@Mod.EventBusSubscriber(modid = "daltevio", value = Dist.CLIENT)
public final class PerkTooltipEvents {

    private PerkTooltipEvents() {}

    /**
     * Whole values print without decimals and all others with one: 3.0 becomes "3" and 12.5 stays
     * "12.5".
     */
    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.1f", v);
    }

    /**
     * Every perk line is a translatable key with arguments, all in the same fixed colour.
     */
    private static void line(List<class_2561> tip, String key, Object... args) {
        tip.add(class_2561.method_43469(key, args)
                .method_27692(class_124.field_1080));
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        class_1799 stack = event.getItemStack();
        List<class_2561> tip = event.getToolTip();
        // Stops early if config values cannot be read yet or the stack is empty.
        if (!SoulsConfig.SPEC.isLoaded() || stack.method_7960()) return;

        // level is reassigned by each perk check. mem is re-read only for perks that use stored
        // counters.
        int level;
        class_2487 mem;

        // Grudge
        if ((level = ModEnchantments.levelOf(stack, ModEnchantments.GRUDGE)) > 0) {
            mem = Memory.get(stack);
            String type = mem.method_10558("type");
            // An empty type means no grudge target has been recorded yet.
            if (type.isEmpty()) {
                line(tip, "tooltip.daltevio.grudge.none");
            } else {
                // Resolves the stored id to the entity type's display name, falling back to the
                // raw id text when the registry has no such entry.
                class_2561 name = class_7923.field_41177.method_17966(class_2960.method_60654(type))
                        .map(class_1299::method_5897).orElse(class_2561.method_43470(type));
                // The bonus grows linearly with kills and is capped: 40 kills × 0.5 × rate 1.0
                // gives 20, unless the configured maximum is lower.
                double bonus = Math.min(SoulsConfig.GRUDGE_MAX_BONUS.get(),
                        mem.method_10550("kills") * SoulsConfig.GRUDGE_PER_KILL.get() * CoreTiers.rate(level));
                line(tip, "tooltip.daltevio.grudge", name, mem.method_10550("kills"), num(bonus));
            }
        }

        // Last Breath
        if ((level = ModEnchantments.levelOf(stack, ModEnchantments.LAST_BREATH)) > 0) {
            // The shown value is the configured maximum scaled by the level's growth factor.
            double max = SoulsConfig.LAST_BREATH_MAX.get() * CoreTiers.growthFactor(level);
            line(tip, "tooltip.daltevio.last_breath", num(max));
        }

        // Soul Ledger
        if ((level = ModEnchantments.levelOf(stack, ModEnchantments.SOUL_LEDGER)) > 0) {
            mem = Memory.get(stack);
            double per = SoulsConfig.LEDGER_DAMAGE_PER_CHARGE.get() * CoreTiers.growthFactor(level);
            line(tip, "tooltip.daltevio.soul_ledger",
                    mem.method_10550("charges"), SoulsConfig.LEDGER_MAX_CHARGES.get(), num(per));
        }

        // Echo Plating
        if ((level = ModEnchantments.levelOf(stack, ModEnchantments.ECHO_PLATING)) > 0) {
            // The release key is inserted as a keybind component, so the tooltip shows the
            // player's current binding for it.
            line(tip, "tooltip.daltevio.echo", num(ArmorPerkEvents.echoCapacity(level)),
                    class_2561.method_43472("key.daltevio.echo_release"),
                    num(SoulsConfig.ECHO_RADIUS.get()));
        }

        // Weathered
        if ((level = ModEnchantments.levelOf(stack, ModEnchantments.WEATHERED)) > 0) {
            mem = Memory.get(stack);
            // The config fraction is shown as a percent.
            line(tip, "tooltip.daltevio.weathered", num(SoulsConfig.WEATHERED_MAX_RES.get() * 100));
            class_2487 points = mem.method_10562("points");
            // Lists each stored point key whose current resistance reaches 0.005, which is 0.5%
            // once shown. The key "mod:fire_tick" reads " fire tick: 2.5%". A key without a colon
            // is shown whole, because indexOf returns −1.
            for (String spec : points.method_10541()) {
                double res = ArmorPerkEvents.resistance(stack, spec);
                if (res >= 0.005) {
                    tip.add(class_2561.method_43470(" " + spec.substring(spec.indexOf(':') + 1).replace('_', ' ')
                            + ": " + num(res * 100) + "%").method_27692(class_124.field_1063));
                }
            }
        }

        // Deep Lungs
        if ((level = ModEnchantments.levelOf(stack, ModEnchantments.DEEP_LUNGS)) > 0) {
            mem = Memory.get(stack);
            // Both the stored and the maximum capacity are divided by 20 before display, so 300
            // shows as 15.
            line(tip, "tooltip.daltevio.deep_lungs", num(mem.method_10574("capacity") / 20.0),
                    num(SoulsConfig.DEEP_MAX_CAPACITY.get() / 20.0));
        }

        // Prospector
        if ((level = ModEnchantments.levelOf(stack, ModEnchantments.PROSPECTOR)) > 0) {
            mem = Memory.get(stack);
            // Shows how many distinct ore keys are stored, not a sum of their values.
            line(tip, "tooltip.daltevio.prospector", mem.method_10562("ores").method_10541().size(),
                    num(SoulsConfig.PROSPECTOR_MAX.get() * 100));
        }

        // Seasoned Handle
        if ((level = ModEnchantments.levelOf(stack, ModEnchantments.SEASONED_HANDLE)) > 0) {
            mem = Memory.get(stack);
            // Uses the same capped linear growth as Grudge, shown as a percent beside the raw
            // block count.
            double reduce = Math.min(SoulsConfig.SEASONED_MAX.get(),
                    mem.method_10550("blocks") * SoulsConfig.SEASONED_PER_BLOCK.get() * CoreTiers.rate(level));
            line(tip, "tooltip.daltevio.seasoned", num(reduce * 100),
                    mem.method_10550("blocks"));
        }

        // Heirloom - current band plus the next milestone.
        if ((level = ModEnchantments.levelOf(stack, ModEnchantments.HEIRLOOM)) > 0) {
            mem = Memory.get(stack);
            int uses = mem.method_10550("uses");
            int rank = mem.method_10550("rank");
            // Past the last milestone rank, next is −1 and the milestone line is dropped. It is
            // also dropped when milestone() returns 0 or less.
            int next = rank < HeirloomEvents.MILESTONES.length
                    ? HeirloomEvents.milestone(rank, level) : -1;
            // The rank label key is chosen by the stored rank number, which reads as 0 when
            // absent.
            line(tip, "tooltip.daltevio.heirloom",
                    class_2561.method_43471("tooltip.daltevio.heirloom.rank." + rank), uses);
            if (next > 0) {
                line(tip, "tooltip.daltevio.heirloom.next", next);
            }
        }

        // Tether
        if ((level = ModEnchantments.levelOf(stack, ModEnchantments.TETHER)) > 0) {
            // Shows the configured loss scaled by the level's timer factor, as a percent.
            line(tip, "tooltip.daltevio.tether",
                    num(SoulsConfig.TETHER_LOSS.get() * CoreTiers.timerFactor(level) * 100));
        }

        // Lodestone
        if ((level = ModEnchantments.levelOf(stack, ModEnchantments.LODESTONE_SENSE)) > 0) {
            // Shows the configured block count scaled by the level's timer factor.
            line(tip, "tooltip.daltevio.lodestone",
                    num(SoulsConfig.LODESTONE_BLOCKS.get() * CoreTiers.timerFactor(level)));
        }

        // Night Vigil
        if ((level = ModEnchantments.levelOf(stack, ModEnchantments.NIGHT_VIGIL)) > 0) {
            mem = Memory.get(stack);
            int nights = mem.method_10550("nights");
            // Ticks are capped at 10000 before dividing by 20, so the shown value tops out at 500.
            double ticks = Math.min(10000,
                    nights * SoulsConfig.VIGIL_TICKS_PER_NIGHT.get() * CoreTiers.rate(level));
            line(tip, "tooltip.daltevio.vigil", nights, num(ticks / 20.0));
        }
    }
}

/*
 * Turns an armor piece into a count of steps below netherite, and from that into a negation window
 * in ticks. Each step divides NEGATION_NETHERITE_SECONDS by NEGATION_TIER_DIVISOR, and the
 * Tempered Plating level then scales the result. Materials in the minecraft namespace are mapped
 * by name; any other material goes to the nearest reference durability factor. averageWindowTicks
 * averages these windows over the worn pieces.
 */
package com.daltevio;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1799;
import net.minecraft.class_5321;

/** Maps armor pieces of any material to a "tiers below netherite" distance. */
public final class ArmorTiers {

    /** Durability factor for each step below netherite, netherite first. */
    private static final double[] REFERENCE_FACTORS = {37.0, 33.0, 15.0, 10.0, 5.0};

    private ArmorTiers() {
    }

    /** The negation window for one piece right now, in ticks, both tuning scalars applied. */
    public static long windowTicks(class_1799 piece) {
        // For example, 10 seconds with divisor 2 at 2 steps gives 2.5 seconds, or 50 ticks, before
        // the plating factor is applied.
        double seconds = SoulsConfig.NEGATION_NETHERITE_SECONDS.get()
                / Math.pow(SoulsConfig.NEGATION_TIER_DIVISOR.get(), stepsBelowNetherite(piece));
        seconds *= CoreTiers.timerFactor(ModEnchantments.levelOf(piece, ModEnchantments.TEMPERED_PLATING));
        // The window never falls below 20 ticks, however low the tier or factor.
        return Math.max(20L, Math.round(seconds * 20));
    }

    /** Average window across the worn armor; 20 ticks when nothing is worn. */
    public static long averageWindowTicks(List<class_1799> wornPieces) {
        if (wornPieces.isEmpty()) return 20L;
        long sum = 0L;
        for (class_1799 piece : wornPieces) sum += windowTicks(piece);
        // Integer division rounds the average down, and the 20-tick floor is applied again.
        return Math.max(20L, sum / wornPieces.size());
    }

    /** 0 = netherite, each step down divides the window length by the divisor, leather = 4. */
    public static int stepsBelowNetherite(class_1799 piece) {
        if (piece.method_7909() instanceof class_1738 armor) {
            Optional<class_5321<class_1741>> material = armor.method_7686().method_40230();
            // Only materials in the minecraft namespace go through the name switch. Unlisted names
            // fall back to durability.
            if (material.isPresent() && "minecraft".equals(material.get().method_29177().method_12836())) {
                return switch (material.get().method_29177().method_12832()) {
                    case "netherite" -> 0;
                    case "diamond" -> 1;
                    case "iron", "turtle" -> 2;
                    case "gold", "chainmail" -> 3;
                    case "leather" -> 4;
                    default -> closestTierByDurability(piece);
                };
            }
        }
        // Modded / unknown materials: judge by how that material builds relative to vanilla's.
        return closestTierByDurability(piece);
    }

    /** The tier whose durability factor is closest to this piece's (log distance). */
    private static int closestTierByDurability(class_1799 piece) {
        int maxDamage = piece.method_7936();
        if (maxDamage <= 0) return 2; // indestructible/unknown gear sits in the middle rather than at the top
        // Dividing durability by the slot base gives a multiplier comparable to REFERENCE_FACTORS.
        // For example, a helmet with 363 durability gives 363 / 11 = 33.0, which is step 1.
        double factor = (double) maxDamage / slotBaseDurability(GearCategory.slotOf(piece));
        int best = 2;
        double bestDistance = Double.MAX_VALUE;
        for (int steps = 0; steps < REFERENCE_FACTORS.length; steps++) {
            // Log distance compares ratios, so twice a factor and half of it count as equally far.
            // Because of the strict <, a tie keeps the lower step.
            double distance = Math.abs(Math.log(factor / REFERENCE_FACTORS[steps]));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = steps;
            }
        }
        return best;
    }

    /**
     * Per-slot divisors for the durability factor. Any slot not listed uses 15.
     */
    private static int slotBaseDurability(class_1304 slot) {
        return switch (slot) {
            case field_6166 -> 13;
            case field_6172 -> 15;
            case field_6174 -> 16;
            case field_6169 -> 11;
            default -> 15;
        };
    }
}

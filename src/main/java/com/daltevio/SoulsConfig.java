/*
 * Defines every setting as a typed config value on one shared builder, then builds all of them
 * into SPEC. Each public static field chains a player-facing description onto a key with a default
 * and, for numbers, a minimum and maximum. Other code reads a setting by calling get() on its
 * field, as incurableFraction does for the three Incurable Wounds tiers. Java runs static
 * initializers from top to bottom, so every definition runs before SPEC is built. The class only
 * holds static members and cannot be instantiated.
 */
package com.daltevio;

import com.daltevio.shim.ForgeConfigSpec;

/**
 * Final, with only a private constructor, so it serves purely as a static holder; the first use of
 * any member loads the class and runs every definition below in order.
 */
public final class SoulsConfig {

    /**
     * Every field initializer below registers its entry on this one builder, and build() at the
     * end turns the collected entries into SPEC. Being private, it cannot be reached from outside
     * this class. No push or pop calls appear, so the section banners are only Java comments and
     * bracketed prefixes in the descriptions; all keys sit at one level and need distinct strings.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // --- Weapon ---
    public static final ForgeConfigSpec.DoubleValue DAMAGE_PER_KILL = BUILDER
            .comment("[Weapon] Attack damage gained per qualifying kill. Damage resets each time its threshold is completed.")
            .defineInRange("damagePerKill", 0.5D, 0.000001D, 1000.0D);
    /**
     * The key string attackSpeedPerCycle differs from the field name; the string passed to
     * defineInRange names the entry, so renaming the Java field leaves the entry as it is, while
     * editing the string points at a different entry.
     */
    public static final ForgeConfigSpec.DoubleValue SPEED_PER_CYCLE = BUILDER
            .comment("[Weapon] Attack speed gained on a completed damage cycle that is attack speed's turn.",
                     "Cycles alternate between attack speed and reach (attack speed first); a stat at its cap is skipped.")
            .defineInRange("attackSpeedPerCycle", 0.1D, 0.000001D, 1000.0D);
    /**
     * Shares the 0.000001 floor of the other per-step and per-cycle gains, which excludes zero and
     * negative growth; the top is 1000.
     */
    public static final ForgeConfigSpec.DoubleValue REACH_PER_CYCLE = BUILDER
            .comment("[Weapon] Entity reach gained on a completed damage cycle that is reach's turn.")
            .defineInRange("reachPerCycle", 0.1D, 0.000001D, 1000.0D);
    /**
     * Floor 1.0, so this cap cannot be set to zero or below; the default is 125.
     */
    public static final ForgeConfigSpec.DoubleValue MAX_DAMAGE = BUILDER
            .comment("[Weapon] Total attack damage shown in the tooltip at the damage threshold (and at max).")
            .defineInRange("maxAttackDamage", 125.0D, 1.0D, 100000.0D);
    /**
     * Accepted range 0.1 to 1024, with a default of 10; the floor stays above zero.
     */
    public static final ForgeConfigSpec.DoubleValue MAX_ATTACK_SPEED = BUILDER
            .comment("[Weapon] Total attack speed at the attack speed threshold (and at max).")
            .defineInRange("maxAttackSpeed", 10.0D, 0.1D, 1024.0D);
    /**
     * Narrower range than the other caps, 3.0 to 64.0, with the default 7.5 near the low end.
     */
    public static final ForgeConfigSpec.DoubleValue MAX_REACH = BUILDER
            .comment("[Weapon] Total entity interaction range at max.")
            .defineInRange("maxEntityReach", 7.5D, 3.0D, 64.0D);
    /**
     * The floor is 0.0, so the health filter can be lowered until it only requires any positive
     * max health, if the comparison is strict as the description states.
     */
    public static final ForgeConfigSpec.DoubleValue MIN_TARGET_MAX_HEALTH = BUILDER
            .comment("[Weapon] A kill only counts if the victim's max health is strictly greater than this (8 = more than 4 hearts).")
            .defineInRange("minTargetMaxHealth", 8.0D, 0.0D, 100000.0D);
    /**
     * A boolean defined with define(key, default) has no range; it defaults to true, and the item
     * tag named in the description applies whatever this is set to.
     */
    public static final ForgeConfigSpec.BooleanValue ALLOW_ANY_ATTACK_ITEM = BUILDER
            .comment("[Weapon] Modded weapon support: besides the daltevio:sharpening_blade_targets item tag, also accept swords, maces,",
                     "tridents, bows and crossbows (including modded ones built on those classes) and any other item with a positive",
                     "main-hand attack damage that is not armor or a tool. Turn off to use the item tag only.")
            .define("allowAnyAttackItem", true);
    /**
     * Floor 1.0 keeps the ranged cap positive; the default 120 is just below the melee MAX_DAMAGE
     * default of 125.
     */
    public static final ForgeConfigSpec.DoubleValue MAX_RANGED_BONUS_DAMAGE = BUILDER
            .comment("[Weapon] Ranged weapons (bows, crossbows, modded launchers): the most extra damage Sharpening Blade",
                     "adds to every projectile shot from the weapon. Gained at damagePerKill per qualifying kill by one of",
                     "its projectiles, resetting each cycle exactly like melee damage. Ranged weapons have no attack speed",
                     "stat, so every completed cycle goes to range instead.")
            .defineInRange("maxRangedBonusDamage", 120.0D, 1.0D, 100000.0D);
    /**
     * Unlike the per-cycle gains above, the floor here is 0.0, so the velocity bonus can be
     * switched off by setting zero; the top is 10.0.
     */
    public static final ForgeConfigSpec.DoubleValue RANGED_VELOCITY_PER_REACH = BUILDER
            .comment("[Weapon] Ranged weapons: projectile speed multiplier gained per 1.0 of reach bonus",
                     "(0.1 = +10% projectile speed per 1.0 reach, so +45% at the default 7.5 reach cap).")
            .defineInRange("rangedVelocityPerReach", 0.1D, 0.0D, 10.0D);

    // --- Armor ---
    public static final ForgeConfigSpec.DoubleValue DAMAGE_TAKEN_PER_ARMOR_STEP = BUILDER
            .comment("[Armor] Damage the wearer must take for each armor step (after armor/enchantment reductions).")
            .defineInRange("damageTakenPerArmorStep", 5.0D, 0.01D, 100000.0D);
    /**
     * With this default of 0.01 and DAMAGE_TAKEN_PER_ARMOR_STEP at 5.0, one full armor point needs
     * 100 steps, that is 100 × 5 = 500 damage taken after reductions.
     */
    public static final ForgeConfigSpec.DoubleValue ARMOR_PER_STEP = BUILDER
            .comment("[Armor] Armor points gained per armor step.")
            .defineInRange("armorPerStep", 0.01D, 0.000001D, 1000.0D);
    /**
     * The description's figure of 15 toughness cycles is MAX_TOUGHNESS 15.0 divided by this
     * default 1.0; changing either default changes that count.
     */
    public static final ForgeConfigSpec.DoubleValue TOUGHNESS_PER_CYCLE = BUILDER
            .comment("[Armor] Armor toughness gained each time the armor threshold is completed (until toughness is maxed).",
                     "With the defaults a piece needs at most 15 toughness cycles + 100 knockback cycles = about 100 cycles to max.")
            .defineInRange("toughnessPerCycle", 1.0D, 0.000001D, 1000.0D);
    /**
     * The description's 100 knockback cycles come from MAX_KNOCKBACK 1.0 divided by this default
     * 0.01.
     */
    public static final ForgeConfigSpec.DoubleValue KNOCKBACK_PER_CYCLE = BUILDER
            .comment("[Armor] Knockback resistance gained each time the armor threshold is completed AFTER toughness is maxed.")
            .defineInRange("knockbackResistancePerCycle", 0.01D, 0.000001D, 1000.0D);
    /**
     * The default 50.0 is per piece: four worn pieces at 50 sum to 200, well above the
     * RESIDUAL_ARMOR_THRESHOLD default of 20, leaving 180 in the residual pool.
     */
    public static final ForgeConfigSpec.DoubleValue MAX_ARMOR = BUILDER
            .comment("[Armor] Total armor value of the piece at the armor threshold (and at max).",
                     "Vanilla caps the PLAYER's total armor attribute at 30 and only counts 20 of it, toughness at 20 and knockback resistance at 1.0.",
                     "Armor above the effective 20 is not wasted: it becomes residual armor that negates damage (see residualArmorThreshold).")
            .defineInRange("maxArmorPerPiece", 50.0D, 1.0D, 100000.0D);
    /**
     * Floor is 0.0 here, unlike MAX_ARMOR, so toughness growth can be given a cap of zero.
     */
    public static final ForgeConfigSpec.DoubleValue MAX_TOUGHNESS = BUILDER
            .comment("[Armor] Total armor toughness of the piece at max.")
            .defineInRange("maxToughnessPerPiece", 15.0D, 0.0D, 100000.0D);
    /**
     * Also accepts 0.0, and the top of 100000 allows values far above 1.0.
     */
    public static final ForgeConfigSpec.DoubleValue MAX_KNOCKBACK = BUILDER
            .comment("[Armor] Total knockback resistance of the piece at max (1.0 = 100% for the whole player in vanilla).")
            .defineInRange("maxKnockbackResistancePerPiece", 1.0D, 0.0D, 100000.0D);
    /**
     * Boolean, default true; the tempered_plating_targets tag is accepted whatever this is set to.
     */
    public static final ForgeConfigSpec.BooleanValue ALLOW_ANY_ARMOR_ITEM = BUILDER
            .comment("[Armor] Modded armor support: besides the daltevio:tempered_plating_targets item tag, also accept any item",
                     "worn in a head/chest/legs/feet slot that has a positive armor value. Turn off to use the item tag only.")
            .define("allowAnyArmorItem", true);
    /**
     * The floor of 0.0 lets every armor point count toward the residual pool. The default 20.0
     * matches the amount the MAX_ARMOR description says vanilla counts.
     */
    public static final ForgeConfigSpec.DoubleValue RESIDUAL_ARMOR_THRESHOLD = BUILDER
            .comment("[Armor] Total armor (sum of all worn pieces) above this is 'residual armor'. Vanilla only counts 20.",
                     "Residual armor forms ONE shared pool: the wearer can negate that much damage per timer window",
                     "(needs at least one worn Tempered Plating piece).")
            .defineInRange("residualArmorThreshold", 20.0D, 0.0D, 100000.0D);
    /**
     * Accepts 1 to 86400 seconds, which is up to 24 hours.
     */
    public static final ForgeConfigSpec.DoubleValue NEGATION_NETHERITE_SECONDS = BUILDER
            .comment("[Armor] Reset time of a netherite piece's timer, in seconds (180 = 3 minutes).",
                     "The pool's window is the average of the worn pieces' timers and starts at the first negation.")
            .defineInRange("negationSecondsNetherite", 180.0D, 1.0D, 86400.0D);
    /**
     * A floor of 1.01 rather than 1.0 keeps each lower tier's time strictly shorter under the
     * description's division. With the default 2.0 and 180 seconds for netherite, the times are 90
     * for diamond, 45 for iron or turtle, 22.5 for chainmail or gold and 11.25 for leather.
     */
    public static final ForgeConfigSpec.DoubleValue NEGATION_TIER_DIVISOR = BUILDER
            .comment("[Armor] Each armor tier below netherite divides the reset time by this (2 = halves).",
                     "Order: netherite, diamond, iron/turtle, chainmail/gold, leather. Modded armor uses the closest tier by durability.")
            .defineInRange("negationTierDivisor", 2.0D, 1.01D, 100.0D);

    // --- Tool ---
    public static final ForgeConfigSpec.DoubleValue MINING_SPEED_PER_BLOCK = BUILDER
            .comment("[Tool] Mining speed gained per block mined with the tool.",
                     "Mining speed resets each time its threshold is completed.")
            .defineInRange("miningSpeedPerBlock", 0.1D, 0.000001D, 1000.0D);
    /**
     * The default 35.0 is the description's 9 + 26; the floor is 1.0.
     */
    public static final ForgeConfigSpec.DoubleValue MAX_MINING_SPEED = BUILDER
            .comment("[Tool] Total mining speed (the tool's own speed + the bonus) at the mining speed threshold, and at max.",
                     "Default 35 = a netherite tool (9) with Efficiency V (+26): it breaks blocks as fast as that tool.",
                     "Enchantments such as Efficiency add on top of this.")
            .defineInRange("maxMiningSpeed", 35.0D, 1.0D, 100000.0D);
    /**
     * An IntValue from 1 to 100000, so each completed cycle adds at least one whole point.
     */
    public static final ForgeConfigSpec.IntValue DURABILITY_PER_CYCLE = BUILDER
            .comment("[Tool] Maximum durability added each time the mining speed threshold is completed.")
            .defineInRange("durabilityPerCycle", 1, 1, 100000);
    /**
     * With this default of 1000 and DURABILITY_PER_CYCLE at 1, the cap takes 1000 completed
     * cycles; the floor of 0 allows no bonus at all.
     */
    public static final ForgeConfigSpec.IntValue MAX_DURABILITY_BONUS = BUILDER
            .comment("[Tool] Total extra durability at which the tool is maxed.")
            .defineInRange("maxDurabilityBonus", 1000, 0, 10000000);
    /**
     * Boolean, default false, so by default instant-break blocks are not counted.
     */
    public static final ForgeConfigSpec.BooleanValue COUNT_ZERO_HARDNESS_BLOCKS = BUILDER
            .comment("[Tool] Also count blocks that break instantly (flowers, torches, ...). Off by default so they cannot be farmed.")
            .define("countZeroHardnessBlocks", false);
    /**
     * Boolean, default true; the honed_edge_excluded tag named in the description still holds when
     * this is on.
     */
    public static final ForgeConfigSpec.BooleanValue ALLOW_ANY_MINING_TOOL = BUILDER
            .comment("[Tool] Modded tool support: besides the daltevio:honed_edge_targets item tag, also accept pickaxe/axe/shovel/hoe-style",
                     "classes (including modded hammers and paxels built on them) and any item whose tool component gives a mining",
                     "speed above 1. Items in daltevio:honed_edge_excluded (swords, shears, weapons) are skipped. Turn off to use the item tag only.")
            .define("allowAnyMiningTool", true);

    // --- Leech ---
    public static final ForgeConfigSpec.DoubleValue LEECH_FRACTION = BUILDER
            .comment("[Leech] Fraction of the damage dealt that is healed (0.2 = 20%; 10 damage heals 2 health).",
                     "Damage is capped at the victim's remaining health, so overkill does not heal extra.")
            .defineInRange("leechFraction", 0.2D, 0.0D, 10.0D);
    /**
     * Floor 1.0, so each window allows at least one health of leech healing.
     */
    public static final ForgeConfigSpec.DoubleValue LEECH_MAX_PER_WINDOW = BUILDER
            .comment("[Leech] Most health that can be healed by Soul Leech within one window. Reaching it starts the cooldown.",
                     "The cooldown only pauses Soul Leech; all other healing keeps working.")
            .defineInRange("leechMaxHealPerWindow", 100.0D, 1.0D, 100000.0D);
    /**
     * Accepts 1 to 86400 seconds.
     */
    public static final ForgeConfigSpec.DoubleValue LEECH_WINDOW_SECONDS = BUILDER
            .comment("[Leech] Length of the healing window in seconds (60 = one minute). It starts at the first heal.")
            .defineInRange("leechWindowSeconds", 60.0D, 1.0D, 86400.0D);
    /**
     * The default 300 seconds is five times the 60-second window default.
     */
    public static final ForgeConfigSpec.DoubleValue LEECH_COOLDOWN_SECONDS = BUILDER
            .comment("[Leech] How long Soul Leech cannot heal (other healing is unaffected) after the window's limit is reached, in seconds (300 = 5 minutes).")
            .defineInRange("leechCooldownSeconds", 300.0D, 1.0D, 86400.0D);

    // --- Vital Mending ---
    public static final ForgeConfigSpec.DoubleValue DURABILITY_PER_HEALTH = BUILDER
            .comment("[Vital Mending] Durability restored per 1 health spent (2 health = 1 heart). 5 is a balanced default;",
                     "for comparison vanilla Mending gives 2 durability per experience point.")
            .defineInRange("durabilityPerHealth", 5.0D, 0.1D, 100000.0D);
    /**
     * Boolean, default true; the description says overflow healing repairs whether or not this is
     * on.
     */
    public static final ForgeConfigSpec.BooleanValue MENDING_CAPTURES_REGEN = BUILDER
            .comment("[Vital Mending] While at full health, natural regeneration and the Regeneration effect still 'happen':",
                     "they cost the same hunger as normal healing and the health they would give repairs the item instead.",
                     "Healing that goes past max health (golden apples, potions, Soul Leech) always repairs, even if this is off.")
            .define("vitalMendingCapturesRegeneration", true);

    // --- Incurable Wounds ---
    public static final ForgeConfigSpec.DoubleValue INCURABLE_FRACTION = BUILDER
            .comment("[Incurable Wounds] Tier I: fraction of the damage dealt that is removed from the victim's MAXIMUM health",
                     "(0.5 = 20 damage removes 10 max health). Permanent on mobs; players get it back when they die. Never above 1.0 (100%).")
            .defineInRange("incurableMaxHealthFraction", 0.5D, 0.0D, 1.0D);
    /**
     * Declared range 0 to 1; incurableFraction clamps to the same bounds again when it reads this
     * value.
     */
    public static final ForgeConfigSpec.DoubleValue INCURABLE_FRACTION_TIER2 = BUILDER
            .comment("[Incurable Wounds] Tier II: fraction of the damage dealt removed from the victim's maximum health (0.75 = 75%). Never above 1.0.")
            .defineInRange("incurableMaxHealthFractionTier2", 0.75D, 0.0D, 1.0D);
    /**
     * Default 1.0 sits at the upper bound, the largest fraction the range allows.
     */
    public static final ForgeConfigSpec.DoubleValue INCURABLE_FRACTION_TIER3 = BUILDER
            .comment("[Incurable Wounds] Tier III: fraction of the damage dealt removed from the victim's maximum health (1.0 = 100%). Never above 1.0.")
            .defineInRange("incurableMaxHealthFractionTier3", 1.0D, 0.0D, 1.0D);

    /** Incurable Wounds fraction for a tier, clamped to 0..1. */
    public static double incurableFraction(int level) {
        // Levels of 1 or less all resolve to 1 before the switch, so level 0 or a negative level
        // reads tier I; with defaults, level 0 becomes 1 and returns 0.5.
        double value = switch (Math.max(1, level)) {
            // get() yields a boxed number, and doubleValue() unwraps it into a primitive.
            case 1 -> INCURABLE_FRACTION.get().doubleValue();
            case 2 -> INCURABLE_FRACTION_TIER2.get().doubleValue();
            // The default branch covers 3 and every higher level, so level 7 reads the tier III
            // value, 1.0 by default.
            default -> INCURABLE_FRACTION_TIER3.get().doubleValue();
        };
        // Clamps the result to 0..1 whatever get() returns: 1.3 would come back as 1.0 and -0.2 as
        // 0.0.
        return Math.max(0.0D, Math.min(1.0D, value));
    }

    // --- Blood ---
    public static final ForgeConfigSpec.DoubleValue BLOOD_CHICKEN_DAMAGE = BUILDER
            .comment("[Blood] Damage a chicken takes when a glass bottle is filled with its blood (0 = harmless).")
            .defineInRange("bloodChickenDamage", 1.0D, 0.0D, 100.0D);

    /**
     * Floor 1.0, so under the description's multiplication tier II never gains less than tier I.
     */
    public static final ForgeConfigSpec.DoubleValue TIER2_MULTIPLIER = BUILDER
            .comment("[Tiers] Tier II gains this many times as much per step as tier I (damage per kill, armor per step, mining speed",
                     "per block, Incurable Wounds' max health removal...). Caps and thresholds do not change, so progress is faster.")
            .defineInRange("tier2Multiplier", 2.0D, 1.0D, 1000.0D);
    /**
     * This multiplies tier II, not tier I: with both multipliers at their top of 1000, tier III
     * would gain 1000 × 1000 = 1,000,000 times tier I.
     */
    public static final ForgeConfigSpec.DoubleValue TIER3_MULTIPLIER = BUILDER
            .comment("[Tiers] Tier III gains this many times as much as tier II (3 = 3x tier II = 6x tier I).")
            .defineInRange("tier3Multiplier", 3.0D, 1.0D, 1000.0D);

    /**
     * With the default 2.0, the 300-second Soul Leech cooldown default becomes 150 at tier II and
     * 75 at tier III; 1.0 leaves timers unchanged.
     */
    public static final ForgeConfigSpec.DoubleValue TIER_TIMER_DIVISOR = BUILDER
            .comment("[Tiers] Timers where shorter is better (Soul Leech cooldown, armor negation timer) are divided by this per tier",
                     "above I (2 = halved per tier).")
            .defineInRange("tierTimerDivisor", 2.0D, 1.0D, 1000.0D);
    /**
     * With DURABILITY_PER_HEALTH at its default 5.0 and this factor at 2.0, the rate is 10 at tier
     * II and 20 at tier III.
     */
    public static final ForgeConfigSpec.DoubleValue TIER_GROWTH_FACTOR = BUILDER
            .comment("[Tiers] Values where bigger is better and that have no progress to speed up (Vital Mending durability per health)",
                     "are multiplied by this per tier above I (2 = doubled per tier).")
            .defineInRange("tierGrowthFactor", 2.0D, 1.0D, 1000.0D);

    // --- Second Wind ---
    public static final ForgeConfigSpec.DoubleValue WIND_DELAY_SECONDS = BUILDER
            .comment("[Second Wind] Seconds without taking any damage before the healing starts (600 = 10 minutes).")
            .defineInRange("secondWindDelaySeconds", 600.0D, 0.0D, 86400.0D);
    /**
     * The floor of 0.05 seconds is one game tick at the standard 20 ticks per second; the default
     * is 5.0.
     */
    public static final ForgeConfigSpec.DoubleValue WIND_INTERVAL_SECONDS = BUILDER
            .comment("[Second Wind] Seconds between heals once it is active.")
            .defineInRange("secondWindIntervalSeconds", 5.0D, 0.05D, 3600.0D);
    public static final ForgeConfigSpec.DoubleValue WIND_HEAL_TIER1 = BUILDER
            .comment("[Second Wind] Health healed per interval with tier I.")
            .defineInRange("secondWindHealTier1", 2.0D, 0.0D, 100000.0D);
    public static final ForgeConfigSpec.DoubleValue WIND_HEAL_TIER2 = BUILDER
            .comment("[Second Wind] Health healed per interval with tier II.")
            .defineInRange("secondWindHealTier2", 5.0D, 0.0D, 100000.0D);
    /**
     * Default 10.0 per interval, which is 120 health per minute at the default 5-second interval.
     */
    public static final ForgeConfigSpec.DoubleValue WIND_HEAL_TIER3 = BUILDER
            .comment("[Second Wind] Health healed per interval with tier III.")
            .defineInRange("secondWindHealTier3", 10.0D, 0.0D, 100000.0D);

    // --- Grudge ---
    public static final ForgeConfigSpec.DoubleValue GRUDGE_PER_KILL = BUILDER
            .comment("[Grudge] Bonus damage per kill streak against the remembered mob type (tier I; tiers II/III use the tier multipliers).")
            .defineInRange("grudgeDamagePerKill", 0.1D, 0.0D, 1000.0D);
    public static final ForgeConfigSpec.DoubleValue GRUDGE_MAX_BONUS = BUILDER
            .comment("[Grudge] Most bonus damage Grudge can add. Does not change with tier.")
            .defineInRange("grudgeMaxBonus", 15.0D, 0.0D, 100000.0D);
    /**
     * IntValue from 0 to 1000; at 0 a kill of another type removes no streak.
     */
    public static final ForgeConfigSpec.IntValue GRUDGE_FADE = BUILDER
            .comment("[Grudge] Streak lost for every kill of a different mob type. At zero the weapon remembers the new type.")
            .defineInRange("grudgeFade", 1, 0, 1000);

    // --- Last Breath ---
    public static final ForgeConfigSpec.DoubleValue LAST_BREATH_MAX = BUILDER
            .comment("[Last Breath] Bonus damage at 0 health (scales down to 0 at full health). Doubles per tier.")
            .defineInRange("lastBreathMaxBonus", 6.0D, 0.0D, 100000.0D);

    // --- Soul Ledger ---
    public static final ForgeConfigSpec.IntValue LEDGER_MAX_CHARGES = BUILDER
            .comment("[Soul Ledger] Most charges the weapon can hold (one per kill).")
            .defineInRange("soulLedgerMaxCharges", 20, 1, 100000);
    public static final ForgeConfigSpec.DoubleValue LEDGER_DAMAGE_PER_CHARGE = BUILDER
            .comment("[Soul Ledger] Burst damage per charge on the first hit after you were hurt. Doubles per tier.")
            .defineInRange("soulLedgerDamagePerCharge", 0.5D, 0.0D, 100000.0D);

    // --- Echo Plating ---
    public static final ForgeConfigSpec.DoubleValue ECHO_FRACTION = BUILDER
            .comment("[Echo Plating] Share of the damage you take that is stored (1.0 = all of it; you still take the damage).")
            .defineInRange("echoStoredFraction", 1.0D, 0.0D, 100.0D);
    public static final ForgeConfigSpec.DoubleValue ECHO_CAPACITY = BUILDER
            .comment("[Echo Plating] Damage the stored energy can hold per tier: 25 (tier I), 50 (tier II), 75 (tier III).",
                     "One shared pool for everything you wear; the highest tier worn sets its size. Once full it stops collecting.")
            .defineInRange("echoCapacityPerTier", 25.0D, 1.0D, 100000.0D);
    /**
     * Accepts 1 to 64 blocks; default 10.
     */
    public static final ForgeConfigSpec.DoubleValue ECHO_RADIUS = BUILDER
            .comment("[Echo Plating] Radius in blocks of the release beams.")
            .defineInRange("echoRadius", 10.0D, 1.0D, 64.0D);
    /**
     * Boolean, default false.
     */
    public static final ForgeConfigSpec.BooleanValue ECHO_HITS_PASSIVE = BUILDER
            .comment("[Echo Plating] If true the beams also hit passive mobs. By default only hostile mobs are hit (never tamed pets or other players).")
            .define("echoHitsPassiveMobs", false);

    // --- Weathered ---
    public static final ForgeConfigSpec.DoubleValue WEATHERED_POINTS_PER_PERCENT = BUILDER
            .comment("[Weathered] Damage points of one damage type needed for 1% resistance on a piece (tier II/III gain points faster).")
            .defineInRange("weatheredPointsPerPercent", 20.0D, 0.01D, 100000.0D);
    /**
     * Range 0 to 1. With the default 20 points per percent, the default 25% cap needs 25 × 20 =
     * 500 points of one damage type at tier I.
     */
    public static final ForgeConfigSpec.DoubleValue WEATHERED_MAX_RES = BUILDER
            .comment("[Weathered] Most resistance (0.25 = 25%) one piece can have to one damage type.")
            .defineInRange("weatheredMaxResistance", 0.25D, 0.0D, 1.0D);
    /**
     * Range 0 to 100; at 0, damage of one type takes no points from the others.
     */
    public static final ForgeConfigSpec.DoubleValue WEATHERED_DECAY = BUILDER
            .comment("[Weathered] Points lost on every other damage type for each point of damage taken (old resistance fades).")
            .defineInRange("weatheredDecay", 0.5D, 0.0D, 100.0D);

    // --- Deep Lungs ---
    public static final ForgeConfigSpec.DoubleValue DEEP_GAIN_PER_TICK = BUILDER
            .comment("[Deep Lungs] Extra breath (in ticks) gained per tick spent underwater (0.05 = 1 tick per second). Tier II/III multiply it.")
            .defineInRange("deepLungsGainPerTick", 0.05D, 0.0D, 100.0D);
    /**
     * At the 0.05 per-tick default, filling these 1200 extra ticks takes 24000 ticks underwater at
     * tier I, which is 20 minutes at 20 ticks per second.
     */
    public static final ForgeConfigSpec.DoubleValue DEEP_MAX_CAPACITY = BUILDER
            .comment("[Deep Lungs] Most extra breath in ticks (1200 = 1 minute on top of the normal 15 seconds).")
            .defineInRange("deepLungsMaxExtraBreath", 1200.0D, 0.0D, 100000.0D);
    /**
     * Accepts 0 to 100000 ticks; 0 means drowning damage costs no extra breath.
     */
    public static final ForgeConfigSpec.DoubleValue DEEP_LOSS = BUILDER
            .comment("[Deep Lungs] Extra breath (ticks) lost each time you take drowning damage. Halves per tier.")
            .defineInRange("deepLungsDrowningLoss", 30.0D, 0.0D, 100000.0D);

    // --- Prospector ---
    public static final ForgeConfigSpec.DoubleValue PROSPECTOR_PER_ORE = BUILDER
            .comment("[Prospector] Extra-drop chance gained per ore of that type mined (tier II/III multiply the gain).")
            .defineInRange("prospectorChancePerOre", 0.01D, 0.0D, 1.0D);
    /**
     * At the default gain of 0.01 per ore, 50 ores of one type reach this 0.5 cap at tier I.
     */
    public static final ForgeConfigSpec.DoubleValue PROSPECTOR_MAX = BUILDER
            .comment("[Prospector] Highest extra-drop chance. Does not change with tier.")
            .defineInRange("prospectorMaxChance", 0.5D, 0.0D, 1.0D);

    // --- Seasoned Handle ---
    public static final ForgeConfigSpec.DoubleValue SEASONED_PER_BLOCK = BUILDER
            .comment("[Seasoned Handle] Share of hunger use removed per block mined with the tool (tier II/III multiply the gain).")
            .defineInRange("seasonedReductionPerBlock", 0.0005D, 0.0D, 1.0D);
    public static final ForgeConfigSpec.DoubleValue SEASONED_MAX = BUILDER
            .comment("[Seasoned Handle] Most hunger use removed while the tool is held.")
            .defineInRange("seasonedMaxReduction", 0.9D, 0.0D, 1.0D);

    // --- Heirloom ---
    public static final ForgeConfigSpec.IntValue HEIRLOOM_DURABILITY = BUILDER
            .comment("[Heirloom] Extra max durability gained at each milestone (100 / 500 / 2000 / 10000 uses). Doubles per tier; milestones halve per tier.")
            .defineInRange("heirloomDurabilityPerRank", 100, 0, 1000000);

    // --- Tether ---
    public static final ForgeConfigSpec.DoubleValue TETHER_LOSS = BUILDER
            .comment("[Tether] Share of the current cycle progress and memory lost when a Tether item survives your death. Halves per tier.")
            .defineInRange("tetherProgressLoss", 0.5D, 0.0D, 1.0D);

    // --- Lodestone Sense ---
    public static final ForgeConfigSpec.DoubleValue LODESTONE_BLOCKS = BUILDER
            .comment("[Lodestone Sense] Blocks walked between structure hints. Halves per tier.")
            .defineInRange("lodestoneBlocksPerSense", 500.0D, 10.0D, 1.0e6D);
    /**
     * IntValue from 1 to 200 chunks; default 50.
     */
    public static final ForgeConfigSpec.IntValue LODESTONE_RADIUS = BUILDER
            .comment("[Lodestone Sense] Search radius in chunks.")
            .defineInRange("lodestoneSearchRadiusChunks", 50, 1, 200);

    // --- Night Vigil ---
    public static final ForgeConfigSpec.DoubleValue VIGIL_TICKS_PER_NIGHT = BUILDER
            .comment("[Night Vigil] Ticks of night vision from dusk gained for every night survived (tier II/III multiply it). A night lasts 10000 ticks.")
            .defineInRange("nightVigilTicksPerNight", 500.0D, 0.0D, 100000.0D);

    // --- Chalk and Hearthstone ---
    public static final ForgeConfigSpec.DoubleValue CHALK_WINDUP_SECONDS = BUILDER
            .comment("[Memory Chalk] Seconds you hold right-click on a marked chalk before it teleports you (hurt = interrupted).")
            .defineInRange("chalkWindupSeconds", 2.0D, 0.0D, 60.0D);
    /**
     * Accepts 0 to 60 seconds; the default 5.0 is longer than the chalk's 2.0.
     */
    public static final ForgeConfigSpec.DoubleValue HEARTH_WINDUP_SECONDS = BUILDER
            .comment("[Hearthstone] Seconds you hold right-click before it teleports you (hurt = interrupted).")
            .defineInRange("hearthstoneWindupSeconds", 5.0D, 0.0D, 60.0D);
    /**
     * Accepts 0 to 86400 seconds.
     */
    public static final ForgeConfigSpec.DoubleValue HEARTH_COOLDOWN_SECONDS = BUILDER
            .comment("[Hearthstone] Cooldown in seconds after a successful use (300 = 5 minutes).")
            .defineInRange("hearthstoneCooldownSeconds", 300.0D, 0.0D, 86400.0D);

    // --- Torch Belt ---
    public static final ForgeConfigSpec.IntValue BELT_LIGHT_LEVEL = BUILDER
            .comment("[Torch Belt] A torch is placed when the light level at your feet is this or lower.")
            .defineInRange("torchBeltLightLevel", 7, 0, 14);

    // --- Displays ---
    public static final ForgeConfigSpec.DoubleValue DISPLAY_REPAIR_TIER1 = BUILDER
            .comment("[Displays] Percent of an item's maximum durability a tier I (stone) display repairs per minute.")
            .defineInRange("displayRepairPercentPerMinuteTier1", 5.0D, 0.0D, 10000.0D);
    /**
     * The tier defaults run 5, 15 and 45, each three times the one before; up to 10000 percent per
     * minute is accepted.
     */
    public static final ForgeConfigSpec.DoubleValue DISPLAY_REPAIR_TIER2 = BUILDER
            .comment("[Displays] Same for tier II (iron).")
            .defineInRange("displayRepairPercentPerMinuteTier2", 15.0D, 0.0D, 10000.0D);
    /**
     * At the default 45 percent per minute, a fully worn item takes about 100 / 45 ≈ 2.2 minutes
     * to repair.
     */
    public static final ForgeConfigSpec.DoubleValue DISPLAY_REPAIR_TIER3 = BUILDER
            .comment("[Displays] Same for tier III (diamond).")
            .defineInRange("displayRepairPercentPerMinuteTier3", 45.0D, 0.0D, 10000.0D);
    /**
     * Boolean, default false.
     */
    public static final ForgeConfigSpec.BooleanValue DISPLAY_REPAIRS_ALL_PRESETS = BUILDER
            .comment("[Displays] If true the Set stand also repairs the presets that are not currently shown.")
            .define("displayRepairsAllPresets", false);

    // --- General ---
    public static final ForgeConfigSpec.IntValue MAXED_MESSAGES = BUILDER
            .comment("How many kills (weapon), hits taken (armor) or blocks mined (tool) AFTER reaching max show the 'max values reached' message.")
            .defineInRange("maxedMessageCount", 3, 0, 1000);
    /**
     * Boolean, default true.
     */
    public static final ForgeConfigSpec.BooleanValue GIVE_GUIDE_BOOK = BUILDER
            .comment("[Guide] Give every player the Souls of Steel field guide (a written book) the first time they join a world.",
                     "/daltevio_guide gives it again at any time.")
            .define("giveGuideBook", true);

    // --- Soul Forge ---
    public static final ForgeConfigSpec.IntValue FORGE_RESET_LEVELS = BUILDER
            .comment("[Soul Forge] Experience levels it costs to reset an item's Souls of Steel progress (the tiers stay).")
            .defineInRange("soulForgeResetLevels", 5, 0, 100);
    /**
     * Accepts 0 to 100 levels; the default 10 is twice the 5-level reset cost.
     */
    public static final ForgeConfigSpec.IntValue FORGE_TRANSFER_LEVELS = BUILDER
            .comment("[Soul Forge] Experience levels it costs to move every Souls of Steel enchantment and its progress onto a plain item of the same kind.")
            .defineInRange("soulForgeTransferLevels", 10, 0, 100);

    /**
     * Keep this the last field that uses BUILDER: static fields initialize in textual order, so a
     * definition placed below this line would run after build() and would be left out of SPEC.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * The private constructor prevents instances; all access goes through the static fields and
     * incurableFraction.
     */
    private SoulsConfig() {
    }
}

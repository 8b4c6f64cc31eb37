/*
 * Runs the armor perks through event handlers. On incoming hurt events it scales the amount by the
 * resistance each Weathered piece has earned. After damage lands, it grows that resistance for the
 * damage type and lets the other types fade. The same damage also feeds a carried echo pool on the
 * player's persistent data, which releaseEcho later splits across nearby mobs. A per-player
 * end-of-tick handler drives the Deep Lungs air refund and learning, the Night Vigil effect on
 * every twentieth tick, and the Lodestone Sense walking counter. Learning and resistance both key
 * damage types through damageKey, so the two must keep using the same string.
 */
package com.daltevio;

import com.daltevio.shim.EventPriority;
import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.LivingDamageEvent;
import com.daltevio.shim.event.LivingHurtEvent;
import com.daltevio.shim.event.TickEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

@Mod.EventBusSubscriber(modid = "daltevio")
public final class ArmorPerkEvents {

    /**
     * The four slots scanned by every perk loop here. The resistance product does not depend on
     * their order.
     */
    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };

    /** Structure tags the Lodestone Sense can point to. */
    private static final String[] STRUCTURES = {"village", "mineshaft", "shipwreck", "ruined_portal"};

    /** Carried phantom-echo damage, kept on the player's persistent data — never on an item. */
    private static final String ECHO_KEY = "daltevio_echo";

    private ArmorPerkEvents() {
    }

    @SubscribeEvent
    public static void onIncoming(LivingHurtEvent event) {
        // Every threshold below is read from SoulsConfig, so nothing runs until its spec is
        // loaded.
        if (!(event.getEntity() instanceof class_3222 player) || !SoulsConfig.SPEC.isLoaded()) return;
        // Sources with the class_8103.field_42242 tag bypass resistance entirely and keep their
        // full amount.
        if (event.getSource().method_48789(class_8103.field_42242)) return;

        String key = damageKey(event.getSource());
        // Resistances stack multiplicatively, not additively. Two pieces at 0.3 and 0.2 leave 0.7
        // × 0.8 = 0.56 of the damage, so the product cannot go below zero while WEATHERED_MAX_RES
        // is at most 1.
        double survivingFraction = 1.0;
        for (class_1304 slot : ARMOR_SLOTS) {
            class_1799 piece = player.method_6118(slot);
            int level = ModEnchantments.levelOf(piece, ModEnchantments.WEATHERED);
            if (level <= 0) continue;
            survivingFraction *= 1.0 - resistance(piece, key);
        }
        // When no Weathered piece contributes, setAmount is skipped and the event is left
        // untouched.
        if (survivingFraction < 1.0) {
            event.setAmount((float) (event.getAmount() * survivingFraction));
        }
    }

    /** Damage resistance against one damage type, derived from earned points. */
    public static double resistance(class_1799 piece, String damageType) {
        double points = Memory.get(piece).method_10562("points").method_10574(damageType);
        // POINTS_PER_PERCENT × 100 is the point total for full resistance. For example, 2500
        // points at 50 per percent gives 2500 / 5000 = 0.5, which is then clamped to the range
        // 0..WEATHERED_MAX_RES.
        double fraction = points / (SoulsConfig.WEATHERED_POINTS_PER_PERCENT.get() * 100.0);
        return Math.max(0.0, Math.min(SoulsConfig.WEATHERED_MAX_RES.get(), fraction));
    }

    // --- WEATHERED: learning, echos, Deep Lungs -------------------------------

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof class_3222 player) || !SoulsConfig.SPEC.isLoaded()) return;
        // Zero or negative damage adds no echo and teaches nothing.
        if (event.getAmount() <= 0) return;

        double amount = event.getAmount();
        String key = damageKey(event.getSource());

        // Echo collection runs before learning and does not depend on Weathered. At LOWEST
        // priority it sees the amount after higher-priority handlers have run.
        collectEcho(player, amount);

        // Weathered learning: this source teaches up, every OTHER type forgets a little.
        for (class_1304 slot : ARMOR_SLOTS) {
            class_1799 piece = player.method_6118(slot);
            if (piece.method_7960()) continue;
            int level = ModEnchantments.levelOf(piece, ModEnchantments.WEATHERED);
            if (level <= 0) continue;

            class_2487 memory = Memory.get(piece);
            class_2487 points = memory.method_10562("points");
            double rate = CoreTiers.rate(level);

            // Keys are removed inside this loop, so the loop walks a snapshot of the key set
            // rather than the live one.
            for (String other : new ArrayList<>(points.method_10541())) {
                if (other.equals(key)) continue;
                // Every other learned type loses amount × WEATHERED_DECAY points. For example, 6
                // damage at decay 0.5 removes 3 points. A type that falls to zero or below is
                // removed rather than stored.
                double left = points.method_10574(other) - amount * SoulsConfig.WEATHERED_DECAY.get();
                if (left <= 0) points.method_10551(other);
                else points.method_10549(other, left);
            }
            // The cap is the exact point total at which resistance() reaches WEATHERED_MAX_RES, so
            // points beyond it would change nothing.
            double cap = SoulsConfig.WEATHERED_POINTS_PER_PERCENT.get() * 100.0 * SoulsConfig.WEATHERED_MAX_RES.get();
            // Gain is the damage scaled by CoreTiers.rate of the Weathered level. For example, 4
            // damage at rate 1.5 adds 6 points, up to the cap.
            points.method_10549(key, Math.min(cap, points.method_10574(key) + amount * rate));
            // The updated points go back into memory and are stored on the piece before the next
            // slot is read.
            memory.method_10566("points", points);
            Memory.set(piece, memory);
        }

        // Deep Lungs: this damage type costs the helmet some of its learned capacity.
        if (event.getSource().method_49708(class_8111.field_42342)) {
            class_1799 helmet = player.method_6118(class_1304.field_6169);
            int level = ModEnchantments.levelOf(helmet, ModEnchantments.DEEP_LUNGS);
            if (level > 0) {
                class_2487 memory = Memory.get(helmet);
                double loss = SoulsConfig.DEEP_LOSS.get() * CoreTiers.timerFactor(level);
                memory.method_10549("capacity", Math.max(0.0, memory.method_10574("capacity") - loss));
                Memory.set(helmet, memory);
            }
        }
    }

    /** Highest Phantom Echos level across the player's armor. */
    public static int echoLevel(class_3222 player) {
        // Levels do not add across pieces: a level 3 piece and a level 1 piece give 3.
        int highest = 0;
        for (class_1304 slot : ARMOR_SLOTS) {
            highest = Math.max(highest, ModEnchantments.levelOf(player.method_6118(slot), ModEnchantments.ECHO_PLATING));
        }
        return highest;
    }

    /** Maximum carried echo damage for a given effective level. */
    public static double echoCapacity(int level) {
        // Capacity is linear in level: ECHO_CAPACITY 10 at level 3 allows 30 carried damage.
        return SoulsConfig.ECHO_CAPACITY.get() * level;
    }

    private static void collectEcho(class_3222 player, double amount) {
        int level = echoLevel(player);
        if (level <= 0) return;
        double capacity = echoCapacity(level);
        double carried = PersistentData.of(player).method_10574(ECHO_KEY);
        // Once the pool is full, further damage adds nothing, and the full message is not
        // repeated.
        if (carried >= capacity) return;
        // Adds ECHO_FRACTION of the damage, clamped to capacity. For example, 8 damage at 0.25
        // adds 2.
        carried = Math.min(capacity, carried + amount * SoulsConfig.ECHO_FRACTION.get());
        PersistentData.of(player).method_10549(ECHO_KEY, carried);
        // This check passes only on the hit that fills the pool, because a pool that was already
        // full returned above.
        if (carried >= capacity) {
            player.method_7353(class_2561.method_43471("message.daltevio.echo_full"), true);
        }
    }

    /** Discharges stored echos onto nearby mobs. Server side. */
    public static void releaseEcho(class_3222 player) {
        int level = echoLevel(player);
        // The entity query and particles need the class_3218 level, so other level types release
        // nothing.
        if (level <= 0 || !(player.method_37908() instanceof class_3218 serverLevel)) return;

        // Clamps to the current capacity, so removing echo pieces after charging limits what is
        // released.
        double carried = Math.min(PersistentData.of(player).method_10574(ECHO_KEY), echoCapacity(level));
        if (carried <= 0) {
            player.method_7353(class_2561.method_43471("message.daltevio.echo_empty"), true);
            return;
        }

        // The box is grown by the radius for the query, and the squared-distance check below trims
        // its corners down to a sphere.
        class_238 area = player.method_5829().method_1014(SoulsConfig.ECHO_RADIUS.get());
        double radiusSq = SoulsConfig.ECHO_RADIUS.get() * SoulsConfig.ECHO_RADIUS.get();
        boolean passive = SoulsConfig.ECHO_HITS_PASSIVE.get();
        List<class_1309> targets = new ArrayList<>();
        for (class_1309 candidate : serverLevel.method_18467(class_1309.class, area)) {
            // The filters skip the player, entities failing method_5805, other class_1657
            // entities, anything not class_1308, and class_1321 entities where method_6181 holds.
            // Unless ECHO_HITS_PASSIVE is set, they also skip anything not class_1569.
            if (candidate == player || !candidate.method_5805() || candidate instanceof class_1657) continue;
            if (!(candidate instanceof class_1308)) continue; // mobs only
            if (candidate.method_5858(player) > radiusSq) continue;
            if (candidate instanceof class_1321 tame && tame.method_6181()) continue;
            if (!passive && !(candidate instanceof class_1569)) continue;
            targets.add(candidate);
        }

        // With no targets the stored echo stays untouched for a later release.
        if (targets.isEmpty()) {
            player.method_7353(class_2561.method_43471("message.daltevio.echo_no_targets"), true);
            return; // echo kept for later
        }

        // The pool is reset before damage is dealt, so the whole carried amount is spent however
        // the hits resolve.
        PersistentData.of(player).method_10549(ECHO_KEY, 0.0);
        // The amount is split evenly: 30 carried over 4 targets gives 7.5 each.
        float share = (float) (carried / targets.size());
        // The source uses the class_8111.field_42349 damage-type entry from the level's registry,
        // with the player as the attacker.
        class_1282 source = new class_1282(
                serverLevel.method_30349().method_30530(class_7924.field_42534).method_40290(class_8111.field_42349),
                null, player);
        for (class_1309 target : targets) {
            beam(serverLevel, player, target);
            target.method_5643(source, share);
        }
        serverLevel.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_43154, class_3419.field_15248, 1.5F, 0.7F);
        // The message reports the carried amount rounded to a whole number and the number of
        // targets.
        player.method_7353(class_2561.method_43469("message.daltevio.echo_released",
                Math.round(carried), targets.size()), true);
    }

    /** A particle line between player and target. */
    private static void beam(class_3218 level, class_3222 player, class_1309 target) {
        // The line runs from 0.6 of the player's height to half of the target's height.
        class_243 from = player.method_19538().method_1031(0, player.method_17682() * 0.6, 0);
        class_243 to = target.method_19538().method_1031(0, target.method_17682() * 0.5, 0);
        // Three steps per block of distance, with at least two. A 5-block gap gives 15 steps, and
        // 16 particles because the loop includes both ends.
        int points = Math.max(2, (int) (from.method_1022(to) * 3));
        for (int i = 0; i <= points; i++) {
            double t = i / (double) points;
            level.method_14199(class_2398.field_11207,
                    from.field_1352 + (to.field_1352 - from.field_1352) * t,
                    from.field_1351 + (to.field_1351 - from.field_1351) * t,
                    from.field_1350 + (to.field_1350 - from.field_1350) * t,
                    1, 0, 0, 0, 0);
        }
    }

    // --- Periodic effects -----------------------------------------------------

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs only in the END phase, so each perk runs once per player tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof class_3222 player) || !SoulsConfig.SPEC.isLoaded()) return;
        if (!player.method_5805()) return;

        tickDeepLungs(player);
        // Night Vigil runs only when field_6012 is a multiple of 20. Deep Lungs and Lodestone run
        // on every tick.
        if (player.field_6012 % 20 == 0) tickNightVigil(player);
        tickLodestone(player);
    }

    private static void tickDeepLungs(class_3222 player) {
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        int level = ModEnchantments.levelOf(helmet, ModEnchantments.DEEP_LUNGS);
        class_2487 data = PersistentData.of(player);
        int air = player.method_5669();

        // Without the enchantment the last air value is still recorded. A helmet put on later then
        // compares against a fresh value, not a stale one.
        if (level <= 0) {
            data.method_10569("daltevio_dl_last", air);
            return;
        }
        double capacity = Memory.get(helmet).method_10574("capacity");

        // Stretching: refund part of each lost air tick underwater, scaled by capacity.
        int last = data.method_10545("daltevio_dl_last") ? data.method_10550("daltevio_dl_last") : air;
        // A refund needs the player in water per method_5869, air lower than on the last tick, air
        // not negative, and some learned capacity.
        if (player.method_5869() && air < last && air >= 0 && capacity > 0) {
            // Each lost tick adds capacity / (method_5748 + capacity) of credit. With 300 and 100
            // that is 0.25, so one lost tick in four is refunded. Leftover fractions carry over to
            // later ticks.
            double credit = data.method_10574("daltevio_dl_credit") + capacity / (player.method_5748() + capacity);
            if (credit >= 1.0) {
                credit -= 1.0;
                player.method_5855(air + 1);
            }
            data.method_10549("daltevio_dl_credit", credit);
        }
        // The value is re-read after any refund, so the next tick compares against the refunded
        // air.
        data.method_10569("daltevio_dl_last", player.method_5669());

        // Learning: time spent underwater short of air.
        if (player.method_5869() && air < player.method_5748()) {
            data.method_10549("daltevio_dl_gain",
                    data.method_10574("daltevio_dl_gain")
                            + SoulsConfig.DEEP_GAIN_PER_TICK.get() * CoreTiers.rate(level));
        }
        double gain = data.method_10574("daltevio_dl_gain");
        // Pending gain moves into helmet capacity only every 20 ticks, capped at
        // DEEP_MAX_CAPACITY, and is then zeroed.
        if (player.field_6012 % 20 == 0 && gain > 0) {
            class_2487 memory = Memory.get(helmet);
            memory.method_10549("capacity", Math.min(SoulsConfig.DEEP_MAX_CAPACITY.get(), capacity + gain));
            Memory.set(helmet, memory);
            data.method_10549("daltevio_dl_gain", 0.0);
        }
    }

    private static void tickNightVigil(class_3222 player) {
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        int level = ModEnchantments.levelOf(helmet, ModEnchantments.NIGHT_VIGIL);
        // Acts only in the dimension equal to class_1937.field_25179.
        if (level <= 0 || player.method_37908().method_27983() != class_1937.field_25179) return;

        // Every completed day is a counted observation.
        long time = player.method_37908().method_8532();
        // A day is 24000 ticks here. For example, time 50000 gives day 2 and time of day 2000.
        long day = time / 24000L;
        class_2487 data = PersistentData.of(player);
        class_2487 memory = Memory.get(helmet);
        // The first recorded day only sets the baseline. Each later increase adds one night, even
        // if several days passed between checks.
        if (data.method_10545("daltevio_vigil_day") && day > data.method_10537("daltevio_vigil_day")) {
            memory.method_10569("nights", memory.method_10550("nights") + 1);
            Memory.set(helmet, memory);
        }
        data.method_10544("daltevio_vigil_day", day);

        long timeOfDay = time % 24000L;
        // The window from 13000 to 23000 is 10000 ticks long, which is why coverage is capped at
        // 10000.
        if (timeOfDay >= 13000 && timeOfDay < 23000) {
            // Coverage starts at the window's opening and grows with nights. For example, 5 nights
            // × 200 ticks × rate 1.0 = 1000 ticks, so the effect applies until time of day 14000.
            double covered = Math.min(10000, memory.method_10550("nights")
                    * SoulsConfig.VIGIL_TICKS_PER_NIGHT.get() * CoreTiers.rate(level));
            if (timeOfDay - 13000 < covered) {
                // A 320-tick effect reapplied every 20 ticks stays active without gaps while
                // inside coverage, then runs out after it.
                player.method_6092(new class_1293(class_1294.field_5925, 320, 0, true, false, false));
            }
        }
    }

    private static void tickLodestone(class_3222 player) {
        class_1799 boots = player.method_6118(class_1304.field_6166);
        int level = ModEnchantments.levelOf(boots, ModEnchantments.LODESTONE_SENSE);
        class_2487 data = PersistentData.of(player);
        double x = player.method_23317(), z = player.method_23321();
        // Without the enchantment the position is still recorded, so equipping the boots does not
        // count the distance covered while they were off.
        if (level <= 0) {
            data.method_10549("daltevio_ls_x", x);
            data.method_10549("daltevio_ls_z", z);
            return;
        }
        // The first reading has no stored position and gives 0, which the guard below discards.
        double distance = data.method_10545("daltevio_ls_x")
                ? Math.hypot(x - data.method_10574("daltevio_ls_x"),
                             z - data.method_10574("daltevio_ls_z"))
                : 0;
        data.method_10549("daltevio_ls_x", x);
        data.method_10549("daltevio_ls_z", z);

        // Walking only: no teleports, no elytra, no creative flight, no riding.
        if (distance <= 0 || distance > 2.0 || player.method_5765() || player.method_31549().field_7479 || player.method_6128()) return;
        double walked = data.method_10574("daltevio_ls_walked") + distance;
        // The distance needed is LODESTONE_BLOCKS scaled by CoreTiers.timerFactor of the boots'
        // level. Reaching it resets the walked total to zero.
        double needed = SoulsConfig.LODESTONE_BLOCKS.get() * CoreTiers.timerFactor(level);
        if (walked < needed) {
            data.method_10549("daltevio_ls_walked", walked);
            return;
        }
        data.method_10549("daltevio_ls_walked", 0.0);
        sense(player);
    }

    private static void sense(class_3222 player) {
        if (!(player.method_37908() instanceof class_3218 level)) return;
        // Each sense picks one of the STRUCTURES tags at random.
        String name = STRUCTURES[player.method_59922().method_43048(STRUCTURES.length)];
        class_6862<class_3195> tag = class_6862.method_40092(class_7924.field_41246, class_2960.method_60656(name));
        // The search radius comes from LODESTONE_RADIUS. A null result sends no message, but the
        // walked distance has already been spent.
        class_2338 found = level.method_8487(tag, player.method_24515(),
                SoulsConfig.LODESTONE_RADIUS.get().intValue(), true);
        if (found == null) return;
        double dx = found.method_10263() - player.method_23317();
        double dz = found.method_10260() - player.method_23321();
        String[] compass = {"east", "south-east", "south", "south-west", "west", "north-west", "north", "north-east"};
        // atan2(dz, dx) gives 0° toward +x and 90° toward +z, which matches the compass order. For
        // example, dx = -10 and dz = 10 gives 135°, octant 3, "south-west". floorMod maps negative
        // angles such as -90° to octant 6, "north".
        int octant = (int) Math.floorMod(Math.round(Math.toDegrees(Math.atan2(dz, dx)) / 45.0), 8);
        player.method_7353(class_2561.method_43469("message.daltevio.lodestone",
                name.replace('_', ' '), compass[octant], Math.round(Math.hypot(dx, dz))), true);
    }

    public static String damageKey(class_1282 source) {
        // Keys by the damage type's registry id string. Any type without a key falls back to
        // "unknown", so all such types share one learning entry.
        return source.method_48793().method_40230().map(key -> key.method_29177().toString()).orElse("unknown");
    }
}

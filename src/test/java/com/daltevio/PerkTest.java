/*
 * Drives each perk with the same console commands as the other tests, hurting, healing, ticking,
 * attacking, shooting and breaking blocks, then checks health, attributes, item memory compounds
 * and the mod's data components. Memory.set and method_57379 preset learned values, so a test can
 * stand right at a threshold or cap instead of playing up to it. Most health figures are worked
 * from the plain strike seen here, 7 damage taking a zombie from 20.0 to 13.0.
 */
package com.daltevio;

import static com.daltevio.TestGame.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each perk family, reached through the host's own calls from the console start. */
class PerkTest {
    class_3222 player;

    @BeforeEach
    void fresh() {
        player = TestGame.fresh();
    }

    /**
     * Returns what the player wears in the given equipment slot, where the armor perks keep their
     * memory.
     */
    class_1799 worn(class_1304 slot) {
        return player.method_6118(slot);
    }

    /**
     * Builds a memory compound whose points entry maps the damage types minecraft:drown and
     * minecraft:generic to learned points; ClientTest reuses it for the Weathered tooltip.
     */
    static class_2487 points(double drown, double generic) {
        class_2487 memory = new class_2487();
        class_2487 points = new class_2487();
        points.method_10549("minecraft:drown", drown);
        points.method_10549("minecraft:generic", generic);
        memory.method_10566("points", points);
        return memory;
    }

    @Test
    void weatheredArmorResistsWhatItLearnedUpToTheCapAndForgetsTheOtherTypes() {
        run("equip chest minecraft:iron_chestplate", "enchant chest daltevio:weathered 1");
        // The single generic point is there so the test can see a drowning hit drop it.
        Memory.set(worn(class_1304.field_6174), points(499, 1));
        // 499 points of 2000 resist 24.95%; drowning passes armor
        run("hurt 4 drown");
        // 4 × (1 − 0.2495) = 3.002 damage gets through, leaving 16.998 health.
        assertEquals(20 - 4 * (1 - 0.2495), player.method_6032(), 1e-4);
        class_2487 learned = Memory.get(worn(class_1304.field_6174)).method_10562("points");
        // The hit adds one drowning point, 499 to 500, and removes the other type.
        assertEquals(500, learned.method_10574("minecraft:drown"), 1e-9);
        assertFalse(learned.method_10545("minecraft:generic"));
        // At 500 points resistance is capped at 25%, so 4 × 0.75 = 3 gets through and health is
        // 17.
        run("heal 20", "hurt 4 drown");
        assertEquals(17, player.method_6032(), 1e-4);
        // the out-of-world damage ignores resistance
        run("heal 20", "hurt 4 out_of_world");
        assertEquals(16, player.method_6032(), 1e-4);
    }

    @Test
    void echoFillsToItsCapacityAndIsReleasedOnNearbyEnemiesOnly() {
        run("equip chest minecraft:iron_chestplate", "enchant chest daltevio:echo_plating 1");
        assertTrue(run("/daltevio_echo").contains("No echo stored"));
        // Three drowning hits of 10, healed in between, fill the echo; the release below shows it
        // holds 25.
        String charged = run("hurt 10 drown", "heal 20", "hurt 10 drown", "heal 20", "hurt 10 drown", "heal 20");
        assertTrue(charged.contains("Echo full"));
        // A chicken is not counted as an enemy, even when near.
        run("spawn minecraft:chicken");
        assertTrue(run("/daltevio_echo").contains("No enemies near"));
        // The skeletons at 3 and -3 are near enough; the one at 20 is out of range.
        run("spawn minecraft:skeleton 3", "spawn minecraft:skeleton -3", "spawn minecraft:skeleton 20");
        assertTrue(run("/daltevio_echo").contains("Released 25 echo damage on 2 enemies"));
        List<Float> health = player.method_37908().getEntities().stream()
                .filter(e -> e instanceof class_1309 l && l != player).map(e -> ((class_1309) e).method_6032()).toList();
        // The 25 is split over the two near skeletons, 12.5 each, taking them from 20 to 7.5; the
        // chicken keeps 4.0 and the far skeleton 20.0.
        assertEquals(List.of(4.0f, 7.5f, 7.5f, 20.0f), health);
        assertTrue(run("/daltevio_echo").contains("No echo stored"));
    }

    @Test
    void nightVigilCountsNightsAndGivesNightVisionAtTheStartOfTheNight() {
        // At time 0, twenty ticks give no night vision.
        run("equip head minecraft:iron_helmet", "enchant head daltevio:night_vigil 1", "time 0", "tick 20");
        assertFalse(player.method_6059(class_1294.field_5925));
        // 36990 is 12990 ticks into a 24000-tick day; twenty ticks later the night has started, it
        // is counted once and night vision is given.
        run("time 36990", "tick 20");
        assertEquals(1, Memory.get(worn(class_1304.field_6169)).method_10550("nights"));
        assertTrue(player.method_6059(class_1294.field_5925));
    }

    @Test
    void deepLungsLearnsUnderwaterAndDrowningCostsWhatItLearned() {
        // Forty ticks underwater teach 2.0 capacity, and a single drowning hit costs all of it.
        run("equip head minecraft:iron_helmet", "enchant head daltevio:deep_lungs 1", "underwater true", "tick 40");
        assertEquals(2.0, Memory.get(worn(class_1304.field_6169)).method_10574("capacity"), 1e-9);
        run("hurt 1 drown");
        assertEquals(0.0, Memory.get(worn(class_1304.field_6169)).method_10574("capacity"));
    }

    @Test
    void lodestoneSenseNamesAStructureAfterEnoughWalking() {
        // The boots carry level 3, and the four structure kinds are placed at -100 0.
        run("equip feet minecraft:iron_boots", "enchant feet daltevio:lodestone_sense 3", "structure -100 0 village mineshaft shipwreck ruined_portal");
        // the first step only records where the walk starts
        assertFalse(run("walk 125").contains("You sense"));
        // One more block of walking is enough for the sense to name a structure to the west.
        assertTrue(run("walk 1").matches("(?s).*You sense a [a-z ]+ to the west, 227 blocks away.*"));
    }

    @Test
    void grudgeGrowsOnItsFoeAndFadesOnAnotherKind() {
        run("equip mainhand minecraft:iron_sword", "enchant mainhand daltevio:grudge 1", "spawn minecraft:zombie");
        // Three strikes of 7 take the zombie from 20 to 13, then 6, then dead.
        String hits = run("attack minecraft:zombie", "attack minecraft:zombie", "attack minecraft:zombie");
        assertTrue(hits.contains("(dead)"));
        class_2487 memory = Memory.get(player.method_6047());
        assertEquals("minecraft:zombie", memory.method_10558("type"));
        assertEquals(1, memory.method_10550("kills"));
        run("spawn minecraft:zombie");
        // One zombie kill adds 0.1, so the strike deals 7.1 and leaves 12.9.
        assertTrue(run("attack minecraft:zombie").contains("health 20.0 -> 12.9"));
        // Killing a chicken makes it the new foe and restarts the count at 1.
        run("spawn minecraft:chicken", "attack minecraft:chicken");
        memory = Memory.get(player.method_6047());
        assertEquals("minecraft:chicken", memory.method_10558("type"));
        assertEquals(1, memory.method_10550("kills"));
    }

    @Test
    void soulLedgerChargesOnKillsArmsWhenHurtAndSpendsOnTheNextStrike() {
        // Two chicken kills give the ledger two charges; the zombie is the target.
        run("equip mainhand minecraft:iron_sword", "enchant mainhand daltevio:soul_ledger 1",
                "spawn minecraft:chicken", "attack minecraft:chicken", "spawn minecraft:chicken", "attack minecraft:chicken",
                "spawn minecraft:zombie");
        assertEquals(2, Memory.get(player.method_6047()).method_10550("charges"));
        // not armed yet: a plain strike
        assertTrue(run("attack minecraft:zombie").contains("health 20.0 -> 13.0"));
        // The hit arms the ledger; the heal gives back the point lost.
        run("hurt 1", "heal 1");
        // The armed strike deals 8 instead of 7 and spends both charges.
        assertTrue(run("attack minecraft:zombie").contains("health 13.0 -> 5.0"));
        assertEquals(0, Memory.get(player.method_6047()).method_10550("charges"));
        // an arrow's kill charges the bow in hand, and its armed charges are spent once
        run("equip mainhand minecraft:bow", "enchant mainhand daltevio:soul_ledger 1", "spawn minecraft:chicken", "shoot minecraft:chicken");
        assertEquals(1, Memory.get(player.method_6047()).method_10550("charges"));
        run("hurt 1", "heal 1", "shoot minecraft:zombie");
        assertFalse(Memory.get(player.method_6047()).method_10577("armed"));
    }

    @Test
    void lastBreathAddsDamageForTheHealthTheWielderIsMissing() {
        // Missing 10 of 20 health adds 3, so the strike deals 10 instead of 7.
        run("equip mainhand minecraft:iron_sword", "enchant mainhand daltevio:last_breath 1", "spawn minecraft:zombie", "hurt 10");
        assertTrue(run("attack minecraft:zombie").contains("health 20.0 -> 10.0"));
    }

    @Test
    void prospectorLearnsOresAndSeasonedHandleCountsBlocksAndSavesHunger() {
        // Iron ore is the only ore learned, while both breaks count toward the handle's 2 blocks.
        run("equip mainhand minecraft:iron_pickaxe", "enchant mainhand daltevio:prospector 1", "enchant mainhand daltevio:seasoned_handle 1",
                "place 3 0 3 minecraft:iron_ore", "break 3 0 3", "place 3 0 3 minecraft:stone", "break 3 0 3");
        class_2487 memory = Memory.get(player.method_6047());
        assertEquals(1.0, memory.method_10562("ores").method_10574("minecraft:iron_ore"));
        assertEquals(1, memory.method_10562("ores").method_10541().size());
        assertEquals(2, memory.method_10550("blocks"));
        // With the abilities flag field_7477 set, the third break adds nothing to the count.
        player.method_31549().field_7477 = true;
        run("place 3 0 3 minecraft:stone", "break 3 0 3");
        player.method_31549().field_7477 = false;
        assertEquals(2, Memory.get(player.method_6047()).method_10550("blocks"));
        // 1000 blocks halve the exhaustion gained
        memory.method_10569("blocks", 1000);
        Memory.set(player.method_6047(), memory);
        run("tick");
        // With 1000 blocks on the handle, the 2 exhaustion added shows up as 1 after the tick.
        player.method_7322(2f);
        run("tick");
        assertEquals(1f, player.method_7344().method_35219(), 1e-6);
    }

    @Test
    void honedEdgeAdvancesOnHardBlocksOnlyAndReportsWhenMaxed() {
        run("equip mainhand minecraft:iron_pickaxe", "enchant mainhand daltevio:honed_edge 1",
                "place 3 0 3 minecraft:stone", "break 3 0 3", "place 3 0 3 minecraft:poppy", "break 3 0 3");
        class_1799 pick = player.method_6047();
        // The stone moves the first field to 1; the poppy is not hard and leaves it unchanged.
        assertEquals(new HoningState(1, 0, false, 0), pick.method_57824(ModDataComponents.HONING_STATE.get()));
        // 290 blocks close a cycle: one more point of durability
        pick.method_57379(ModDataComponents.HONING_STATE.get(), new HoningState(289, 0, false, 0));
        // 289 + 1 = 290 closes the cycle: the count goes back to 0, the second field becomes 1 and
        // max durability rises from 250 to 251.
        run("place 3 0 3 minecraft:stone", "break 3 0 3");
        assertEquals(new HoningState(0, 1, false, 0), pick.method_57824(ModDataComponents.HONING_STATE.get()));
        assertEquals(251, pick.method_7936());
        pick.method_57379(ModDataComponents.HONING_STATE.get(), new HoningState(0, 1000, true, 1));
        // The message for a maxed pick comes on the first break and not on the next.
        assertTrue(run("place 3 0 3 minecraft:stone", "break 3 0 3").contains("has learned all it can"));
        assertFalse(run("place 3 0 3 minecraft:stone", "break 3 0 3").contains("has learned all it can"));
    }

    @Test
    void sharpeningBladeGrowsOnWorthyKillsAndItsBonusReachesTheStrikeAndTheArrow() {
        run("equip mainhand minecraft:iron_sword", "enchant mainhand daltevio:sharpening_blade 1", "spawn minecraft:zombie",
                "attack minecraft:zombie", "attack minecraft:zombie", "attack minecraft:zombie", "spawn minecraft:chicken", "attack minecraft:chicken");
        // The zombie kill counts as worthy and moves the first field to 1; the chicken kill does
        // not.
        assertEquals(new SharpeningState(1, 0, 0, false, 0), player.method_6047().method_57824(ModDataComponents.SHARPENING_STATE.get()));
        run("tick 7", "spawn minecraft:zombie");
        // After seven ticks, step 1 makes the strike 7.5, which is 0.5 over the plain 7.
        assertTrue(run("attack minecraft:zombie").contains("health 20.0 -> 12.5"));
        run("equip mainhand minecraft:bow", "enchant mainhand daltevio:sharpening_blade 1");
        player.method_6047().method_57379(ModDataComponents.SHARPENING_STATE.get(), new SharpeningState(4, 0, 1, false, 0));
        // +2 damage, and 1.01 times as fast
        assertTrue(run("shoot minecraft:zombie").contains("arrow speed 3.03; minecraft:zombie health 12.5 -> 3.5"));
    }

    @Test
    void temperedPlatingNegatesHitsFromItsResidualArmorPool() {
        run("equip chest minecraft:iron_chestplate", "enchant chest daltevio:tempered_plating 1");
        // maxed: 50 armor, 30 above the threshold
        worn(class_1304.field_6174).method_57379(ModDataComponents.TEMPERING_STATE.get(), new TemperingState(0, 0, 0, 0, true, 0));
        // Each hit of 10 is reduced to 9.52 and paid wholly from the pool of 30, which ends at 30
        // − 2 × 9.52 = 10.96.
        run("hurt 10", "hurt 10");
        assertEquals(20, player.method_6032());
        run("hurt 20");
        // The hit of 20 is reduced to 19.04; the pool pays its 10.96 first, so 8.08 gets through
        // and health is 11.92.
        assertEquals(20 - (19.04f - (30 - 2 * 9.52f)), player.method_6032(), 1e-4);
    }

    @Test
    void temperingStepsUpFromArmorDamageAndTheAttributeSyncWearsTheBonus() {
        run("equip chest minecraft:iron_chestplate", "enchant chest daltevio:tempered_plating 1", "hurt 10", "hurt 1");
        // The hits of 10 and 1 on the chestplate give two armor steps.
        assertEquals(2, worn(class_1304.field_6174).method_57824(ModDataComponents.TEMPERING_STATE.get()).armorSteps());
        // The chestplate's 6 armor shows no bonus yet; after 7 ticks the two steps read as 6.02.
        assertEquals(6.0, player.method_45325(class_5134.field_23724), 1e-9);
        run("tick 7");
        assertEquals(6.02, player.method_45325(class_5134.field_23724), 1e-9);
    }

    @Test
    void witherSkeletonsSometimesDropWitherBonesAndABottleDrawsBloodFromAChicken() {
        Predicate<Object> witherBone = e -> e instanceof class_1542 item && item.method_6983().method_31574(ModItems.WITHER_BONE.get());
        // Twenty plain skeletons, each killed with 100 damage, leave no wither bone.
        for (int i = 0; i < 20; i++) run("spawn minecraft:skeleton", "attack minecraft:skeleton 100");
        assertTrue(player.method_37908().getEntities().stream().noneMatch(witherBone));
        // Twenty wither skeletons are expected to leave at least one, checked below after the
        // bottle step.
        for (int i = 0; i < 20; i++) run("spawn minecraft:wither_skeleton", "attack minecraft:wither_skeleton 100");
        run("give minecraft:glass_bottle", "hold 0", "spawn minecraft:chicken");
        // Filling the bottle costs the chicken 1 health, 4.0 to 3.0, and puts a blood bottle in
        // the main hand.
        assertTrue(run("interact minecraft:chicken").contains("minecraft:chicken health 3.0; main hand 1 daltevio:blood_bottle"));
        assertTrue(player.method_37908().getEntities().stream().anyMatch(witherBone));
    }

    @Test
    void soulLeechHealsAShareOfTheDamageDealtUntilItsBudgetLocksIt() {
        // From 10 health, a strike of 7 heals 20% of it, 1.4, to 11.4.
        run("equip mainhand minecraft:iron_sword", "enchant mainhand daltevio:soul_leech 1", "spawn minecraft:zombie", "hurt 10", "attack minecraft:zombie");
        assertEquals(11.4f, player.method_6032(), 1e-4);
        class_2487 budget = new class_2487();
        // A budget of 99.5 already healed, started this tick, leaves 0.5 before 100.
        budget.method_10549("healed", 99.5);
        budget.method_10544("start", player.method_37908().method_8510());
        PersistentData.of(player).method_10566("daltevio_leech", budget);
        assertTrue(run("attack minecraft:zombie").contains("Soul Leech exhausted for 5 minutes"));
        // The strike heals only the 0.5 left and locks the leech, so the next kill heals nothing.
        assertEquals(11.9f, player.method_6032(), 1e-4);
        run("spawn minecraft:zombie", "attack minecraft:zombie");
        assertEquals(11.9f, player.method_6032(), 1e-4);
    }

    @Test
    void secondWindHealsLongAfterTheLastHitAtItsInterval() {
        run("equip chest minecraft:iron_chestplate", "enchant chest daltevio:second_wind 1", "hurt 10");
        player.method_7344().method_7580(17); // no natural regeneration
        // Right after the hit Second Wind has not healed its 2 yet.
        run("tick 5");
        assertEquals(10.48f, player.method_6032(), 1e-4);
        // Moving the last hit 12000 ticks into the past lets the next five ticks heal 2.
        PersistentData.of(player).method_10544("daltevio_last_hurt", player.method_37908().method_8510() - 12000);
        run("tick 5");
        assertEquals(12.48f, player.method_6032(), 1e-4);
        // Nothing is healed in the next 95 ticks and another 2 comes in the five after, so heals
        // come 2 at a time within a hundred ticks of each other.
        run("tick 95");
        assertEquals(12.48f, player.method_6032(), 1e-4);
        run("tick 5");
        assertEquals(14.48f, player.method_6032(), 1e-4);
    }

    @Test
    void vitalMendingTurnsOverflowingHealingIntoDurability() {
        run("equip mainhand minecraft:iron_sword", "enchant mainhand daltevio:vital_mending 1");
        player.method_6047().method_7974(100);
        // At full health the whole 2 overflows and mends 10 damage, 5 durability per point.
        run("heal 2");
        assertEquals(90, player.method_6047().method_7919());
        // After losing 1, a heal of 2 overflows by 1 and mends 5, from 90 to 85.
        run("hurt 1", "heal 2");
        assertEquals(85, player.method_6047().method_7919(), "only the overflow mends");
    }

    @Test
    void incurableWoundsBurnMaxHealthButNeverBelowOne() {
        run("equip mainhand minecraft:iron_sword", "enchant mainhand daltevio:incurable_wounds 1", "spawn minecraft:zombie");
        // the burn lands before the blow: 16.5 - 7
        assertTrue(run("attack minecraft:zombie").contains("health 20.0 -> 9.5/16.5"));
        // Level 3 and a blow of 19.5 bring max health down to its floor of 1.0 and kill the
        // zombie.
        run("enchant mainhand daltevio:incurable_wounds 3");
        assertTrue(run("attack minecraft:zombie 19.5").contains("health 9.5 -> 0.0/1.0 (dead)"));
    }

    @Test
    void heirloomRanksUpWithUseAndGainsDurability() {
        run("equip mainhand minecraft:iron_pickaxe", "enchant mainhand daltevio:heirloom 1");
        class_2487 memory = new class_2487();
        // From 98 uses the first break leaves max durability at 250; the second reaches 100 uses,
        // rank 1 and 350.
        memory.method_10569("uses", 98);
        Memory.set(player.method_6047(), memory);
        run("place 3 0 3 minecraft:stone", "break 3 0 3");
        assertEquals(250, player.method_6047().method_7936());
        run("place 3 0 3 minecraft:stone", "break 3 0 3");
        assertEquals(350, player.method_6047().method_7936());
        assertEquals(1, Memory.get(player.method_6047()).method_10550("rank"));
        // A hit taken while wearing the helmet counts as one use of it.
        run("equip head minecraft:iron_helmet", "enchant head daltevio:heirloom 1", "hurt 1");
        assertEquals(1, Memory.get(worn(class_1304.field_6169)).method_10550("uses"));
    }

    @Test
    void tetheredItemsComeBackAfterDeathWithHalfTheirProgress() {
        // Only the sword is tethered and carries a sharpening state of 5; the 5 stone are not.
        run("equip mainhand minecraft:iron_sword", "give minecraft:stone 5", "enchant mainhand daltevio:tether 1", "enchant mainhand daltevio:sharpening_blade 1");
        player.method_6047().method_57379(ModDataComponents.SHARPENING_STATE.get(), new SharpeningState(5, 1, 0, false, 0));
        String died = run("kill");
        // Only the stone is left on the ground, as the sword is held back.
        assertTrue(died.contains("items left on the ground: 1"), died);
        run("respawn", "tick");
        // Respawning makes a new player object, so the field is read again.
        player = TestGame.player();
        class_1799 sword = player.method_31548().method_5438(0);
        assertTrue(sword.method_31574(net.minecraft.class_1802.IRON_SWORD));
        // Half of 5 rounds down to 2, while the second field of 1 is kept.
        assertEquals(new SharpeningState(2, 1, 0, false, 0), sword.method_57824(ModDataComponents.SHARPENING_STATE.get()));
    }

    @Test
    void theTorchBeltLightsTheDarkAndAHitInterruptsTheHearthstone() {
        // At time 14000 the belt places a torch at the player's block, using one of the 3.
        run("give daltevio:torch_belt", "give minecraft:torch 3", "time 14000", "tick 10");
        assertEquals("Block{minecraft:torch}", player.method_37908().method_8320(player.method_24515()).toString());
        assertEquals(2, player.method_31548().method_5438(1).method_7947());
        run("give daltevio:hearthstone", "hold 2");
        String used = run("use");
        assertTrue(used.contains("using for 100 ticks"));
        // A hit during the 100-tick use interrupts it, and the player stops using the item.
        assertTrue(run("hurt 1").contains("Interrupted"));
        assertFalse(player.method_6115());
    }

    @Test
    void anAnvilInstallsACoreOnlyOnItsGearAndInTierOrder() {
        // Slot 0 holds a sword, 1 the base grudge core, 2 a pickaxe and 3 the tier 3 core, with 30
        // levels to spend.
        run("give minecraft:iron_sword", "give daltevio:grudge_core", "give minecraft:iron_pickaxe", "give daltevio:grudge_core_tier_3", "xp 30");
        // Installing the core with a rename costs 5 levels, leaving 25, and uses up the core.
        assertTrue(run("anvil 0 1 Oathkeeper").contains("cost 5"));
        run("take 2", "close");
        class_1799 sword = player.method_31548().method_5438(0);
        assertEquals(1, ModEnchantments.levelOf(sword, ModEnchantments.GRUDGE));
        assertEquals("Oathkeeper", sword.method_7964().getString());
        assertTrue(player.method_31548().method_5438(1).method_7960(), "one core used");
        assertEquals(25, player.field_7520);
        // The tier 3 core on a sword at Grudge 1 gives no result, shown as cost 0.
        assertTrue(run("anvil 0 3").contains("cost 0"), "tier 3 does not follow tier 1");
        run("close");
        assertTrue(run("anvil 2 1").contains("cost 0"), "a weapon core on a tool");
        run("close", "equip offhand minecraft:iron_sword");
        // Slot 40 is the offhand; a plain sword there repairs the Grudge sword for 2.
        assertTrue(run("anvil 0 40").contains("cost 2"), "a plain repair");
        run("close", "enchant offhand daltevio:grudge 1");
        // Once the offhand sword also carries Grudge 1, the anvil gives no result.
        assertTrue(run("anvil 0 40").contains("cost 0"), "two grudge swords are not merged");
    }
}

/*
 * Exercises the mod's content on a fresh player each test, mostly through TestGame.run console
 * commands whose text is matched: the guide book, Memory Chalk, Hearthstone and Torch Belt, core
 * and template tooltips, data components surviving a save, the Soul Forge, display blocks with
 * hoppers and the display command, the creative tab, the enchantment registry and config
 * reloading. Other steps set components or read inventory slots straight off the player field that
 * fresh() fills.
 */
package com.daltevio;

import static com.daltevio.TestGame.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7924;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod's items, blocks, menus, commands and config, from the console start. */
class ContentTest {
    class_3222 player;

    @BeforeEach
    void fresh() {
        player = TestGame.fresh();
    }

    /**
     * Returns the stack in the given inventory slot of the current player.
     */
    class_1799 slot(int index) {
        return player.method_31548().method_5438(index);
    }

    @Test
    void theGuideBookComesOnceOnFirstJoinAndOnRequest() {
        // Two joins still give only one book; the command adds a second, which stacks with it to
        // 2.
        run("join", "join");
        assertEquals("Souls of Steel: Field Guide", slot(0).method_57824(net.minecraft.class_9334.field_49606).comp_2419().comp_2369());
        assertEquals(1, slot(0).method_7947());
        run("/daltevio_guide");
        assertEquals(2, slot(0).method_7947());
    }

    @Test
    void memoryChalkMarksAPlaceAndCarriesItsHolderBack() {
        // Clicking the floor at y -1 marks the block above it, 3 0 3; of the two chalks, the
        // marked one moves to slot 1 and one unmarked stays in slot 0.
        run("give daltevio:memory_chalk 2", "hold 0");
        assertTrue(run("click 3 -1 3").contains("Place marked"));
        assertEquals(new ChalkMark(class_2960.method_60656("overworld"), new class_2338(3, 0, 3)), slot(1).method_57824(ModDataComponents.CHALK_MARK.get()));
        assertEquals(1, slot(0).method_7947());
        // a marked chalk is kept unless its holder sneaks
        run("hold 1");
        assertFalse(run("click 8 -1 8").contains("Place marked"));
        // The return takes 40 ticks of use: after 39 the player is still at x 50, after the 40th
        // at x 3.5, the centre of the marked block.
        run("move 50 0 50", "use", "tick 39");
        assertEquals(50, player.method_23317());
        run("tick");
        assertEquals(3.5, player.method_23317());
        assertTrue(slot(1).method_7960(), "the chalk is spent");
    }

    @Test
    void theHearthstoneReturnsToSpawnThenCoolsDown() {
        // After 100 ticks of use the player stands at x 0.5; the stone then refuses use until 6000
        // more ticks have passed.
        run("give daltevio:hearthstone", "hold 0", "move 40 0 40", "use", "tick 100");
        assertEquals(0.5, player.method_23317());
        assertTrue(run("use").contains("cooling down"));
        run("tick 6000");
        assertTrue(run("use").contains("using for 100 ticks"));
    }

    @Test
    void theTorchBeltCanBeSwitchedOff() {
        // At time 14000 a working belt places a torch, as PerkTest shows; switched off, all 3
        // torches stay in slot 1.
        run("give daltevio:torch_belt", "give minecraft:torch 3", "hold 0", "time 14000");
        assertTrue(run("use").contains("Torch Belt off"));
        run("tick 10");
        assertEquals(3, slot(1).method_7947());
    }

    @Test
    void coresAndTemplatesDescribeThemselvesAndOnlyTierThreeGlints() {
        // Slot 0 holds the base core and slot 1 the tier 3 core; only the tier 3 core has the
        // glint.
        run("give daltevio:grudge_core", "give daltevio:grudge_core_tier_3", "give daltevio:iron_upgrade_smithing_template");
        assertEquals("Grudge Core (Tier 3) | Combine with a weapon in an anvil for Grudge III\n", run("tooltip 1"));
        assertEquals("Smithing Template | Iron Upgrade | Armor | Iron Ingot\n", run("tooltip 2"));
        assertFalse(slot(0).method_7958());
        assertTrue(slot(1).method_7958());
    }

    @Test
    void itemDataComponentsAreSavedAndReadBackWithTheStack() {
        run("give minecraft:iron_sword");
        class_1799 sword = slot(0);
        sword.method_57379(ModDataComponents.CHALK_MARK.get(), new ChalkMark(class_2960.method_60656("the_nether"), new class_2338(1, 2, 3)));
        sword.method_57379(ModDataComponents.SHARPENING_STATE.get(), new SharpeningState(1, 2, 3, false, 0));
        sword.method_57379(ModDataComponents.TEMPERING_STATE.get(), new TemperingState(1, 2, 3, 0.5, false, 0));
        sword.method_57379(ModDataComponents.HONING_STATE.get(), new HoningState(4, 5, true, 2));
        class_2487 memory = new class_2487();
        memory.method_10569("kills", 7);
        Memory.set(sword, memory);
        // Encodes the stack with the lookup from player.method_56673() and decodes it back, then
        // checks the copy matches the original and still holds the kill count of 7.
        class_1799 back = class_1799.method_57360(player.method_56673(), sword.method_57358(player.method_56673())).orElseThrow();
        assertTrue(class_1799.method_7973(sword, back));
        assertEquals(7, Memory.get(back).method_10550("kills"));
    }

    @Test
    void theSoulForgeTransfersBlessingsForLevelsAndResetsRites() {
        // Slot 0 holds the blessed sword, slot 1 a plain sword and slot 2 a helmet; holding empty
        // slot 3 makes the click open the forge.
        run("place 2 0 2 daltevio:soul_forge", "equip mainhand minecraft:iron_sword", "enchant mainhand daltevio:sharpening_blade 1",
                "give minecraft:iron_sword", "give minecraft:iron_helmet");
        slot(0).method_57379(ModDataComponents.SHARPENING_STATE.get(), new SharpeningState(3, 1, 0, false, 0));
        run("hold 3", "click 2 0 2", "put 0 0", "put 1 2");
        assertFalse(player.field_7512.method_7611(2).method_7681(), "a sword cannot give to a helmet");
        run("close", "click 2 0 2", "put 0 0", "put 1 1");
        // With no levels the take yields nothing; with 12 levels the transfer costs 10 and leaves
        // 2.
        assertTrue(run("take 2").contains("took 0"), "ten levels are needed");
        run("xp 12", "take 2", "close");
        assertEquals(2, player.field_7520);
        assertEquals(1, ModEnchantments.levelOf(slot(0), ModEnchantments.SHARPENING_BLADE) + ModEnchantments.levelOf(slot(1), ModEnchantments.SHARPENING_BLADE));
        // Closing the menu may put the swords back in either slot, so the blessed one is found by
        // its enchantment level.
        class_1799 blessed = ModEnchantments.levelOf(slot(0), ModEnchantments.SHARPENING_BLADE) > 0 ? slot(0) : slot(1);
        assertEquals(new SharpeningState(3, 1, 0, false, 0), blessed.method_57824(ModDataComponents.SHARPENING_STATE.get()));
        // Alone in the forge the blessed sword is reset to SharpeningState.START, paid with
        // resetLevels() out of the 2 + 10 = 12 levels held.
        run("xp 10", "click 2 0 2", "put 0 " + (blessed == slot(0) ? 0 : 1), "take 2", "close");
        class_1799 reset = ModEnchantments.levelOf(slot(0), ModEnchantments.SHARPENING_BLADE) > 0 ? slot(0) : slot(1);
        assertEquals(SharpeningState.START, reset.method_57824(ModDataComponents.SHARPENING_STATE.get()));
        assertEquals(12 - SoulForge.resetLevels(), player.field_7520);
    }

    @Test
    void displaysTakeGearKeepItThroughSaveAndLoadAndServeHoppers() {
        run("place 2 0 2 daltevio:item_display", "give minecraft:stone 3", "hold 0");
        // The display holds one item: the first hopper insert takes 1 stone and the second none;
        // after a save and load it still counts 1.
        assertTrue(run("hopper 2 0 2 in").contains("inserted 1"));
        assertTrue(run("hopper 2 0 2 in").contains("inserted 0"), "full");
        assertTrue(run("reload 2 0 2").contains("count=1"));
        assertTrue(run("hopper 2 0 2 out").contains("extracted 1 minecraft:stone"));
        // The set display stands as several blocks; the one at 3 3 5 reports itself as the part
        // three up.
        assertTrue(run("place 5 0 5 daltevio:set_display", "look 3 3 5").contains("part_x=0, part_y=3"), "every part stands");
        run("give minecraft:iron_helmet", "hold 1", "click 5 0 5");
        assertTrue(slot(1).method_7960());
        // Sneak-clicking with empty slot 4 reports the next preset, 2 of 4.
        assertTrue(run("sneak true", "hold 4", "click 5 0 5").contains("Preset 2 of 4"));
        // After the two display commands the stored helmet is back in slot 1.
        run("sneak false", "/daltevio_display 5 0 5 1 0 -1", "/daltevio_display 5 0 5 0 0 -1");
        assertTrue(slot(1).method_31574(net.minecraft.class_1802.IRON_HELMET));
    }

    @Test
    void breakingAnyPartOfADisplayDropsItOnceWithItsGear() {
        // The display is placed by clicking the floor under 3 0 3 and then holds the helmet;
        // breaking its upper part at 3 1 3 drops both and clears the base as well.
        run("give daltevio:armor_display", "hold 0", "click 3 -1 3", "give minecraft:iron_helmet", "hold 0", "click 3 0 3");
        assertTrue(run("break 3 1 3").contains("items on the ground: [1 daltevio:armor_display, 1 minecraft:iron_helmet]"));
        assertTrue(run("look 3 0 3").contains("minecraft:air"));
    }

    @Test
    void displaysMendTheirGearOverTime() {
        run("place 2 0 2 daltevio:item_display_tier_3", "give minecraft:iron_sword", "hold 0");
        slot(0).method_7974(100);
        // In 40 ticks the tier 3 display mends 3 points of the sword, from 100 damage to 97.
        run("click 2 0 2", "tick 40", "hold 5", "click 2 0 2");
        assertEquals(97, slot(0).method_7919());
    }

    @Test
    void theDisplayCommandChecksItsBoundsAndTheReach() {
        run("place 2 0 2 daltevio:item_display", "give minecraft:stone", "hold 0", "click 2 0 2");
        // The second argument may be at most 1 and the third at least -1; a word where a number
        // belongs fails to parse.
        assertTrue(run("/daltevio_display 2 0 2 2 0 0").contains("Integer must not be more than 1, found 2"));
        assertTrue(run("/daltevio_display 2 0 2 0 0 -2").contains("Integer must not be less than -1, found -2"));
        assertTrue(run("/daltevio_display 2 0 2 0 x 0").contains("[error]"));
        // With the block's centre at x 2.5, a player at x 15 gets nothing back while one at x 14
        // gets the stone.
        run("move 15 0 2", "/daltevio_display 2 0 2 0 0 -1");
        assertTrue(slot(0).method_7960(), "past 12 blocks from the block's centre is out of reach");
        run("move 14 0 2", "/daltevio_display 2 0 2 0 0 -1");
        assertEquals(1, slot(0).method_7947());
    }

    @Test
    void theCreativeTabListsTheModsItemsAndEveryEnchantmentKeyIsLoaded() {
        var items = ModCreativeTabs.MAIN.get().method_47313();
        // The tab lists 66 + 5 + 4 + 1 + 24 = 100 stacks.
        assertEquals(66 + 5 + 4 + 1 + 24, items.size());
        var registry = player.method_56673().method_30530(class_7924.field_41265);
        for (var key : ModEnchantments.all()) assertTrue(registry.method_40264(key).isPresent(), key.toString());
    }

    @Test
    void aConfigChangeTakesEffectAfterARestart() throws Exception {
        // The edited file changes nothing until SPEC.load reads it; the finally block writes the
        // old text back and loads it again so later tests see the default of 10.
        Path file = TestGame.GAME_DIR.resolve("config/daltevio-server.toml");
        String before = Files.readString(file);
        try {
            Files.writeString(file, before.replace("soulForgeTransferLevels = 10", "soulForgeTransferLevels = 3"));
            assertEquals(10, SoulForge.transferLevels());
            SoulsConfig.SPEC.load(file);
            assertEquals(3, SoulForge.transferLevels());
        } finally {
            Files.writeString(file, before);
            SoulsConfig.SPEC.load(file);
        }
    }
}

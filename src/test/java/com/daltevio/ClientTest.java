/*
 * Drives the client side with TestGame.run console commands on the player that TestGame.fresh
 * hands each test, then matches the text the commands return: the list a display block renders,
 * the Soul Forge and Armor Display screens and their buttons, the echo key and item tooltips. Some
 * steps write item memory or data components straight onto the player's stacks, so a tooltip has
 * learned values to show without the play that would earn them.
 */
package com.daltevio;

import static com.daltevio.TestGame.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_1304;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The client parts as SoulsClient joins them, on the stand-in client of the console start. */
class ClientTest {
    class_3222 player;

    @BeforeEach
    void fresh() {
        player = TestGame.fresh();
    }

    @Test
    void theDisplayRendererDrawsTheStoredItems() {
        // Slot 0 is stored first and slot 1 second, and the render lists the two items in that
        // order.
        run("place 2 0 2 daltevio:armor_display", "give minecraft:iron_helmet", "give minecraft:iron_boots", "hold 0", "click 2 0 2", "hold 1", "click 2 0 2");
        assertTrue(run("render 2 0 2").contains("rendered [1 minecraft:iron_helmet, 1 minecraft:iron_boots]"));
    }

    @Test
    void theSoulForgeScreenOpensWithItsMenuAndShowsTheCost() {
        // The grudge sword is the forge's source and the plain sword its target; the player has
        // fewer levels than the 10-level cost until xp 10 is run.
        run("place 2 0 2 daltevio:soul_forge", "equip mainhand minecraft:iron_sword", "enchant mainhand daltevio:grudge 1", "give minecraft:iron_sword");
        assertTrue(run("click 2 0 2").contains("screen: Soul Forge"));
        String empty = run("screen");
        assertTrue(empty.contains("Put a blessed item in") && !empty.contains("(missing)"), empty);
        run("put 0 0", "put 1 1");
        String transfer = run("screen");
        assertTrue(transfer.contains("Transfer; text: Too expensive: 10 levels"), transfer);
        // The label changes from the too-expensive text to the plain cost only after the levels
        // are added and a tick has run.
        run("xp 10", "tick");
        assertTrue(run("screen").contains("Transfer; text: Cost: 10 levels"));
        run("close");
        assertTrue(run("screen").contains("no screen"));
    }

    @Test
    void displayScreenButtonsSendTheDisplayCommand() {
        // Slot 5 is empty, so the next click opens the screen instead of storing another item.
        run("place 2 0 2 daltevio:armor_display", "give minecraft:iron_helmet", "hold 0", "click 2 0 2", "hold 5");
        assertTrue(run("click 2 0 2").contains("screen: Armor Display"));
        Matcher at = Pattern.compile("item: 1 minecraft:iron_helmet at (\\d+),(\\d+)").matcher(run("screen"));
        assertTrue(at.find());
        // The button sends daltevio_display with the block position and 0 0 -1, and the helmet is
        // back in slot 0 afterwards.
        assertTrue(run("press " + at.group(1) + " " + at.group(2)).contains("sent [daltevio_display 2 0 2 0 0 -1]"));
        assertTrue(player.method_31548().method_5438(0).method_31574(net.minecraft.class_1802.IRON_HELMET));
        assertTrue(run("press 0 0").contains("nothing there"));
    }

    @Test
    void theEchoKeySendsTheEchoCommand() {
        run("equip chest minecraft:iron_chestplate", "enchant chest daltevio:echo_plating 1", "hurt 5 drown", "spawn minecraft:skeleton");
        // The 5 drowning damage taken is stored as echo, and the key releases all of it on the
        // single skeleton.
        String pressed = run("key key.daltevio.echo_release");
        assertTrue(pressed.contains("sent [daltevio_echo]") && pressed.contains("Released 5 echo damage on 1 enemies"), pressed);
        assertTrue(run("tick").contains("1 tick(s)"), "a key press is sent once");
    }

    @Test
    void perkTooltipsShowWhatEachPerkHasLearned() {
        run("equip mainhand minecraft:iron_sword", "enchant mainhand daltevio:grudge 1", "enchant mainhand daltevio:heirloom 1");
        assertTrue(run("tooltip 0").contains("Grudge: no foe yet | Heirloom: Unproven, 0 uses | Next rank at 100 uses"));
        // With a zombie foe at 30 kills the tooltip reads +3 damage, as PerkTest's single kill
        // adds 0.1; at rank 4 with 10000 uses it reads Legendary and drops the next-rank line.
        class_2487 memory = new class_2487();
        memory.method_10582("type", "minecraft:zombie");
        memory.method_10569("kills", 30);
        memory.method_10569("uses", 10000);
        memory.method_10569("rank", 4);
        Memory.set(player.method_6047(), memory);
        String learned = run("tooltip 0");
        assertTrue(learned.contains("Grudge: entity.minecraft.zombie, 30 kills, +3 damage | Heirloom: Legendary, 10000 uses"), learned);
        assertFalse(learned.contains("Next rank"));
        run("equip head minecraft:iron_helmet", "enchant head daltevio:weathered 1");
        // Points of 400 drowning and 9 generic, with 2000 points making 100% as in PerkTest, read
        // 20% and 0.45%, so only drowning is shown; tooltip 39 reads the helmet.
        Memory.set(player.method_6118(class_1304.field_6169), PerkTest.points(400, 9));
        String weathered = run("tooltip 39");
        assertTrue(weathered.contains("Weathered: up to 25% resistance to what it has learned |  drown: 20%"), weathered);
        assertFalse(weathered.contains("generic: "), "under half a percent is not shown");
    }

    @Test
    void sharpeningTooltipsPlaceTheMaxedBadgeAndDescribeTheBlessings() {
        run("equip mainhand minecraft:iron_sword", "enchant mainhand daltevio:sharpening_blade 1", "enchant mainhand daltevio:soul_leech 2");
        // A state whose fourth field is true puts the Maxed badge on the line right after the item
        // name.
        player.method_6047().method_57379(ModDataComponents.SHARPENING_STATE.get(), new SharpeningState(0, 0, 0, true, 0));
        String sword = run("tooltip 0");
        assertTrue(sword.contains("item.minecraft.iron_sword | Maxed |  | item.modifiers.mainhand"), sword);
        assertTrue(sword.endsWith("Soul Leech: heals 20% of damage dealt, up to 100 per 60 seconds, then 2.5 minutes of rest\n"), sword);
        run("hold 1", "equip mainhand minecraft:bow", "enchant mainhand daltevio:sharpening_blade 1");
        // On the bow the first field 4 reads as +2.0 projectile damage and the third field 5 as
        // +5% speed; with no badge the second line stays empty.
        player.method_6047().method_57379(ModDataComponents.SHARPENING_STATE.get(), new SharpeningState(4, 0, 5, false, 0));
        assertEquals("item.minecraft.bow |  | +2.0 projectile damage | +5% projectile speed\n", run("tooltip 1"));
    }
}

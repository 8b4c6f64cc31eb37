/*
 * Checks the mod's startup inside the one shared console game that TestGame starts: the config
 * file with its defaults and range checks, registry lookups by id, the event bus's priority and
 * cancel rules, and living-hurt and block-break events fired from inside the game. Handlers
 * registered here stay on the bus after their test, so each one is gated by a static flag that
 * only its own test sets and then clears.
 */
package com.daltevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltevio.shim.EventBus;
import com.daltevio.shim.EventPriority;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.BlockEvent;
import com.daltevio.shim.event.LivingHurtEvent;
import com.daltevio.shim.event.RegisterCommandsEvent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** The mod's start: config file, registers and event bus, as DalteVio.onInitialize joins them. */
class StartupTest {
    /**
     * Reading TestGame.GAME_DIR runs TestGame's static initializer, so the game has started in
     * that temporary directory before any test reads files there.
     */
    static Path gameDir = TestGame.GAME_DIR;

    @Test
    void configIsWrittenWithDefaultsAndReadBackAfterAnEdit() throws Exception {
        Path file = gameDir.resolve("config/daltevio-server.toml");
        String text = Files.readString(file);
        assertTrue(text.contains("soulForgeResetLevels = 5"));
        assertTrue(text.contains("# [Soul Forge] Experience levels it costs to reset"));
        // One value is edited to a legal 7 and the other to 99, so a single load tests both the
        // accepted and the rejected path.
        Files.writeString(file, text.replace("soulForgeResetLevels = 5", "soulForgeResetLevels = 7")
                .replace("torchBeltLightLevel = 7", "torchBeltLightLevel = 99"));
        SoulsConfig.SPEC.load(file);
        assertEquals(7, SoulsConfig.FORGE_RESET_LEVELS.get());
        // out of its 0..14 range: the default comes back, and the file is corrected
        assertEquals(7, SoulsConfig.BELT_LIGHT_LEVEL.get());
        assertTrue(Files.readString(file).contains("torchBeltLightLevel = 7"));
    }

    @Test
    void registerAllMakesEntriesFindableById() {
        // assertSame demands the very object the deferred entry holds, not an equal copy, under
        // that namespace and path.
        assertSame(ModItems.HEARTHSTONE.get(), class_7923.ITEM.method_10223(class_2960.method_60655("daltevio", "hearthstone")));
        assertSame(ModBlocks.SOUL_FORGE.get(), class_7923.field_41175.method_10223(class_2960.method_60655("daltevio", "soul_forge")));
        // The block's method_8389 must return the same object as SOUL_FORGE_ITEM, so the block and
        // its item registrations are linked.
        assertSame(ModBlocks.SOUL_FORGE_ITEM.get(), ModBlocks.SOUL_FORGE.get().method_8389());
    }

    /**
     * Handlers is registered only in the event bus test, so this list records just that one post's
     * calls, in delivery order.
     */
    static final List<String> calls = new ArrayList<>();

    public static final class Handlers {
        @SubscribeEvent(priority = EventPriority.LOW)
        public static void low(RegisterCommandsEvent e) {
            calls.add("low");
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void first(RegisterCommandsEvent e) {
            calls.add("first");
            // Canceling at HIGHEST means later handlers run only if they set receiveCanceled.
            e.setCanceled(true);
        }

        @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
        public static void last(RegisterCommandsEvent e) {
            calls.add("last");
        }
    }

    @Test
    void eventBusDeliversByPriorityAndSkipsCanceledUnlessAsked() {
        EventBus.register(Handlers.class);
        RegisterCommandsEvent event = EventBus.post(new RegisterCommandsEvent(new com.mojang.brigadier.CommandDispatcher<>()));
        // Trace: HIGHEST adds "first" and cancels, LOW is skipped as canceled, and LOWEST runs
        // anyway, giving [first, last].
        assertEquals(List.of("first", "last"), calls);
        assertTrue(event.isCanceled());
        assertFalse(calls.contains("low"));
    }

    /**
     * Halve stays registered after its test, so this flag keeps it from changing damage in other
     * tests.
     */
    static boolean halve;

    public static final class Halve {
        @SubscribeEvent
        public static void hurt(LivingHurtEvent e) {
            if (halve) e.setAmount(e.getAmount() / 2);
        }
    }

    @Test
    void afterTheLoaderAppliedTheMixinsDamageReachesLivingHurtHandlers() {
        EventBus.register(Halve.class);
        halve = true;
        try {
            // Trace: 8 damage is halved to 4, so health goes from 20.0 to 16.0.
            assertTrue(TestGame.run("hurt 8").contains("health 20.0 -> 16.0"));
        } finally {
            halve = false;
            // The player is shared by every test, so health is restored here.
            TestGame.run("heal 20");
        }
    }

    static boolean keepBlocks;

    public static final class Keep {
        @SubscribeEvent
        public static void breaking(BlockEvent.BreakEvent e) {
            if (keepBlocks) e.setCanceled(true);
        }
    }

    @Test
    void aCanceledBreakEventKeepsTheBlock() {
        EventBus.register(Keep.class);
        keepBlocks = true;
        try {
            // The placed stone stays, because the flag makes Keep cancel the break.
            assertTrue(TestGame.run("place 5 0 5 minecraft:stone", "break 5 0 5").contains("kept Block{minecraft:stone}"));
        } finally {
            keepBlocks = false;
        }
        // The kept stone is still at 5 0 5, and with the flag off the same break succeeds, showing
        // that the cancel alone kept it.
        assertTrue(TestGame.run("break 5 0 5").contains("broke Block{minecraft:stone}"));
    }
}

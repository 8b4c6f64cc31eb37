package com.daltevio;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.standin.Console;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

/** The console start, once per test run: the loader starts the mod, a server with one player runs. */
final class TestGame {
    static final Path GAME_DIR;
    static final Console CONSOLE;
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    static {
        try {
            GAME_DIR = Files.createTempDirectory("daltevio");
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("fabric.gameDir", GAME_DIR.toString());
        CONSOLE = new Console(new PrintStream(OUT, true, StandardCharsets.UTF_8));
    }

    private TestGame() {
    }

    static class_3222 player() {
        return CONSOLE.player;
    }

    /** A new player (the old one dies and respawns) alone in the level. */
    static class_3222 fresh() {
        run("kill", "respawn");
        CONSOLE.player.method_37908().getEntities().removeIf(e -> e != CONSOLE.player);
        class_2487 data = PersistentData.of(CONSOLE.player);
        for (String key : new java.util.ArrayList<>(data.method_10541())) data.method_10551(key);
        OUT.reset();
        return CONSOLE.player;
    }

    /** Runs console lines and returns what they printed. */
    static String run(String... lines) {
        OUT.reset();
        for (String line : lines) CONSOLE.execute(line);
        return OUT.toString(StandardCharsets.UTF_8);
    }
}

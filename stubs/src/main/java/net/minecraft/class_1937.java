/* Stand-in for Minecraft's Level (class_1937): blocks by position (stone below y 0, air above unless set), block
 * entities, entities, game and day time, and a record of the sounds played. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1936 {
    /** OVERWORLD */
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
    public static final class_5321<class_1937> NETHER = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_nether"));

    /** isClientSide */
    public final boolean field_9236;
    private final class_5321<class_1937> dimension;
    private final class_5455 registryAccess;
    private final class_8109 damageSources;
    private final class_1928 gameRules = new class_1928();
    private final class_2784 worldBorder = new class_2784();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private long gameTime;
    private long dayTime;
    /** Every sound played: its id and where. */
    public final List<String> sounds = new ArrayList<>();

    protected class_1937(class_5321<class_1937> dimension, class_5455 registryAccess, boolean clientSide) {
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.field_9236 = clientSide;
        this.damageSources = new class_8109(registryAccess);
    }

    /** isClientSide */
    public boolean method_8608() {
        return field_9236;
    }

    /** dimension */
    public class_5321<class_1937> method_27983() {
        return dimension;
    }

    /** registryAccess */
    public class_5455 method_30349() {
        return registryAccess;
    }

    /** damageSources */
    public class_8109 method_48963() {
        return damageSources;
    }

    /** getGameRules */
    public class_1928 method_8450() {
        return gameRules;
    }

    /** getWorldBorder */
    public class_2784 method_8621() {
        return worldBorder;
    }

    /** getGameTime */
    public long method_8510() {
        return gameTime;
    }

    /** getDayTime */
    public long method_8532() {
        return dayTime;
    }

    /** setDayTime */
    public void method_29199(long time) {
        dayTime = time;
    }

    @Override
    public int method_31607() {
        // Fixed for every dimension here, the Nether too; the game takes the build limits from the
        // dimension type, which gives the Nether 0 to 256.
        return -64;
    }

    @Override
    public int method_31600() {
        return 320;
    }

    /** isLoaded */
    public boolean method_8477(class_2338 pos) {
        // Only the height is checked here; the game also needs the chunk at the position to be
        // loaded.
        return pos.method_10264() >= method_31607() && pos.method_10264() < method_31600();
    }

    @Override
    public boolean method_22340(class_2338 pos) {
        return method_8477(pos);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) return state;
        return (pos.method_10264() < 0 ? class_2246.STONE : class_2246.field_10124).method_9564();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Puts a block entity loaded from disk in place of the one there. */
    public void putBlockEntity(class_2338 pos, class_2586 be) {
        blockEntities.put(pos, be);
    }

    public void removeBlockEntity(class_2338 pos) {
        blockEntities.remove(pos);
    }

    /** setBlock: the old block is told it is removed; a block with a block entity gets one; unless flag 16 is
     * given, each neighbour's shape is updated, and one that turns to air is destroyed (with drops unless flag 32) */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (!method_8477(pos)) return false;
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        blocks.put(pos, state);
        old.method_26204().method_9536(old, this, pos, state, false);
        if (state.method_26204() instanceof class_2343 entityBlock) {
            class_2586 be = blockEntities.get(pos);
            if (be == null) {
                be = entityBlock.method_10123(pos, state);
                if (be != null) {
                    be.method_31662(this);
                    blockEntities.put(pos, be);
                }
            } else {
                be.setBlockState(state);
            }
        }
        // Only flags 16 and 32 are read; flags 1 and 2, which in the game notify neighbours and
        // send the change to clients, have no effect here.
        if ((flags & 16) == 0) for (class_2350 dir : class_2350.values()) {
            class_2338 near = pos.method_10093(dir);
            class_2680 there = method_8320(near);
            class_2680 shaped = there.method_26204().method_9559(there, dir.method_10153(), state, this, near, pos);
            if (shaped == there) continue;
            if (shaped.method_26215()) method_8651(near, (flags & 32) == 0, null);
            else method_8652(near, shaped, flags & ~32);
        }
        return true;
    }

    /** destroyBlock: air in its place, and its drops when asked */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        if (drop && !field_9236) {
            for (class_1799 stack : class_2248.method_9609(state, this instanceof class_3218 server ? server : null, pos, method_8321(pos), breaker, class_1799.field_8037)) {
                class_1264.method_5449(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
            }
        }
        // Always air here; the game's destroyBlock leaves the block's fluid in its place and plays
        // the break effect, which is not recorded in sounds.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /** sendBlockUpdated */
    public void method_8413(class_2338 pos, class_2680 old, class_2680 now, int flags) {
    }

    /** getMaxLocalRawBrightness: daylight where nothing is above, or the light of a block close by */
    @Override
    public int method_22339(class_2338 pos) {
        int light = 0;
        long timeOfDay = dayTime % 24000L;
        boolean day = timeOfDay < 13000 || timeOfDay >= 23000;
        if (day && pos.method_10264() >= 0) {
            boolean open = true;
            for (var e : blocks.entrySet()) {
                class_2338 p = e.getKey();
                if (p.method_10263() == pos.method_10263() && p.method_10260() == pos.method_10260() && p.method_10264() > pos.method_10264() && !e.getValue().method_26215()) open = false;
            }
            if (open) light = 15;
        }
        // Block light falls by one per block of Manhattan distance and passes through any block;
        // the game's light engine spreads light around opaque blocks.
        for (var e : blocks.entrySet()) {
            class_2338 p = e.getKey();
            int distance = Math.abs(p.method_10263() - pos.method_10263()) + Math.abs(p.method_10264() - pos.method_10264()) + Math.abs(p.method_10260() - pos.method_10260());
            light = Math.max(light, e.getValue().method_26213() - distance);
        }
        return light;
    }

    /** getHeightmapPos: the first free position above the top block */
    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
        // The heightmap type is ignored and any non-air block counts; the game's heightmap types
        // skip some blocks, such as leaves or non-colliding ones.
        for (int y = method_31600() - 1; y >= method_31607(); y--) {
            class_2338 p = new class_2338(pos.method_10263(), y, pos.method_10260());
            if (!method_8320(p).method_26215()) return p.method_10084();
        }
        return new class_2338(pos.method_10263(), method_31607(), pos.method_10260());
    }

    /** playSound at a block */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 source, float volume, float pitch) {
        sounds.add(sound.id() + " at " + pos);
    }

    /** playSound at a point */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 source, float volume, float pitch) {
        sounds.add(sound.id() + String.format(" at %.1f %.1f %.1f", x, y, z));
    }

    /** addFreshEntity */
    public boolean method_8649(class_1297 entity) {
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    /** One tick: time, block entity tickers, then every entity. */
    public void tick() {
        gameTime++;
        if (gameRules.method_8355(class_1928.DAYLIGHT)) dayTime++;
        for (class_2586 be : new ArrayList<>(blockEntities.values())) tickBlockEntity(be);
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_31481()) entities.remove(entity);
            else if (!(entity instanceof class_1309 living && living.method_29504())) entity.method_5773();
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(T be) {
        class_2680 state = be.method_11010();
        if (!(state.method_26204() instanceof class_2343 block)) return;
        class_5558<T> ticker = block.method_31645(this, state, (class_2591<T>) be.method_11017());
        if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
    }
}

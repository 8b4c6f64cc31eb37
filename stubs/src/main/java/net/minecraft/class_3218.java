/* Stand-in for Minecraft's ServerLevel (class_3218): a level on the server, with its players, spawn point,
 * placed structures and the particles sent. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private class_2338 spawn = new class_2338(0, 0, 0);
    /** Structures placed in the level: where, and the structure tags they belong to. */
    public final List<Placed> structures = new ArrayList<>();
    /** Particles sent: type and count. */
    public final List<String> particles = new ArrayList<>();

    public record Placed(class_2338 pos, List<class_6862<class_3195>> tags) {
    }

    public class_3218(MinecraftServer server, class_5321<class_1937> dimension, class_5455 registryAccess) {
        super(dimension, registryAccess, false);
        this.server = server;
    }

    /** getServer */
    public MinecraftServer method_8503() {
        return server;
    }

    /** getSharedSpawnPos */
    public class_2338 method_43126() {
        return spawn;
    }

    /** setDefaultSpawnPos */
    public void method_8554(class_2338 pos, float angle) {
        spawn = pos;
    }

    /** addFreshEntity: a new entity is announced to ENTITY_LOAD */
    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    public void addPlayer(class_3222 player) {
        super.method_8649(player);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(player, this);
    }

    /** players */
    public List<class_3222> method_18456() {
        return entities.stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList();
    }

    /** getEntitiesOfClass */
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 area) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) if (type.isInstance(e) && e.method_5829().method_994(area)) found.add(type.cast(e));
        return found;
    }

    /** sendParticles */
    public <T extends class_2394> int method_14199(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type.id() + " x" + count);
        return count;
    }

    /** findNearestMapStructure: the nearest placed structure of the tag within the radius (in chunks) */
    public class_2338 method_8487(class_6862<class_3195> tag, class_2338 from, int radius, boolean skipKnown) {
        class_2338 best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Placed placed : structures) {
            if (!placed.tags().contains(tag)) continue;
            double dx = placed.pos().method_10263() - from.method_10263(), dz = placed.pos().method_10260() - from.method_10260();
            double d = Math.hypot(dx, dz);
            if (d <= radius * 16.0 && d < bestDistance) {
                best = placed.pos();
                bestDistance = d;
            }
        }
        return best;
    }
}

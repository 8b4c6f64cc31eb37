/* Stand-in for Minecraft's ServerPlayer (class_3222): a player on the server, with its connection, respawn point
 * and teleports between levels. */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    /** server */
    public final MinecraftServer field_13995;
    /** connection */
    public class_3244 field_13987;
    private class_2338 respawnPosition;
    private class_5321<class_1937> respawnDimension = class_1937.field_25179;

    public class_3222(MinecraftServer server, class_3218 level) {
        super(level);
        this.field_13995 = server;
        this.field_13987 = new class_3244(this);
    }

    /** serverLevel */
    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** getRespawnPosition */
    public class_2338 method_26280() {
        return respawnPosition;
    }

    /** getRespawnDimension */
    public class_5321<class_1937> method_26281() {
        return respawnDimension;
    }

    /** setRespawnPosition */
    public void method_26284(class_5321<class_1937> dimension, class_2338 pos) {
        respawnDimension = dimension;
        respawnPosition = pos;
    }

    /** teleportTo(level, x, y, z, yRot, xRot) */
    public void method_14251(class_3218 level, double x, double y, double z, float yRot, float xRot) {
        if (level != method_37908()) {
            method_51469().removeEntity(this);
            setLevel(level);
            level.addPlayer(this);
        }
        method_5814(x, y, z);
    }

    /** resetFallDistance */
    public void method_38785() {
        fallDistance = 0;
    }
}

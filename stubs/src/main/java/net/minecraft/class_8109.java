/* Stand-in for Minecraft's DamageSources (class_8109): sources of the level's damage types. */
package net.minecraft;

public final class class_8109 {
    private final class_2378<class_8110> types;

    public class_8109(class_5455 registries) {
        this.types = registries.method_30530(class_7924.field_42534);
    }

    public class_1282 source(class_5321<class_8110> key, class_1297 direct, class_1297 causing) {
        return new class_1282(types.method_40290(key), direct, causing);
    }

    /** generic */
    public class_1282 method_48830() {
        // Builds a new source on each call; Minecraft builds the generic, drown and out-of-world
        // sources once and reuses them.
        return source(class_8111.GENERIC, null, null);
    }

    /** playerAttack */
    public class_1282 method_48802(class_1657 player) {
        return source(class_8111.PLAYER_ATTACK, player, player);
    }

    /** mobAttack */
    public class_1282 method_48812(class_1309 mob) {
        return source(class_8111.MOB_ATTACK, mob, mob);
    }

    /** arrow */
    public class_1282 method_48811(class_1665 arrow, class_1297 owner) {
        return source(class_8111.ARROW, arrow, owner);
    }

    public class_1282 drown() {
        return source(class_8111.field_42342, null, null);
    }

    public class_1282 fellOutOfWorld() {
        return source(class_8111.FELL_OUT_OF_WORLD, null, null);
    }
}

/* Stand-in for Minecraft's DamageTypes (class_8111): the vanilla damage type keys, and their bootstrap. */
package net.minecraft;

import java.util.List;

public final class class_8111 {
    private class_8111() {
    }

    private static class_5321<class_8110> key(String name) {
        return class_5321.method_29179(class_7924.field_42534, class_2960.method_60656(name));
    }

    public static final class_5321<class_8110> GENERIC = key("generic");
    public static final class_5321<class_8110> field_42342 = key("drown");
    public static final class_5321<class_8110> field_42349 = key("magic");
    public static final class_5321<class_8110> PLAYER_ATTACK = key("player_attack");
    public static final class_5321<class_8110> MOB_ATTACK = key("mob_attack");
    public static final class_5321<class_8110> ARROW = key("arrow");
    public static final class_5321<class_8110> FALL = key("fall");
    public static final class_5321<class_8110> FELL_OUT_OF_WORLD = key("out_of_world");
    public static final class_5321<class_8110> FALLING_ANVIL = key("falling_anvil");

    /** Fills a damage type registry with these types and the vanilla tags the mod reads. */
    public static void bootstrap(class_2378<class_8110> registry) {
        for (class_5321<class_8110> key : List.of(GENERIC, field_42342, field_42349, PLAYER_ATTACK, MOB_ATTACK, ARROW, FALL, FELL_OUT_OF_WORLD, FALLING_ANVIL)) {
            // The message id is the key's path and exhaustion is 0.1 for every type; Minecraft's
            // differ, e.g. out_of_world uses outOfWorld and 0.0.
            class_2378.method_10230(registry, key.method_29177(), new class_8110(key.method_29177().method_12832(), 0.1f));
        }
        // Each tag gets only these types; Minecraft's tags hold more.
        registry.bindTag(class_8103.field_42241, List.of(registry.method_10223(field_42342.method_29177()), registry.method_10223(field_42349.method_29177()),
                registry.method_10223(FALL.method_29177()), registry.method_10223(FELL_OUT_OF_WORLD.method_29177())));
        registry.bindTag(class_8103.field_42242, List.of(registry.method_10223(FELL_OUT_OF_WORLD.method_29177())));
        registry.bindTag(class_8103.field_42246, List.of(registry.method_10223(FALLING_ANVIL.method_29177())));
    }
}

/* Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod and the console use. */
package net.minecraft;

public final class class_2246 {
    private class_2246() {
    }

    private static <B extends class_2248> B register(String name, B block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(name), block);
    }

    /** A torch: gives light and needs a block under it. */
    private static class_2248 torch(String name, int light) {
        return register(name, new class_2248(class_4970.class_2251.method_9637().method_9631(s -> light)) {
            @Override
            public boolean canSurvive(class_2680 state, class_4538 level, class_2338 pos) {
                // Any non-air block below holds a torch here; the game needs a block that can
                // support the centre of its top face.
                return !level.method_8320(pos.method_10074()).method_26215();
            }
        });
    }

    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_26250()));
    public static final class_2248 STONE = register("stone", new class_2248(class_4970.class_2251.method_9637().method_9629(1.5f, 6f)));
    public static final class_2248 DIRT = register("dirt", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5f)));
    public static final class_2248 IRON_ORE = register("iron_ore", new class_2248(class_4970.class_2251.method_9637().method_9629(3f, 3f)));
    public static final class_2248 POPPY = register("poppy", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 RED_BED = register("red_bed", new class_2244(class_4970.class_2251.method_9637().method_9632(0.2f)));
    public static final class_2248 field_10336 = torch("torch", 14);
    public static final class_2248 field_22092 = torch("soul_torch", 10);

    static {
        class_7923.field_41175.bindTag(class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("c", "ores")), java.util.List.of(IRON_ORE));
    }
}

/* Stand-in for Minecraft's EntityType (class_1299): makes entities of one kind, with their size. */
package net.minecraft;

import java.util.function.Function;

public final class class_1299<T extends class_1297> {
    private final Function<class_1937, T> factory;
    public final float width;
    public final float height;

    private class_1299(Function<class_1937, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> register(String name, Function<class_1937, T> factory, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(name), new class_1299<>(factory, width, height));
    }

    /** getDescription */
    public class_2561 method_5897() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return class_2561.method_43471("entity." + id.method_12836() + "." + id.method_12832());
    }

    /** create */
    public T method_5883(class_1937 level) {
        return factory.apply(level);
    }

    /**
     * No factory is given, so create throws a NullPointerException, whereas Minecraft's player
     * type returns null from create.
     */
    public static final class_1299<class_3222> field_6097 = register("player", null, 0.6f, 1.8f);
    public static final class_1299<class_1308> field_6137 = register("skeleton", l -> new class_1308.Hostile(class_1299.field_6137, l, 20), 0.6f, 1.99f);
    public static final class_1299<class_1639> WITHER_SKELETON = register("wither_skeleton", class_1639::new, 0.7f, 2.4f);
    public static final class_1299<class_1428> field_6132 = register("chicken", class_1428::new, 0.4f, 0.7f);
    public static final class_1299<class_1308> ZOMBIE = register("zombie", l -> new class_1308.Hostile(class_1299.ZOMBIE, l, 20), 0.6f, 1.95f);
    public static final class_1299<class_1308> COW = register("cow", l -> new class_1308(class_1299.COW, l, 10, false), 0.9f, 1.4f);
    public static final class_1299<class_1321> WOLF = register("wolf", class_1321::new, 0.6f, 0.85f);
    public static final class_1299<class_1531> field_6131 = register("armor_stand", class_1531::new, 0.5f, 1.975f);
    /**
     * No factory is given, so create throws a NullPointerException, whereas Minecraft's item type
     * builds an ItemEntity.
     */
    public static final class_1299<class_1542> field_6052 = register("item", null, 0.25f, 0.25f);
    public static final class_1299<class_1665> field_6122 = register("arrow", class_1665::new, 0.5f, 0.5f);
}

/* Stand-in for Minecraft's BuiltInRegistries (class_7923): the static registries, all listed in the root
 * registry so a registry can be found by its key. */
package net.minecraft;

public final class class_7923 {
    private class_7923() {
    }

    public static final class_2378<class_2378<?>> field_41167 = new class_2378<>(class_5321.method_29180(class_2960.method_60656("root")));

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> class_2378<T> create(class_5321<class_2378<T>> key) {
        class_2378<T> registry = new class_2378<>(key);
        class_2378.method_10230((class_2378) field_41167, key.method_29177(), registry);
        return registry;
    }

    /**
     * Plain registries; Minecraft's block and item registries are defaulted, giving air for an
     * unknown id.
     */
    public static final class_2378<class_2248> field_41175 = create(class_7924.field_41254);
    public static final class_2378<class_1792> ITEM = create(class_7924.field_41197);
    public static final class_2378<class_1299<?>> field_41177 = create(class_7924.ENTITY_TYPE);
    public static final class_2378<class_2591<?>> BLOCK_ENTITY_TYPE = create(class_7924.field_41255);
    public static final class_2378<class_3917<?>> MENU = create(class_7924.field_41207);
    public static final class_2378<class_1761> CREATIVE_MODE_TAB = create(class_7924.field_44688);
    public static final class_2378<class_9331<?>> DATA_COMPONENT_TYPE = create(class_7924.field_49659);
    public static final class_2378<class_1320> ATTRIBUTE = create(class_7924.ATTRIBUTE);
}

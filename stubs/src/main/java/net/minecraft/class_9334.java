/* Stand-in for Minecraft's DataComponents (class_9334): the vanilla component types the mod reads. */
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9334 {
    private class_9334() {
    }

    private static <T> class_9331<T> register(String name, Codec<T> codec) {
        return class_2378.method_10230(class_7923.DATA_COMPONENT_TYPE, class_2960.method_60656(name),
                class_9331.<T>method_57873().method_57881(codec).method_57880());
    }

    public static final class_9331<Integer> field_50072 = register("max_damage", Codec.INT);
    public static final class_9331<Integer> DAMAGE = register("damage", Codec.INT);
    public static final class_9331<class_2561> field_49631 = register("custom_name", Codec.STRING.xmap(class_2561::method_43470, class_2561::getString));
    public static final class_9331<class_9304> field_49633 = register("enchantments", null);
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers", null);
    public static final class_9331<class_9424> field_50077 = register("tool", null);
    public static final class_9331<class_9302> field_49606 = register("written_book_content", null);
}

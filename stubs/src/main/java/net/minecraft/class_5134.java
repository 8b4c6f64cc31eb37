/* Stand-in for Minecraft's Attributes (class_5134). */
package net.minecraft;

public final class class_5134 {
    private class_5134() {
    }

    private static class_6880<class_1320> register(String name, double def, double min, double max) {
        // Registers the attribute without any syncable call; Minecraft marks several of these,
        // such as max health, syncable to clients.
        class_1320 attribute = class_2378.method_10230(class_7923.ATTRIBUTE, class_2960.method_60656(name),
                new class_1320("attribute.name." + name, def, min, max));
        return class_7923.ATTRIBUTE.method_47983(attribute);
    }

    public static final class_6880<class_1320> field_23716 = register("generic.max_health", 20.0, 1.0, 1024.0);
    public static final class_6880<class_1320> field_23718 = register("generic.knockback_resistance", 0.0, 0.0, 1.0);
    public static final class_6880<class_1320> field_23721 = register("generic.attack_damage", 2.0, 0.0, 2048.0);
    public static final class_6880<class_1320> field_23723 = register("generic.attack_speed", 4.0, 0.0, 1024.0);
    public static final class_6880<class_1320> field_23724 = register("generic.armor", 0.0, 0.0, 30.0);
    public static final class_6880<class_1320> field_23725 = register("generic.armor_toughness", 0.0, 0.0, 20.0);
    public static final class_6880<class_1320> field_47759 = register("player.entity_interaction_range", 3.0, 0.0, 64.0);
    public static final class_6880<class_1320> field_51581 = register("player.mining_efficiency", 0.0, 0.0, 1024.0);
}

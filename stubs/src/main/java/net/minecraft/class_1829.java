/* Stand-in for Minecraft's SwordItem (class_1829): a weapon with attack damage and speed. */
package net.minecraft;

import java.util.List;

public class class_1829 extends class_1792 {
    public class_1829(double damage, double speed, int durability, class_1792.class_1793 properties) {
        // Only durability and attribute modifiers are set here; the game's SwordItem also gives
        // the stack a tool component.
        super(properties.method_7895(durability).method_57349(class_9334.field_49636, weapon(damage, speed)));
    }

    static class_9285 weapon(double damage, double speed) {
        class_2960 base = class_2960.method_60656("base_attack_damage");
        class_2960 baseSpeed = class_2960.method_60656("base_attack_speed");
        return new class_9285(List.of(
                new class_9285.class_9287(class_5134.field_23721, new class_1322(base, damage, class_1322.class_1323.field_6328), class_9274.field_49217),
                new class_9285.class_9287(class_5134.field_23723, new class_1322(baseSpeed, speed, class_1322.class_1323.field_6328), class_9274.field_49217)), true);
    }
}

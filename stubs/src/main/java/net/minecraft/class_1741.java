/* Stand-in for Minecraft's ArmorMaterial (class_1741). */
package net.minecraft;

import java.util.Map;

/**
 * Unlike the game's record, this one has no enchantability, equip sound, repair ingredient or
 * layers.
 */
public record class_1741(Map<class_1738.class_8051, Integer> defense, float toughness, float knockbackResistance, int durabilityFactor) {
    public static class_6880<class_1741> holder(String name, class_1741 material) {
        return new class_6880.class_6883<>(class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("armor_material")), class_2960.method_60656(name)), material);
    }
}

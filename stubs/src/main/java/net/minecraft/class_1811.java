/* Stand-in for Minecraft's ProjectileWeaponItem (class_1811): a bow-like weapon; it shoots arrows that carry it
 * as their weapon. */
package net.minecraft;

public class class_1811 extends class_1792 {
    public class_1811(int durability, class_1792.class_1793 properties) {
        super(properties.method_7895(durability));
    }

    /** Shoots an arrow from the shooter's hand at the given speed. */
    public class_1665 shoot(class_3218 level, class_1309 shooter, class_1799 weapon, float speed) {
        class_1665 arrow = new class_1665(level, shooter, weapon);
        double yaw = Math.toRadians(shooter.method_36454());
        arrow.method_18799(new class_243(-Math.sin(yaw) * speed, 0, Math.cos(yaw) * speed));
        level.method_8649(arrow);
        return arrow;
    }
}

/* Stand-in for Minecraft's AbstractArrow (class_1665): a projectile with its owner and the weapon that shot it. */
package net.minecraft;

public class class_1665 extends class_1297 {
    private class_1297 owner;
    private class_1799 weapon;
    public double baseDamage = 2.0;

    public class_1665(class_1937 level) {
        super(class_1299.field_6122, level);
    }

    public class_1665(class_1937 level, class_1309 owner, class_1799 weapon) {
        this(level);
        this.owner = owner;
        this.weapon = weapon == null ? null : weapon.method_7972();
        method_5814(owner.method_23317(), owner.method_23318() + 1.5, owner.method_23321());
    }

    /** getOwner */
    public class_1297 method_24921() {
        return owner;
    }

    /** getWeaponItem */
    public class_1799 method_59958() {
        return weapon;
    }

    /** The damage on hitting: the base damage times the speed, as the game's arrows deal. */
    public float impactDamage() {
        return (float) Math.ceil(baseDamage * method_18798().method_1033());
    }
}

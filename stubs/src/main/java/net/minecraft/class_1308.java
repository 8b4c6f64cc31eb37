/* Stand-in for Minecraft's Mob (class_1308); a hostile one counts as an Enemy. */
package net.minecraft;

public class class_1308 extends class_1309 {
    private final boolean hostile;

    public class_1308(class_1299<?> type, class_1937 level, double maxHealth, boolean hostile) {
        super(type, level, maxHealth);
        this.hostile = hostile;
    }

    public boolean isHostile() {
        return hostile;
    }

    /** A hostile mob of no class of its own, such as a zombie: an Enemy. */
    public static class Hostile extends class_1308 implements class_1569 {
        public Hostile(class_1299<?> type, class_1937 level, double maxHealth) {
            super(type, level, maxHealth, true);
        }
    }
}

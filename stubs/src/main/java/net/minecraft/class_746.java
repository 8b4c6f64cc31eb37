/* Stand-in for Minecraft's LocalPlayer (class_746): the client's player, standing in for the server player it
 * plays. */
package net.minecraft;

public class class_746 {
    /** connection */
    public final class_634 field_3944;
    public final class_3222 player;
    /** experienceLevel */
    public int field_7520;

    public class_746(class_3222 player, class_634 connection) {
        this.player = player;
        this.field_3944 = connection;
    }

    /** getAbilities */
    public class_1656 method_31549() {
        return player.method_31549();
    }

    /** getInventory */
    public class_1661 method_31548() {
        return player.method_31548();
    }
}

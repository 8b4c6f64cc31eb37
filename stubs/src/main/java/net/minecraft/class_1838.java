/* Stand-in for Minecraft's UseOnContext (class_1838): an item used on a block. */
package net.minecraft;

public class class_1838 {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_3965 hit;
    private final class_1937 level;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
        this.level = player.method_37908();
    }

    /** getPlayer */
    public class_1657 method_8036() {
        return player;
    }

    /** getItemInHand */
    public class_1799 method_8041() {
        // Read from the hand on every call; the game's UseOnContext keeps the stack it was made
        // with.
        return player.method_5998(hand);
    }

    /** getLevel */
    public class_1937 method_8045() {
        return level;
    }

    /** getClickedPos */
    public class_2338 method_8037() {
        return hit.method_17777();
    }

    /** getClickedFace */
    public class_2350 method_8038() {
        return hit.method_17780();
    }

    /** getHorizontalDirection: the way the player looks */
    public class_2350 method_8042() {
        int quarter = Math.floorMod(Math.round(player.method_36454() / 90.0f), 4);
        return new class_2350[]{class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034}[quarter];
    }
}

/* Stand-in for Minecraft's BlockHitResult (class_3965): where a block was clicked. */
package net.minecraft;

public class class_3965 {
    private final class_243 location;
    private final class_2350 direction;
    private final class_2338 blockPos;

    /**
     * The inside flag is dropped, where Minecraft keeps it for isInside.
     */
    public class_3965(class_243 location, class_2350 direction, class_2338 blockPos, boolean inside) {
        this.location = location;
        this.direction = direction;
        this.blockPos = blockPos;
    }

    /** getLocation */
    public class_243 method_17784() {
        return location;
    }

    /** getDirection */
    public class_2350 method_17780() {
        return direction;
    }

    /** getBlockPos */
    public class_2338 method_17777() {
        return blockPos;
    }
}

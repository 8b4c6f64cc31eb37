/* Stand-in for Minecraft's BlockStateProperties (class_2741). */
package net.minecraft;

import java.util.List;

/**
 * Only horizontal facing; Minecraft's class has many more.
 */
public final class class_2741 {
    private class_2741() {
    }

    /** HORIZONTAL_FACING */
    public static final class_2753 field_12481 = new class_2753("facing",
            List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034));
}

/* Stand-in for Minecraft's VoxelShape (class_265): a union of boxes in block units. */
package net.minecraft;

import java.util.List;

public record class_265(List<class_238> boxes) {
    /** isEmpty */
    public boolean method_1110() {
        return boxes.isEmpty();
    }
}

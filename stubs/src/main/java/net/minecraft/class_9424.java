/* Stand-in for Minecraft's Tool component (class_9424): mining rules and the default speed. */
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_9424(List<class_9425> comp_2498, float comp_2499, int damagePerBlock) {
    /** Rule */
    public record class_9425(class_6862<class_2248> blocks, Optional<Float> comp_2502, Optional<Boolean> correctForDrops) {
    }
}

/* Stand-in for Minecraft's DiggerItem (class_1766): a mining tool with a speed for its blocks and some attack damage. */
package net.minecraft;

import java.util.List;
import java.util.Optional;

public class class_1766 extends class_1792 {
    public class_1766(float speed, double damage, double attackSpeed, int durability, class_1792.class_1793 properties) {
        super(properties.method_7895(durability)
                .method_57349(class_9334.field_50077, new class_9424(List.of(new class_9424.class_9425(null, Optional.of(speed), Optional.of(true))), 1.0f, 1))
                .method_57349(class_9334.field_49636, class_1829.weapon(damage, attackSpeed)));
    }
}

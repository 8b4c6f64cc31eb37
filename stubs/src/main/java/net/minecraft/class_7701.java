/* Stand-in for Minecraft's FeatureFlags (class_7701). */
package net.minecraft;

import java.util.Set;

public final class class_7701 {
    private class_7701() {
    }

    /** VANILLA_SET */
    public static final Set<class_7696> field_40183 = Set.of(new class_7696("vanilla"));
}

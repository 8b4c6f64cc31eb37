/* Stand-in for Minecraft's Heightmap (class_2902). */
package net.minecraft;

public final class class_2902 {
    private class_2902() {
    }

    /** Heightmap.Types */
    public enum class_2903 {
        field_13203, field_13197
    }
}

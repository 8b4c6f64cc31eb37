/* Stand-in for Minecraft's Axis (class_7833). */
package net.minecraft;

public interface class_7833 {
    class_7833 field_40714 = degrees -> new Rotation('x', degrees);
    class_7833 field_40716 = degrees -> new Rotation('y', degrees);

    /**
     * Gives a plain record; Minecraft returns a Quaternionf.
     */
    Rotation rotationDegrees(float degrees);

    record Rotation(char axis, float degrees) {
    }
}

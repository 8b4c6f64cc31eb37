/* Stand-in for Minecraft's ItemDisplayContext (class_811). */
package net.minecraft;

public enum class_811 {
    field_4315, field_4319
}

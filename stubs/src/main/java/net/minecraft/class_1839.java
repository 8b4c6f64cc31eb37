/* Stand-in for Minecraft's UseAnim (class_1839). */
package net.minecraft;

public enum class_1839 {
    field_8952, field_8953
}

/* Stand-in for Minecraft's Structure (class_3195). */
package net.minecraft;

public record class_3195(String name) {
}

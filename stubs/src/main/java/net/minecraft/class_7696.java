/* Stand-in for Minecraft's FeatureFlag (class_7696). */
package net.minecraft;

public record class_7696(String name) {
}

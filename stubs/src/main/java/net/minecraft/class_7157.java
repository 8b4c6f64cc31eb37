/* Stand-in for Minecraft's CommandBuildContext (class_7157). */
package net.minecraft;

public record class_7157(class_5455 registries) {
}

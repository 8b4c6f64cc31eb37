/* Stand-in for Minecraft's MultiBufferSource (class_4597). */
package net.minecraft;

public interface class_4597 {
}

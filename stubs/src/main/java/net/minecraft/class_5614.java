/* Stand-in for Minecraft's BlockEntityRendererProvider (class_5614). */
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    /** create */
    class_827<T> create(class_5615 context);

    /** Context */
    final class class_5615 {
    }
}

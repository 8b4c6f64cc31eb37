/* Stand-in for Minecraft's CollisionContext (class_3726). */
package net.minecraft;

public interface class_3726 {
    /** empty */
    static class_3726 method_16194() {
        return new class_3726() {
        };
    }
}

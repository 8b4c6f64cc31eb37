/* Stand-in for Minecraft's WorldBorder (class_2784). */
package net.minecraft;

public class class_2784 {
    public double size = 59999968;

    /** isWithinBounds */
    public boolean method_11952(class_2338 pos) {
        // The border stays centred on 0,0 here.
        return Math.abs(pos.method_10263() + 0.5) < size / 2 && Math.abs(pos.method_10260() + 0.5) < size / 2;
    }
}

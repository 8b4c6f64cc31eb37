/* Stand-in for Minecraft's RandomSource (class_5819), handing on to java.util.Random. */
package net.minecraft;

import java.util.Random;

public final class class_5819 {
    private final Random random;

    public class_5819(long seed) {
        this.random = new Random(seed);
    }

    /** nextFloat */
    public float method_43057() {
        return random.nextFloat();
    }

    /** nextInt(bound) */
    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    /** nextDouble */
    public double method_43058() {
        return random.nextDouble();
    }
}

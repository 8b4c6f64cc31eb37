/* Stand-in for Minecraft's DataSlot (class_3915): an int a menu shares with its screen. */
package net.minecraft;

public class class_3915 {
    private int value;

    /** standalone */
    public static class_3915 method_17403() {
        return new class_3915();
    }

    /** get */
    public int method_17407() {
        return value;
    }

    /** set */
    public void method_17404(int value) {
        this.value = value;
    }
}

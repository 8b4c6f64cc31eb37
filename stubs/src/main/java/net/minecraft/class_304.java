/* Stand-in for Minecraft's KeyMapping (class_304): counts presses until they are consumed. */
package net.minecraft;

public class class_304 {
    private final String name;
    private final int defaultKey;
    private final String category;
    private int clickCount;

    public class_304(String name, int defaultKey, String category) {
        this.name = name;
        this.defaultKey = defaultKey;
        this.category = category;
    }

    /** getName */
    public String method_1431() {
        return name;
    }

    public int defaultKey() {
        return defaultKey;
    }

    public String category() {
        return category;
    }

    /** A press of the key, as the keyboard handler counts it. */
    public void press() {
        clickCount++;
    }

    /** consumeClick */
    public boolean method_1436() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}

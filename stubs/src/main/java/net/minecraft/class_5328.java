/* Stand-in for Minecraft's ItemUtils (class_5328). */
package net.minecraft;

public final class class_5328 {
    private class_5328() {
    }

    /** createFilledResult: one empty item becomes the filled one; the rest of the stack stays in hand */
    public static class_1799 method_30012(class_1799 empty, class_1657 player, class_1799 filled) {
        boolean creative = player.method_7337();
        if (!creative) empty.method_7934(1);
        if (empty.method_7960()) return filled;
        if (!player.method_31548().method_7394(filled)) player.method_7328(filled, false);
        return empty;
    }
}

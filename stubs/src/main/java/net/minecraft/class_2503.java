/* Stand-in for Minecraft's LongTag (class_2503). */
package net.minecraft;

public final class class_2503 extends class_2514 {
    private final long value;

    private class_2503(long value) {
        this.value = value;
    }

    public static class_2503 method_23251(long value) {
        return new class_2503(value);
    }

    @Override
    public Number method_10702() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 4;
    }
}

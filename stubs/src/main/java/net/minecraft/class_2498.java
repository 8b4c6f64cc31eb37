/* Stand-in for Minecraft's SoundType (class_2498). */
package net.minecraft;

public record class_2498(String name) {
    public static final class_2498 field_11544 = new class_2498("stone");
    public static final class_2498 field_11547 = new class_2498("wood");
    public static final class_2498 field_11531 = new class_2498("anvil");
}

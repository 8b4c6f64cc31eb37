/* Stand-in for Minecraft's SimpleSoundInstance (class_1109). */
package net.minecraft;

public record class_1109(class_3414 sound, float pitch) {
    /** forUI */
    public static class_1109 method_47978(class_3414 sound, float pitch) {
        return new class_1109(sound, pitch);
    }
}

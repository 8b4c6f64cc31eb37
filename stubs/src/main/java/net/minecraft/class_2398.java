/* Stand-in for Minecraft's ParticleTypes (class_2398). */
package net.minecraft;

public final class class_2398 {
    private class_2398() {
    }

    public record Simple(String id) implements class_2394 {
    }

    public static final Simple field_11207 = new Simple("sonic_boom");
    public static final Simple field_11214 = new Simple("portal");
}

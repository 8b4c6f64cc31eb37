/* Stand-in for Minecraft's MobEffects (class_1294). */
package net.minecraft;

/**
 * The effects here are direct holders, unlike Minecraft's registered references.
 */
public final class class_1294 {
    private class_1294() {
    }

    /** REGENERATION */
    public static final class_6880<class_1291> field_5924 = class_6880.method_40223(new class_1291("regeneration"));
    /** NIGHT_VISION */
    public static final class_6880<class_1291> field_5925 = class_6880.method_40223(new class_1291("night_vision"));
}

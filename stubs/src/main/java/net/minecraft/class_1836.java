/* Stand-in for Minecraft's TooltipFlag (class_1836). */
package net.minecraft;

public interface class_1836 {
    /** NORMAL */
    class_1836 field_41070 = () -> false;

    /** isAdvanced */
    boolean method_8035();
}

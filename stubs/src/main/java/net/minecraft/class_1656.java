/* Stand-in for Minecraft's Abilities (class_1656). */
package net.minecraft;

public class class_1656 {
    /** instabuild (creative) */
    public boolean field_7477;
    /** flying */
    public boolean field_7479;
}

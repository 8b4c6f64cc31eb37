/* Stand-in for Minecraft's LevelReader (class_4538). */
package net.minecraft;

public interface class_4538 extends class_1922 {
    /** hasChunkAt */
    boolean method_22340(class_2338 pos);

    /** getMaxLocalRawBrightness */
    int method_22339(class_2338 pos);

    /** getMinBuildHeight */
    int method_31607();

    /** getMaxBuildHeight */
    int method_31600();
}

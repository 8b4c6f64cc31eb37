/* Stand-in for Minecraft's MenuConstructor (class_1270). */
package net.minecraft;

@FunctionalInterface
public interface class_1270 {
    class_1703 createMenu(int id, class_1661 inventory, class_1657 player);
}

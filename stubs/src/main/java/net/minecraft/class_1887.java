/* Stand-in for Minecraft's Enchantment (class_1887): data-driven, found in the level's enchantment registry. */
package net.minecraft;

public record class_1887(class_2561 description, int maxLevel) {
}

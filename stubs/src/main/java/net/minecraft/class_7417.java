/* Stand-in for Minecraft's ComponentContents (class_7417): the text of one component, before its siblings. */
package net.minecraft;

public interface class_7417 {
    String text();
}

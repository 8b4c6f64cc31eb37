/* Stand-in for Minecraft's HolderLookup (class_7225); class_7874 is its Provider, handed to saving and loading. */
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
        /** lookupOrThrow */
        <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key);
    }
}

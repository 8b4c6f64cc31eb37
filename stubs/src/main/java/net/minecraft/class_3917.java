/* Stand-in for Minecraft's MenuType (class_3917): makes the menu of its type on the client. */
package net.minecraft;

import java.util.Set;

public class class_3917<T extends class_1703> {
    private final class_3918<T> constructor;

    public class_3917(class_3918<T> constructor, Set<class_7696> requiredFeatures) {
        this.constructor = constructor;
    }

    /** create */
    public T create(int id, class_1661 inventory) {
        return constructor.create(id, inventory);
    }

    /** MenuSupplier */
    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int id, class_1661 inventory);
    }
}

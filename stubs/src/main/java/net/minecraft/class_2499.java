/* Stand-in for Minecraft's ListTag (class_2499). */
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    /** getCompound(index): the compound there, or a new empty one */
    public class_2487 method_10602(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2487 tag ? tag : new class_2487();
    }

    @Override
    public class_2520 method_10707() {
        class_2499 copy = new class_2499();
        forEach(tag -> copy.add(tag.method_10707()));
        return copy;
    }

    @Override
    public byte method_10711() {
        return 9;
    }

    @Override
    public String method_10714() {
        return toString();
    }
}

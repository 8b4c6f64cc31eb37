/* Stand-in for Minecraft's Inventory (class_1661): 36 main slots (0-8 the hotbar), 4 armor slots (36-39, boots
 * first) and the offhand (40). */
package net.minecraft;

public class class_1661 extends class_1277 {
    /** player */
    public final class_1657 field_7546;
    /** selected hotbar slot */
    public int field_7545;

    public class_1661(class_1657 player) {
        super(41);
        this.field_7546 = player;
    }

    /** getSelected */
    public class_1799 method_7391() {
        return method_5438(field_7545);
    }

    /** add: fills matching stacks, then empty main slots; true if anything went in */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        int before = stack.method_7947();
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 here = method_5438(i);
            if (!here.method_7960() && class_1799.method_31577(here, stack)) {
                int moved = Math.min(stack.method_7947(), here.method_7914() - here.method_7947());
                if (moved > 0) {
                    here.method_7933(moved);
                    stack.method_7934(moved);
                }
            }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (method_5438(i).method_7960()) {
                int moved = Math.min(stack.method_7947(), stack.method_7914());
                method_5447(i, stack.method_46651(moved));
                stack.method_7934(moved);
            }
        }
        return stack.method_7947() < before;
    }

    /** placeItemBackInInventory: what does not fit is dropped */
    public void method_7398(class_1799 stack) {
        method_7394(stack);
        if (!stack.method_7960()) field_7546.method_7328(stack, false);
    }
}

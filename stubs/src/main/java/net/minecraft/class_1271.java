/* Stand-in for Minecraft's InteractionResultHolder (class_1271). */
package net.minecraft;

public record class_1271<T>(class_1269 comp_1925, T comp_1926) {
    /** consume */
    public static <T> class_1271<T> method_22428(T value) {
        return new class_1271<>(class_1269.field_21466, value);
    }

    /** pass */
    public static <T> class_1271<T> method_22430(T value) {
        return new class_1271<>(class_1269.field_5811, value);
    }

    /** sidedSuccess */
    public static <T> class_1271<T> method_29237(T value, boolean clientSide) {
        return new class_1271<>(class_1269.method_29236(clientSide), value);
    }

    /** getResult */
    public class_1269 method_5467() {
        return comp_1925;
    }

    /** getObject */
    public T method_5466() {
        return comp_1926;
    }
}

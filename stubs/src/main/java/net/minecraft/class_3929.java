/* Stand-in for Minecraft's MenuScreens (class_3929): the screen made for each menu type. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> SCREENS = new HashMap<>();

    private class_3929() {
    }

    /** register */
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> factory) {
        SCREENS.put(type, factory);
    }

    /** create: the screen for a menu opened on the client, shown at once */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class_437 method_17541(class_1703 menu, class_310 minecraft, class_2561 title) {
        class_3930 factory = SCREENS.get(menu.method_17358());
        if (factory == null) return null;
        class_437 screen = factory.create(menu, minecraft.field_1724.method_31548(), title);
        minecraft.method_1507(screen);
        return screen;
    }

    /** ScreenConstructor */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T menu, class_1661 inventory, class_2561 title);
    }
}

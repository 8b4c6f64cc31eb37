/* Stand-in for Minecraft's BlockEntityRenderers (class_5616): renderers by block entity type. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> PROVIDERS = new HashMap<>();

    private class_5616() {
    }

    /** register */
    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** The renderer made for a type, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends class_2586> class_827<T> create(class_2591<T> type) {
        class_5614<T> provider = (class_5614<T>) PROVIDERS.get(type);
        return provider == null ? null : provider.create(new class_5614.class_5615());
    }
}

/* Stand-in for Fabric API's transfer and lookup API: a plain item storage over a container, found per block entity. */
package net.fabricmc.fabric.api.lookup.v1.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;

/** Finds an API (A) on the block entity at a position, given a context (C), such as a side. */
public final class BlockApiLookup<A, C> {
    private final Map<class_2591<?>, BiFunction<class_2586, C, A>> providers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_2586> void registerForBlockEntity(BiFunction<? super T, C, A> provider, class_2591<T> type) {
        providers.put(type, (be, context) -> provider.apply((T) be, context));
    }

    public A find(class_1937 level, class_2338 pos, C context) {
        class_2586 be = level.method_8321(pos);
        BiFunction<class_2586, C, A> provider = be == null ? null : providers.get(be.method_11017());
        return provider == null ? null : provider.apply(be, context);
    }
}

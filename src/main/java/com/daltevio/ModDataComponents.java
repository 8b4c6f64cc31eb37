/*
 * Registers five item data component types under the mod's namespace through a deferred register.
 * Each type is paired with a codec for saving and a stream codec for sending it to clients. Three
 * carry the mod's own state records, one carries a chalk mark, and one holds an arbitrary NBT
 * compound.
 */
package com.daltevio;

import com.daltevio.compat.DeferredHolder;
import com.daltevio.compat.DeferredRegister;

import net.minecraft.class_2487;
import net.minecraft.class_7924;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public final class ModDataComponents {

    /**
     * Declared before the holders because their initializers call register on it. Java runs static
     * initializers in source order, so moving it below them would leave it null when they run.
     */
    public static final DeferredRegister<class_9331<?>> DATA_COMPONENTS =
            DeferredRegister.create(class_7924.field_49659, "daltevio");

    private ModDataComponents() {
    }

    public static final DeferredHolder<class_9331<?>, class_9331<SharpeningState>> SHARPENING_STATE =
            DATA_COMPONENTS.register("sharpening_state", () -> class_9331.<SharpeningState>method_57873()
                    .method_57881(SharpeningState.CODEC)
                    .method_57882(SharpeningState.STREAM_CODEC)
                    .method_57880());

    public static final DeferredHolder<class_9331<?>, class_9331<TemperingState>> TEMPERING_STATE =
            DATA_COMPONENTS.register("tempering_state", () -> class_9331.<TemperingState>method_57873()
                    .method_57881(TemperingState.CODEC)
                    .method_57882(TemperingState.STREAM_CODEC)
                    .method_57880());

    public static final DeferredHolder<class_9331<?>, class_9331<HoningState>> HONING_STATE =
            DATA_COMPONENTS.register("honing_state", () -> class_9331.<HoningState>method_57873()
                    .method_57881(HoningState.CODEC)
                    .method_57882(HoningState.STREAM_CODEC)
                    .method_57880());

    /**
     * Unlike the others, MEMORY has no dedicated record. It stores a raw compound, using the
     * compound's own codec and a stream codec from class_9135, so its contents follow whatever
     * keys the writing code chooses.
     */
    public static final DeferredHolder<class_9331<?>, class_9331<class_2487>> MEMORY =
            DATA_COMPONENTS.register("memory", () -> class_9331.<class_2487>method_57873()
                    .method_57881(class_2487.field_25128)
                    .method_57882(class_9135.field_48556)
                    .method_57880());

    public static final DeferredHolder<class_9331<?>, class_9331<ChalkMark>> CHALK_MARK =
            DATA_COMPONENTS.register("chalk_mark", () -> class_9331.<ChalkMark>method_57873()
                    .method_57881(ChalkMark.CODEC)
                    .method_57882(ChalkMark.STREAM_CODEC)
                    .method_57880());
}

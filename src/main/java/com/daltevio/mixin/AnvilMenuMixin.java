/*
 * Hooks the start of the anvil menu's createResult so event handlers can set the result before the
 * built-in computation runs. It builds an AnvilUpdateEvent from the two input stacks, the rename
 * text and field_22482, and posts it through EventBus synchronously. Depending on the event, it
 * then clears the output, writes the handler's output and costs, or lets the original method
 * continue.
 */
package com.daltevio.mixin;

import com.daltevio.shim.EventBus;
import com.daltevio.shim.event.AnvilUpdateEvent;

import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_3914;
import net.minecraft.class_3915;
import net.minecraft.class_3917;
import net.minecraft.class_4861;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Posts {@link AnvilUpdateEvent} before the anvil computes its result. */
@Mixin(class_1706.class)
public abstract class AnvilMenuMixin extends class_4861 {

    /**
     * Receives the level cost through method_17404: 0 when the event is canceled, the handler's
     * getCost otherwise.
     */
    @Shadow
    @Final
    private class_3915 field_7770;

    @Shadow
    private int field_7776;

    @Shadow
    private String field_7774;

    private AnvilMenuMixin(class_3917<?> type, int id, class_1661 inventory, class_3914 access) {
        super(type, id, inventory, access);
    }

    /**
     * Cancelling ci skips the rest of createResult, so whatever is written here is final. When
     * neither branch cancels, the original computation runs as if no event had been posted.
     */
    @Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
    private void daltevio$anvilEvent(CallbackInfo ci) {
        class_1799 left = this.field_22480.method_5438(0);
        // An empty stack at slot 0 posts no event and leaves createResult unchanged.
        if (left.method_7960()) {
            return;
        }
        AnvilUpdateEvent event = new AnvilUpdateEvent(
                left,
                this.field_22480.method_5438(1),
                this.field_7774 == null ? "" : this.field_7774,
                this.field_22482);
        EventBus.post(event);
        if (event.isCanceled()) {
            this.field_22479.method_5447(0, class_1799.field_8037);
            this.field_7770.method_17404(0);
            ci.cancel();
        } else if (!event.getOutput().method_7960()) {
            this.field_22479.method_5447(0, event.getOutput());
            this.field_7770.method_17404(event.getCost());
            this.field_7776 = event.getMaterialCost();
            ci.cancel();
        }
    }
}

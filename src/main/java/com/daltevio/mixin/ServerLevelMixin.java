/*
 * Hands every entity added to a server level to DropCapture.capture, so the item entities spawned while a
 * death's drops are produced stay out of the level until DropCapture.finish has posted LivingDropsEvent.
 */
package com.daltevio.mixin;

import com.daltevio.DropCapture;

import net.minecraft.class_1297;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3218.class)
public abstract class ServerLevelMixin {

    @Inject(method = "addFreshEntity", at = @At("HEAD"), cancellable = true)
    private void daltevio$captureDrop(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        if (DropCapture.capture(entity)) cir.setReturnValue(false);
    }
}

/*
 * Routes damage, healing and death-drop handling on living entities through EventBus. In
 * actuallyHurt, the incoming amount is first replaced at entry by LivingHurtEvent's amount. The
 * value assigned from getDamageAfterMagicAbsorb is then replaced by LivingDamageEvent's amount,
 * and heal's argument passes through LivingHealEvent. DropCapture.begin runs at the start of
 * dropAllDeathLoot and DropCapture.finish when it returns, so each finish follows its own begin.
 */
package com.daltevio.mixin;

import com.daltevio.DropCapture;
import com.daltevio.shim.EventBus;
import com.daltevio.shim.event.LivingDamageEvent;
import com.daltevio.shim.event.LivingHealEvent;
import com.daltevio.shim.event.LivingHurtEvent;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Posts {@link LivingHurtEvent}, {@link LivingDamageEvent}, {@link LivingHealEvent}, and brackets
 * {@link DropCapture} around drops.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * Replaces the amount argument at method entry. A canceled event yields 0.0F instead of
     * aborting the call, so the rest of actuallyHurt still runs with zero.
     */
    @ModifyVariable(method = "actuallyHurt", at = @At("HEAD"), argsOnly = true)
    private float daltevio$hurt(float amount, class_1282 source) {
        class_1309 self = (class_1309) (Object) this;
        // When field_9236 on the entity's level is set, the amount is returned untouched and no
        // event is posted; the same guard appears in all three hooks.
        if (self.method_37908().field_9236) return amount;
        LivingHurtEvent event = EventBus.post(new LivingHurtEvent(self, source, amount));
        return event.isCanceled() ? 0.0F : event.getAmount();
    }

    /**
     * Fires right after the argument receives getDamageAfterMagicAbsorb's result, so handlers see
     * that value. For example, if the call returns 6 and a handler sets 4, actuallyHurt continues
     * with 4.
     */
    @ModifyVariable(
            method = "actuallyHurt",
            at = @At(value = "INVOKE_ASSIGN", target = "Lnet/minecraft/world/entity/LivingEntity;getDamageAfterMagicAbsorb(Lnet/minecraft/world/damagesource/DamageSource;F)F"),
            argsOnly = true)
    private float daltevio$damage(float amount, class_1282 source) {
        class_1309 self = (class_1309) (Object) this;
        if (self.method_37908().field_9236) return amount;
        LivingDamageEvent event = EventBus.post(new LivingDamageEvent(self, source, amount));
        return event.isCanceled() ? 0.0F : event.getAmount();
    }

    @ModifyVariable(method = "heal", at = @At("HEAD"), argsOnly = true)
    private float daltevio$heal(float amount) {
        class_1309 self = (class_1309) (Object) this;
        if (self.method_37908().field_9236) return amount;
        LivingHealEvent event = EventBus.post(new LivingHealEvent(self, amount));
        return event.isCanceled() ? 0.0F : event.getAmount();
    }

    @Inject(method = "dropAllDeathLoot", at = @At("HEAD"))
    private void daltevio$beginDrops(class_3218 level, class_1282 source, CallbackInfo ci) {
        DropCapture.begin();
    }

    /**
     * Passes the entity, level and source to DropCapture.finish after the drop logic has run.
     */
    @Inject(method = "dropAllDeathLoot", at = @At("RETURN"))
    private void daltevio$endDrops(class_3218 level, class_1282 source, CallbackInfo ci) {
        DropCapture.finish((class_1309) (Object) this, level, source);
    }
}

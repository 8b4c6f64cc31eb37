/*
 * Two handlers. One adds a wither bone drop for class_1639 entities about half the time, on the
 * server only. The other handles a held class_1802.field_8469 stack used on a class_1428: it
 * claims the interaction on both sides, then on the server hurts the target by a configured
 * amount, plays a sound and swaps the held stack for a blood bottle.
 */
package com.daltevio;

import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.LivingDropsEvent;
import com.daltevio.shim.event.PlayerInteractEvent;

import net.minecraft.class_1269;
import net.minecraft.class_1428;
import net.minecraft.class_1542;
import net.minecraft.class_1639;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5328;

@Mod.EventBusSubscriber(modid = "daltevio")
public final class BloodEvents {

    private BloodEvents() {
    }

    /** Half the time, this skeleton drops an extra wither bone. */
    @SubscribeEvent
    public static void onDrops(LivingDropsEvent event) {
        // Skipped when the level's field_9236 flag is set, so the extra drop is added only on the
        // server side.
        if (!(event.getEntity() instanceof class_1639 skeleton) || skeleton.method_37908().field_9236) return;
        // method_43057 values below 0.5 pass, which gives the extra drop about half the time.
        if (skeleton.method_59922().method_43057() >= 0.5F) return;
        event.getDrops().add(new class_1542(skeleton.method_37908(), skeleton.method_23317(), skeleton.method_23318(),
                skeleton.method_23321(), new class_1799(ModItems.WITHER_BONE.get())));
    }

    /** Glass bottle on a chicken: a blood bottle, and a little hurt for the chicken. */
    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof class_1428 chicken)) return;
        class_1799 held = event.getItemStack();
        if (!held.method_31574(class_1802.field_8469)) return;

        // Claim the interaction on both sides; only the server does the work.
        event.setCancellationResult(class_1269.method_29236(event.getLevel().method_8608()));
        event.setCanceled(true);
        // The client, an unloaded config, or a target where method_29504 is true all stop here,
        // after the interaction has been claimed.
        if (event.getLevel().method_8608() || !SoulsConfig.SPEC.isLoaded() || chicken.method_29504()) return;

        double damage = SoulsConfig.BLOOD_CHICKEN_DAMAGE.get();
        // A configured damage of zero or less skips the hurt but still gives the bottle.
        if (damage > 0) chicken.method_5643(chicken.method_37908().method_48963().method_48830(), (float) damage);
        event.getLevel().method_8396(null, chicken.method_24515(), class_3417.field_14779, class_3419.field_15248, 1.0F, 1.0F);
        // The hand's stack is replaced by what class_5328.method_30012 returns for held, the
        // player and a new blood bottle.
        event.getEntity().method_6122(event.getHand(), class_5328.method_30012(held, event.getEntity(), new class_1799(ModItems.BLOOD_BOTTLE.get())));
    }
}

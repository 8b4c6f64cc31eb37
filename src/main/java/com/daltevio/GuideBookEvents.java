/*
 * Gives each server player the field guide once, on the first login while GIVE_GUIDE_BOOK is on,
 * and records this in the player's persistent data under KEY. onClone copies the flag to the new
 * player entity on respawn, because the login check reads it from whichever entity logs in.
 */
package com.daltevio;

import com.daltevio.shim.Mod;
import com.daltevio.shim.SubscribeEvent;
import com.daltevio.shim.event.PlayerEvent;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

/** Hands the field guide to a player on their first ever join. */
@Mod.EventBusSubscriber(modid = "daltevio")
public final class GuideBookEvents {
    private static final String KEY = "daltevio_guide_given";

    private GuideBookEvents() {}

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof class_3222 player)) return;
        if (!SoulsConfig.SPEC.isLoaded() || !SoulsConfig.GIVE_GUIDE_BOOK.get()) return;
        class_2487 data = PersistentData.of(player);
        // The flag is set before the book is given, so a later login gives no second book even if
        // the first one was dropped or lost.
        if (data.method_10577(KEY)) return;
        data.method_10556(KEY, true);
        give(player);
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // carry the flag over to the new player entity, so the book is not given again
        if (PersistentData.of(event.getOriginal()).method_10577(KEY)) {
            PersistentData.of(event.getEntity()).method_10556(KEY, true);
        }
    }

    /** Gives the guide book, dropping it if the inventory is full. */
    public static void give(class_3222 player) {
        class_1799 book = GuideBook.create();
        if (!player.method_31548().method_7394(book)) {
            player.method_7328(book, false);
        }
    }
}

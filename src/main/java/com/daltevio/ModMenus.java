/*
 * Registers the Soul Forge menu type in the mod's namespace through a deferred menu register.
 */
package com.daltevio;

import com.daltevio.compat.DeferredHolder;
import com.daltevio.compat.DeferredRegister;

import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7924;

public final class ModMenus {

    private ModMenus() {
    }

    public static final DeferredRegister<class_3917<?>> MENUS =
            DeferredRegister.create(class_7924.field_41207, "daltevio");

    /**
     * The type builds SoulForgeMenu instances through the constructor reference and carries the
     * feature-flag set given as its second argument.
     */
    public static final DeferredHolder<class_3917<?>, class_3917<SoulForgeMenu>> SOUL_FORGE =
            MENUS.register("soul_forge", () -> new class_3917<>(SoulForgeMenu::new, class_7701.field_40183));
}

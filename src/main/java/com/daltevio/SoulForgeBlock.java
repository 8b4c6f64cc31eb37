/*
 * A plain block whose only behavior is opening the Soul Forge menu when it is used.
 */
package com.daltevio;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_747;

/** The Soul Forge. */
public class SoulForgeBlock extends class_2248 {

    public SoulForgeBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos,
                                   class_1657 player, class_3965 hit) {
        // The menu is opened only on the server, with access bound to this level and position, so
        // the menu can check distance and play its sound there.
        if (!level.field_9236) {
            player.method_17355(new class_747(
                    (id, inventory, p) -> new SoulForgeMenu(id, inventory,
                            class_3914.method_17392(level, pos)),
                    class_2561.method_43471("container.daltevio.soul_forge")));
        }
        // Both sides return a result from the same flag, so the use counts as handled on client
        // and server alike.
        return class_1269.method_29236(level.field_9236);
    }
}

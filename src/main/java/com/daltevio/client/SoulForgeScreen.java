/*
 * Draws the soul forge container screen over a fixed-size background texture. The menu's mode
 * selects what is drawn. Mode 0 shows only a wrapped hint. Any other mode shows a reset or
 * transfer label, plus a cost line coloured by whether the player can afford it.
 */
package com.daltevio.client;

import com.daltevio.SoulForgeMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class SoulForgeScreen extends class_465<SoulForgeMenu> {

    private static final class_2960 TEXTURE =
            class_2960.method_60655("daltevio", "textures/gui/soul_forge.png");

    public SoulForgeScreen(SoulForgeMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        // These set a 176 by 190 panel, and the inventory label's y becomes 190 - 94 = 96.
        field_2792 = 176;
        field_2779 = 190;
        field_25270 = field_2779 - 94;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // method_2380 runs after the super render, so whatever it draws lands on top of the
        // finished screen.
        method_2380(graphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        graphics.method_25302(TEXTURE, field_2776, field_2800, 0, 0, field_2792, field_2779);

        int mode = field_2797.mode();
        // In mode 0 there is no cost to show, so the method returns right after the hint.
        if (mode == SoulForgeMenu.MODE_NONE) {
            graphics.method_51440(field_22793, class_2561.method_43471("soulforge.daltevio.hint"),
                    field_2776 + 8, field_2800 + 50, 160, 0x404040);
            return;
        }

        int cost = field_2797.cost();
        // The player can afford it when the ability flag field_7477 is set, or when field_7520 is
        // at least the cost.
        boolean canAfford = field_22787.field_1724.method_31549().field_7477
                || field_22787.field_1724.field_7520 >= cost;
        // Mode 1 picks the reset label, and every other non-zero mode picks the transfer label.
        graphics.method_51439(field_22793, class_2561.method_43471(mode == SoulForgeMenu.MODE_RESET
                        ? "soulforge.daltevio.reset" : "soulforge.daltevio.transfer"),
                field_2776 + 8, field_2800 + 52, 0x404040, false);
        class_2561 costLine = canAfford
                ? class_2561.method_43469("soulforge.daltevio.cost", cost)
                : class_2561.method_43469("soulforge.daltevio.too_expensive", cost);
        graphics.method_51439(field_22793, costLine,
                field_2776 + 8, field_2800 + 66, canAfford ? 0x3F7F3F : 0xB03030, false);
    }
}

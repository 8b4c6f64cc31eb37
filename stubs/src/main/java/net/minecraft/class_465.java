/* Stand-in for Minecraft's AbstractContainerScreen (class_465): a screen of a menu, drawn centred. */
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    /** menu */
    protected final T field_2797;
    /** imageWidth */
    protected int field_2792 = 176;
    /** imageHeight */
    protected int field_2779 = 166;
    /** inventoryLabelY */
    protected int field_25270;
    /** leftPos */
    protected int field_2776;
    /** topPos */
    protected int field_2800;

    protected class_465(T menu, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = menu;
        this.field_25270 = field_2779 - 94;
    }

    /** getMenu */
    public T method_17577() {
        return field_2797;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    /** renderBg */
    protected abstract void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY);

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        method_2389(graphics, partialTick, mouseX, mouseY);
        // Centres the title; Minecraft draws it left-aligned at x 8 and adds the inventory label,
        // which this stub never draws.
        graphics.method_27534(field_22793, field_22785, field_2776 + field_2792 / 2, field_2800 + 6, 0x404040);
        for (class_1735 slot : field_2797.field_7761) {
            if (slot.method_7681()) graphics.method_51427(slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
        }
    }

    /** renderTooltip: the tooltip of the slot under the mouse */
    protected void method_2380(class_332 graphics, int mouseX, int mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            int x = field_2776 + slot.field_7873, y = field_2800 + slot.field_7872;
            // Minecraft also requires an empty carried stack before it shows the tooltip.
            if (slot.method_7681() && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                graphics.method_51446(field_22793, slot.method_7677(), mouseX, mouseY);
            }
        }
    }
}

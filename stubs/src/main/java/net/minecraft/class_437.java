/* Stand-in for Minecraft's Screen (class_437). */
package net.minecraft;

public class class_437 {
    /** title */
    protected final class_2561 field_22785;
    /** minecraft */
    protected class_310 field_22787;
    /** font */
    protected class_327 field_22793;
    /** width */
    public int field_22789;
    /** height */
    public int field_22790;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** getTitle */
    public class_2561 method_25440() {
        return field_22785;
    }

    /** init(minecraft, width, height) */
    public final void method_25423(class_310 minecraft, int width, int height) {
        this.field_22787 = minecraft;
        this.field_22793 = minecraft.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }

    /** init */
    protected void method_25426() {
    }

    /** render */
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
    }

    /** mouseClicked */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // This always returns false, where Minecraft's screen first passes the click to its child
        // widgets.
        return false;
    }

    /** isPauseScreen */
    public boolean method_25421() {
        return true;
    }

    /** onClose */
    public void method_25419() {
        field_22787.method_1507(null);
    }
}

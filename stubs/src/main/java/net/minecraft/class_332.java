/* Stand-in for Minecraft's GuiGraphics (class_332): draws nothing, but records each text and item drawn. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** What was drawn, in order: "text: ...", "item: ...", "tooltip: ...". */
    public final List<String> drawn = new ArrayList<>();

    /** blit */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        blit(texture);
    }

    /** blit with a texture size */
    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int texWidth, int texHeight) {
        blit(texture);
    }

    private void blit(class_2960 texture) {
        // This only looks for the texture on the class path, where Minecraft draws it and shows a
        // placeholder pattern when it is missing.
        boolean found = ClassLoader.getSystemResource("assets/" + texture.method_12836() + "/" + texture.method_12832()) != null;
        drawn.add("texture: " + texture + (found ? "" : " (missing)"));
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    /** fillGradient */
    public void method_25296(int x1, int y1, int x2, int y2, int from, int to) {
    }

    /** renderOutline */
    public void method_49601(int x, int y, int width, int height, int color) {
    }

    /** drawCenteredString */
    public void method_27534(class_327 font, class_2561 text, int x, int y, int color) {
        drawn.add("text: " + text.getString());
    }

    /** drawString */
    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        drawn.add("text: " + text);
        return x + font.method_1727(text);
    }

    /** drawString */
    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(font, text.getString(), x, y, color, shadow);
    }

    /** drawWordWrap */
    public void method_51440(class_327 font, class_2561 text, int x, int y, int width, int color) {
        // The text is recorded unwrapped as one entry, where Minecraft splits it into lines of the
        // given width.
        drawn.add("text: " + text.getString());
    }

    /** renderItem */
    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add("item: " + stack + " at " + x + "," + y);
    }

    /** renderItemDecorations */
    public void method_51431(class_327 font, class_1799 stack, int x, int y) {
    }

    /** renderTooltip for a stack */
    public void method_51446(class_327 font, class_1799 stack, int x, int y) {
        for (class_2561 line : class_310.method_1551().tooltipLines(stack)) drawn.add("tooltip: " + line.getString());
    }
}

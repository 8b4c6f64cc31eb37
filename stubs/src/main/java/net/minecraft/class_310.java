/* Stand-in for Minecraft's client (Minecraft, class_310): the player, the level, the screen open, and the parts
 * that render items and play sounds. It draws nothing; the stand-in's parts record what would be shown. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** player */
    public class_746 field_1724;
    /** level */
    public class_1937 field_1687;
    /** screen */
    public class_437 field_1755;
    /** font */
    public final class_327 field_1772 = new class_327();
    private final class_918 itemRenderer = new class_918();
    private final class_1144 soundManager = new class_1144();

    /** getInstance */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** setScreen: the new screen is laid out for a 427 x 240 window */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    /** getItemRenderer */
    public class_918 method_1480() {
        return itemRenderer;
    }

    /** getSoundManager */
    public class_1144 method_1483() {
        return soundManager;
    }

    /** One client tick: END_CLIENT_TICK. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** The tooltip of a stack: its name, the item's own lines, then ItemTooltipCallback's listeners. */
    public List<class_2561> tooltipLines(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(stack.method_7964());
        stack.method_7909().method_7851(stack, class_1792.class_9635.field_51353, lines, class_1836.field_41070);
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, class_1792.class_9635.field_51353, class_1836.field_41070, lines);
        return lines;
    }
}

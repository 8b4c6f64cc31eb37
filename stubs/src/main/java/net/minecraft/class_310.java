/* Stand-in for Minecraft's client (Minecraft, class_310): the player, the level, the screen open, and the parts
 * that render items and play sounds. It draws nothing; the stand-in's parts record what would be shown. */
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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

    /** The server opened a menu for a player: the client of that player shows its screen. */
    public void menuOpened(class_1657 player, class_1703 menu, class_2561 title) {
        if (field_1724 != null && field_1724.player == player) class_3929.method_17541(menu, this, title);
    }

    /** The server closed a player's menu: its screen goes too. */
    public void menuClosed(class_1657 player) {
        if (field_1724 != null && field_1724.player == player && field_1755 instanceof class_465<?>) method_1507(null);
    }

    /** One client tick: what the server sent (the player's experience level), then END_CLIENT_TICK. */
    public void tick() {
        if (field_1724 != null) field_1724.field_7520 = field_1724.player.field_7520;
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** The tooltip of a stack: its name, the item's own lines, its attribute modifiers by slot group, then
     * ItemTooltipCallback's listeners. */
    public List<class_2561> tooltipLines(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(stack.method_7964());
        stack.method_7909().method_7851(stack, class_1792.class_9635.field_51353, lines, class_1836.field_41070);
        Map<class_9274, List<class_9285.class_9287>> groups = new LinkedHashMap<>();
        for (class_9285.class_9287 entry : stack.method_57825(class_9334.field_49636, class_9285.field_49326).comp_2393()) {
            groups.computeIfAbsent(entry.comp_2397(), g -> new ArrayList<>()).add(entry);
        }
        groups.forEach((group, entries) -> {
            lines.add(class_2561.method_43473());
            lines.add(class_2561.method_43471("item.modifiers." + (group == class_9274.field_49217 ? "mainhand" : group.name().toLowerCase(Locale.ROOT))));
            for (class_9285.class_9287 entry : entries) {
                lines.add(class_2561.method_43470((entry.comp_2396().comp_2449() < 0 ? " " : " +") + entry.comp_2396().comp_2449() + " " + entry.comp_2395().method_40230().map(k -> k.method_29177().toString()).orElse("")));
            }
        });
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, class_1792.class_9635.field_51353, class_1836.field_41070, lines);
        return lines;
    }
}

/* Stand-in for Minecraft's Player (class_1657): inventory (hands and armor read from it), abilities, food,
 * experience levels, item cooldowns, messages and open menus. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1702 foodData = new class_1702();
    private final class_1796 cooldowns = new class_1796();
    /** experienceLevel */
    public int field_7520;
    /** containerMenu: the menu open now, or null */
    public class_1703 field_7512;
    private int menuCounter;
    public boolean spectator;
    /** Every message shown to the player: the text and whether it went to the action bar. */
    public final List<String> messages = new ArrayList<>();

    protected class_1657(class_1937 level) {
        super(class_1299.field_6097, level, 20);
    }

    /** getInventory */
    public class_1661 method_31548() {
        return inventory;
    }

    /** getAbilities */
    public class_1656 method_31549() {
        return abilities;
    }

    /** getFoodData */
    public class_1702 method_7344() {
        return foodData;
    }

    /** getCooldowns */
    public class_1796 method_7357() {
        return cooldowns;
    }

    /** isCreative */
    public boolean method_7337() {
        return abilities.field_7477;
    }

    /** isSpectator */
    public boolean method_7325() {
        return spectator;
    }

    private int slotIndex(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> inventory.field_7545;
            case field_6171 -> 40;
            default -> 36 + slot.method_5927();
        };
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return inventory.method_5438(slotIndex(slot));
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        inventory.method_5447(slotIndex(slot), stack);
    }

    /** giveExperienceLevels */
    public void method_7316(int levels) {
        field_7520 = Math.max(0, field_7520 + levels);
    }

    /** causeFoodExhaustion */
    public void method_7322(float amount) {
        // This checks the instabuild flag, whereas Minecraft checks the invulnerable flag and adds
        // no exhaustion on the client.
        if (!abilities.field_7477) foodData.method_7583(amount);
    }

    /** drop: throws the stack in front of the player */
    public class_1542 method_7328(class_1799 stack, boolean randomly) {
        if (stack.method_7960()) return null;
        // No motion or pickup delay is set and randomly is ignored, whereas Minecraft throws the
        // item forward with a pickup delay.
        class_1542 entity = new class_1542(method_37908(), method_23317(), method_23318() + 1.3, method_23321(), stack);
        method_37908().method_8649(entity);
        return entity;
    }

    /** displayClientMessage */
    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add((actionBar ? "[action bar] " : "") + message.getString());
    }

    /** sendSystemMessage */
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }

    /** openMenu */
    public OptionalInt method_17355(class_3908 provider) {
        if (provider == null) return OptionalInt.empty();
        int id = ++menuCounter;
        field_7512 = provider.createMenu(id, inventory, this);
        class_310.method_1551().menuOpened(this, field_7512, provider.method_5476());
        return OptionalInt.of(id);
    }

    /** closeContainer */
    public void method_7346() {
        if (field_7512 != null) field_7512.method_7595(this);
        field_7512 = null;
        class_310.method_1551().menuClosed(this);
    }

    @Override
    protected void method_16078(class_3218 level) {
        // Stacks stay in the inventory and the keep-inventory rule is not read; Minecraft's player
        // empties each slot it drops unless that rule is on.
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5441(i);
            if (!stack.method_7960()) level.method_8649(new class_1542(level, method_23317(), method_23318(), method_23321(), stack));
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.method_7903();
        if (!method_37908().field_9236) foodData.method_7588(this);
    }
}

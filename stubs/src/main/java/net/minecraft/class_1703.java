/* Stand-in for Minecraft's AbstractContainerMenu (class_1703): slots, data slots, and the game's rules for
 * moving stacks between slots. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    private final class_3917<?> menuType;
    /** containerId */
    public final int field_7763;
    /** slots */
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private final List<class_3915> dataSlots = new ArrayList<>();

    protected class_1703(class_3917<?> menuType, int containerId) {
        this.menuType = menuType;
        this.field_7763 = containerId;
    }

    /** getType */
    public class_3917<?> method_17358() {
        return menuType;
    }

    /** addSlot */
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** addDataSlot */
    protected class_3915 method_17362(class_3915 slot) {
        dataSlots.add(slot);
        return slot;
    }

    /** getSlot */
    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    /** slotsChanged */
    public void method_7609(class_1263 container) {
    }

    /** quickMoveStack */
    public abstract class_1799 method_7601(class_1657 player, int index);

    /** stillValid */
    public abstract boolean method_7597(class_1657 player);

    /** removed */
    public void method_7595(class_1657 player) {
    }

    /** stillValid: the block is still there and the player within 8 blocks */
    protected static boolean method_17695(class_3914 access, class_1657 player, class_2248 block) {
        return access.method_17396((level, pos) -> level.method_8320(pos).method_27852(block)
                && player.method_5707(class_243.method_24953(pos)) <= 64.0, true);
    }

    /** clearContainer: gives the container's items back to the player */
    protected void method_7607(class_1657 player, class_1263 container) {
        for (int i = 0; i < container.method_5439(); i++) {
            class_1799 stack = container.method_5441(i);
            if (!stack.method_7960()) player.method_31548().method_7398(stack);
        }
    }

    /** moveItemStackTo: merges into matching stacks, then fills empty slots, between start and end */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(reverse ? end - 1 - n : start + n);
                class_1799 here = slot.method_7677();
                if (pass == 0 && !here.method_7960() && class_1799.method_31577(here, stack)) {
                    int room = Math.min(slot.method_7675(), here.method_7914()) - here.method_7947();
                    int amount = Math.min(room, stack.method_7947());
                    if (amount > 0) {
                        here.method_7933(amount);
                        stack.method_7934(amount);
                        slot.method_7668();
                        moved = true;
                    }
                } else if (pass == 1 && here.method_7960() && slot.method_7680(stack)) {
                    int amount = Math.min(stack.method_7947(), Math.min(slot.method_7675(), stack.method_7914()));
                    slot.method_7673(stack.method_46651(amount));
                    stack.method_7934(amount);
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** A click that takes a slot's whole stack into the player's inventory, as a pick-up does. */
    public class_1799 takeSlot(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681() || !slot.method_7674(player)) return class_1799.field_8037;
        class_1799 taken = slot.method_7671(slot.method_7677().method_7947());
        slot.method_7667(player, taken);
        player.method_31548().method_7398(taken.method_7972());
        return taken;
    }

    /** A click that puts the player's stack into a slot. */
    public boolean placeSlot(int index, class_1799 stack) {
        class_1735 slot = field_7761.get(index);
        if (slot.method_7681() || !slot.method_7680(stack)) return false;
        slot.method_7673(stack.method_7972());
        stack.method_7939(0);
        return true;
    }
}

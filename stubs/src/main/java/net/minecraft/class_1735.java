/* Stand-in for Minecraft's Slot (class_1735): one slot of a container shown in a menu. */
package net.minecraft;

public class class_1735 {
    /** container */
    public final class_1263 field_7871;
    private final int slot;
    /** index in the menu */
    public int field_7874;
    public final int field_7873;
    public final int field_7872;

    public class_1735(class_1263 container, int slot, int x, int y) {
        this.field_7871 = container;
        this.slot = slot;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    /** getItem */
    public class_1799 method_7677() {
        return field_7871.method_5438(slot);
    }

    /** hasItem */
    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    /** set */
    public void method_7673(class_1799 stack) {
        field_7871.method_5447(slot, stack);
        method_7668();
    }

    /** setByPlayer */
    public void method_53512(class_1799 stack) {
        method_7673(stack);
    }

    /** setChanged */
    public void method_7668() {
        field_7871.method_5431();
    }

    /** mayPlace */
    public boolean method_7680(class_1799 stack) {
        return true;
    }

    /** mayPickup */
    public boolean method_7674(class_1657 player) {
        return true;
    }

    /** getMaxStackSize */
    public int method_7675() {
        return field_7871.method_5444();
    }

    /** remove */
    public class_1799 method_7671(int amount) {
        return field_7871.method_5434(slot, amount);
    }

    /** onTake */
    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }

    /** onQuickCraft */
    public void method_7670(class_1799 now, class_1799 before) {
    }
}

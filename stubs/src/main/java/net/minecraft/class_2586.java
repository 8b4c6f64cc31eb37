/* Stand-in for Minecraft's BlockEntity (class_2586). */
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    /** level */
    protected class_1937 field_11863;
    /** worldPosition */
    protected final class_2338 field_11867;
    private class_2680 blockState;
    private boolean changed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.blockState = state;
    }

    /** getType */
    public class_2591<?> method_11017() {
        return type;
    }

    /** getLevel */
    public class_1937 method_10997() {
        return field_11863;
    }

    /** setLevel */
    public void method_31662(class_1937 level) {
        this.field_11863 = level;
    }

    /** getBlockPos */
    public class_2338 method_11016() {
        return field_11867;
    }

    /** getBlockState */
    public class_2680 method_11010() {
        return blockState;
    }

    public void setBlockState(class_2680 state) {
        this.blockState = state;
    }

    /** setChanged: the level must save it */
    public void method_5431() {
        // Only sets the flag that isChanged reads. Minecraft also marks the chunk for saving and
        // updates nearby comparators.
        changed = true;
    }

    public boolean isChanged() {
        return changed;
    }

    /** saveAdditional */
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
    }

    /** loadAdditional */
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
    }

    /** saveCustomOnly */
    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        method_11007(tag, registries);
        return tag;
    }

    /** loadWithComponents */
    public final void method_58690(class_2487 tag, class_7225.class_7874 registries) {
        // Only loadAdditional runs here, while Minecraft also reads the data components from the
        // tag.
        method_11014(tag, registries);
    }

    /** getUpdateTag */
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    /** getUpdatePacket */
    public class_2596<class_2602> method_38235() {
        return null;
    }
}

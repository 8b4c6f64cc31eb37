/* Stand-in for Minecraft's EntityBlock (class_2343): a block with a block entity. */
package net.minecraft;

public interface class_2343 {
    /** newBlockEntity */
    class_2586 method_10123(class_2338 pos, class_2680 state);

    /** getTicker */
    default <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        return null;
    }
}

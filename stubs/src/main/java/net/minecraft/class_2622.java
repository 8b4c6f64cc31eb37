/* Stand-in for Minecraft's ClientboundBlockEntityDataPacket (class_2622): a block entity's update tag for the client. */
package net.minecraft;

public record class_2622(class_2338 pos, class_2591<?> type, class_2487 tag) implements class_2596<class_2602> {
    /** create */
    public static class_2622 method_38585(class_2586 blockEntity) {
        class_1937 level = blockEntity.method_10997();
        return new class_2622(blockEntity.method_11016(), blockEntity.method_11017(),
                blockEntity.method_16887(level == null ? new class_5455() : level.method_30349()));
    }
}

/* Stand-in for Minecraft's BlockEntityRenderer (class_827). */
package net.minecraft;

public interface class_827<T extends class_2586> {
    /** render */
    void method_3569(T blockEntity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay);

    /** shouldRenderOffScreen */
    default boolean method_3563(T blockEntity) {
        return false;
    }
}

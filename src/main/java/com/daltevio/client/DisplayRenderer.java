/*
 * Draws each non-empty stack in a display wall's block entity as an item model placed according to
 * its slot index. For each slot, the kind supplies x, y, scale and z. The block's facing turns the
 * whole arrangement, and the kind's tilt is applied to every piece. Each slot's pose push is
 * paired with a pop, so transforms never carry over from one item to the next.
 */
package com.daltevio.client;

import com.daltevio.DisplayBlock;
import com.daltevio.DisplayBlockEntity;

import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

/**
 * Renders the physical items mounted on a weapon display wall. Slots map to
 * placements by index through the block's {@link com.daltevio.DisplayKind}.
 */
public class DisplayRenderer implements class_827<DisplayBlockEntity> {

    public DisplayRenderer(class_5614.class_5615 context) {}

    /**
     * Extends the bounding box well beyond the controller so the wall renders
     * whenever any part of it could be in view.
     */
    public class_238 getRenderBoundingBox(DisplayBlockEntity blockEntity) {
        // Grows the controller's one-block box by 5 blocks in every direction, so pieces placed up
        // to that far out stay covered.
        return new class_238(blockEntity.method_11016()).method_1014(5.0);
    }

    @Override
    public boolean method_3563(DisplayBlockEntity blockEntity) {
        return true;
    }

    @Override
    public void method_3569(DisplayBlockEntity blockEntity, float partialTick, class_4587 poseStack,
                        class_4597 bufferSource, int packedLight, int packedOverlay) {
        // Skips rendering when the state's block is not a DisplayBlock, since the kind and facing
        // below come from it.
        if (!(blockEntity.method_11010().method_26204() instanceof DisplayBlock block)) return;

        class_2350 facing = blockEntity.method_11010().method_11654(DisplayBlock.FACING);

        for (int slot = 0; slot < blockEntity.getItems().size(); slot++) {
            class_1799 stack = blockEntity.getItems().get(slot);
            if (stack.method_7960()) continue;

            // place holds {x, y, scale, z}. The x value is made relative to the controller by
            // subtracting controllerX() below.
            double[] place = block.kind.slotPlace(slot);
            float scale = (float) place[2];

            // Turn with the block's facing, then move the piece to its place.
            poseStack.method_22903();
            // Rotating about the block centre keeps the layout aligned whichever way the wall
            // faces.
            poseStack.method_22904(0.5, 0.0, 0.5);
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0f - facing.method_10144()));
            poseStack.method_22904(place[0] - 0.5 - block.kind.controllerX(), place[1], place[3]);
            // Tilt each piece by the kind's item angle.
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(block.kind.itemTilt()));
            poseStack.method_22905(scale, scale, scale);

            // The slot index goes in as the last argument, so each stack on the wall gets its own
            // integer.
            class_310.method_1551().method_1480().method_23178(
                    stack, class_811.field_4319, packedLight,
                    class_4608.field_21444, poseStack, bufferSource,
                    blockEntity.method_10997(), slot);

            poseStack.method_22909();
        }
    }
}

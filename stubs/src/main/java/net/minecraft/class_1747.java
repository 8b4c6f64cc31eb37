/* Stand-in for Minecraft's BlockItem (class_1747): places its block. */
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 properties) {
        super(properties);
        this.block = block;
        class_2248.ITEM_BY_BLOCK.put(block, this);
    }

    /** getBlock */
    public class_2248 method_7711() {
        return block;
    }

    /** getDescriptionId: the block's, block.namespace.path */
    @Override
    public String method_7876() {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return "block." + id.method_12836() + "." + id.method_12832();
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    /** place */
    public class_1269 method_7712(class_1750 context) {
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!level.method_8320(pos).method_45474()) return class_1269.field_5814;
        class_2680 state = block.method_9605(context);
        if (state == null || !state.method_26184(level, pos) || !level.method_8652(pos, state, 11)) return class_1269.field_5814;
        class_1799 stack = context.method_8041();
        // Unlike the game, placing plays no sound, sends no game event and applies no block-entity
        // data from the stack.
        block.method_9567(level, pos, state, context.method_8036(), stack);
        if (context.method_8036() == null || !context.method_8036().method_31549().field_7477) stack.method_7934(1);
        return class_1269.method_29236(level.field_9236);
    }
}

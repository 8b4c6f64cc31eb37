/* Stand-in for Minecraft's BlockPlaceContext (class_1750): where a block item places its block, the clicked
 * block when it can be replaced, else the one next to the clicked face. */
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1838 context) {
        super(context.method_8036(), context.method_8036().method_5998(class_1268.field_5808) == context.method_8041() ? class_1268.field_5808 : class_1268.field_5810,
                new class_3965(class_243.method_24953(context.method_8037()), context.method_8038(), context.method_8037(), false));
    }

    @Override
    public class_2338 method_8037() {
        class_2338 clicked = super.method_8037();
        return method_8045().method_8320(clicked).method_45474() ? clicked : clicked.method_10093(method_8038());
    }
}

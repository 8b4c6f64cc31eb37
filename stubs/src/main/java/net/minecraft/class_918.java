/* Stand-in for Minecraft's ItemRenderer (class_918): records each stack rendered in the world. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_918 {
    public final List<String> rendered = new ArrayList<>();

    /** renderStatic */
    public void method_23178(class_1799 stack, class_811 context, int light, int overlay, class_4587 pose, class_4597 buffers, class_1937 level, int seed) {
        rendered.add(stack.toString());
    }
}

/* Stand-in for Minecraft's PoseStack (class_4587): a stack of translations and scales. */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<double[]> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new double[]{0, 0, 0, 1});
    }

    /** pushPose */
    public void method_22903() {
        stack.push(stack.peek().clone());
    }

    /** popPose */
    public void method_22909() {
        stack.pop();
    }

    /** translate */
    public void method_22904(double x, double y, double z) {
        double[] top = stack.peek();
        top[0] += x * top[3];
        top[1] += y * top[3];
        top[2] += z * top[3];
    }

    /** scale */
    public void method_22905(float x, float y, float z) {
        stack.peek()[3] *= x;
    }

    /** mulPose */
    public void method_22907(class_7833.Rotation rotation) {
    }

    /** Depth of the stack: 1 when every push was popped. */
    public int depth() {
        return stack.size();
    }
}

/* Stand-in for Minecraft's Shapes (class_259). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private class_259() {
    }

    /** empty */
    public static class_265 method_1073() {
        return new class_265(List.of());
    }

    /** block: the full cube */
    public static class_265 method_1077() {
        return new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));
    }

    /** or */
    public static class_265 method_1084(class_265 a, class_265 b) {
        // Boxes are appended without merging, while Minecraft joins them into one combined shape.
        List<class_238> boxes = new ArrayList<>(a.boxes());
        boxes.addAll(b.boxes());
        return new class_265(boxes);
    }

    /** box */
    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }
}

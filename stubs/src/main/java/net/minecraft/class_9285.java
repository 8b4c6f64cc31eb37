/* Stand-in for Minecraft's ItemAttributeModifiers (class_9285): a stack's attribute modifiers. */
package net.minecraft;

import java.util.List;

public record class_9285(List<class_9287> comp_2393, boolean comp_2394) {
    /** EMPTY */
    public static final class_9285 field_49326 = new class_9285(List.of(), true);

    public class_9285 {
        comp_2393 = List.copyOf(comp_2393);
    }

    /** Entry */
    public record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396, class_9274 comp_2397) {
    }
}

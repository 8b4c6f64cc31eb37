/* Stand-in for Minecraft's EquipmentSlotGroup (class_9274). */
package net.minecraft;

public enum class_9274 {
    /**
     * Has no BODY group, which the game's enum has.
     */
    ANY, field_49217, OFFHAND, HAND, FEET, LEGS, CHEST, HEAD, ARMOR;

    /** bySlot */
    public static class_9274 method_59524(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> field_49217;
            case field_6171 -> OFFHAND;
            case field_6166 -> FEET;
            case field_6172 -> LEGS;
            case field_6174 -> CHEST;
            case field_6169 -> HEAD;
        };
    }

    /** test: whether a modifier in this group applies in the slot */
    public boolean method_57286(class_1304 slot) {
        return switch (this) {
            case ANY -> true;
            case HAND -> slot.method_5925() == class_1304.class_1305.field_6177;
            case ARMOR -> slot.method_5925() == class_1304.class_1305.field_6178;
            default -> method_59524(slot) == this;
        };
    }
}

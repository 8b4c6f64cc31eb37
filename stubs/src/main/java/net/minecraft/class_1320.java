/* Stand-in for Minecraft's Attribute (class_1320): a named value with a default and bounds. */
package net.minecraft;

public record class_1320(String descriptionId, double defaultValue, double min, double max) {
    /** getDefaultValue */
    public double method_6169() {
        return defaultValue;
    }

    public double sanitize(double value) {
        return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
    }
}

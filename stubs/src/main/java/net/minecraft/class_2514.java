/* Stand-in for Minecraft's NumericTag (class_2514): a number tag readable as any number type. */
package net.minecraft;

public abstract class class_2514 implements class_2520 {
    /** getAsNumber */
    public abstract Number method_10702();

    /** getAsLong */
    public long method_10699() {
        return method_10702().longValue();
    }

    /** getAsInt */
    public int method_10701() {
        return method_10702().intValue();
    }

    /** getAsByte */
    public byte method_10698() {
        return method_10702().byteValue();
    }

    /** getAsDouble */
    public double method_10697() {
        return method_10702().doubleValue();
    }

    @Override
    public class_2520 method_10707() {
        return this;
    }

    @Override
    public String method_10714() {
        // Gives the bare number, while Minecraft's string form adds the SNBT suffix, for example
        // 1b for a byte or 5L for a long.
        return String.valueOf(method_10702());
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((class_2514) o).method_10702().equals(method_10702());
    }

    @Override
    public int hashCode() {
        return method_10702().hashCode();
    }

    @Override
    public String toString() {
        return method_10714();
    }
}

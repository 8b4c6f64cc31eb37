/* Stand-in for Minecraft's Direction (class_2350). */
package net.minecraft;

/**
 * For up and down, method_10144 returns 0 in this stub. Minecraft instead computes toYRot from the
 * horizontal index, which is -1 for both, so it gives 270.
 */
public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    public final int dx;
    public final int dy;
    public final int dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** getOpposite */
    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    /** getClockWise, seen from above */
    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    /** toYRot: south 0, west 90, north 180, east 270 */
    public float method_10144() {
        return switch (this) {
            case field_11035 -> 0f;
            case field_11039 -> 90f;
            case field_11043 -> 180f;
            case field_11034 -> 270f;
            default -> 0f;
        };
    }

    public String getSerializedName() {
        return switch (this) {
            case field_11033 -> "down";
            case field_11036 -> "up";
            case field_11043 -> "north";
            case field_11035 -> "south";
            case field_11039 -> "west";
            case field_11034 -> "east";
        };
    }
}

/* Stand-in for Minecraft's FoodData (class_1702): hunger, saturation and exhaustion, and natural regeneration. */
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturation = 5.0f;
    private float exhaustion;
    private int tickTimer;

    public int method_7586() {
        return foodLevel;
    }

    public void method_7580(int food) {
        foodLevel = food;
    }

    public float method_7589() {
        return saturation;
    }

    public void method_7581(float value) {
        saturation = value;
    }

    /** getExhaustionLevel */
    public float method_35219() {
        return exhaustion;
    }

    /** setExhaustion */
    public void method_35218(float value) {
        exhaustion = value;
    }

    /** addExhaustion */
    public void method_7583(float amount) {
        exhaustion = Math.min(exhaustion + amount, 40.0f);
    }

    /** tick: exhaustion eats saturation then food; a fed, hurt player regenerates */
    public void method_7588(class_1657 player) {
        if (exhaustion > 4.0f) {
            exhaustion -= 4.0f;
            if (saturation > 0) saturation = Math.max(saturation - 1.0f, 0);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
        boolean regen = player.method_37908().method_8450().method_8355(class_1928.field_19395);
        boolean hurt = player.method_6032() > 0 && player.method_6032() < player.method_6063();
        if (regen && saturation > 0 && hurt && foodLevel >= 20) {
            if (++tickTimer >= 10) {
                float f = Math.min(saturation, 6.0f);
                player.method_6025(f / 6.0f);
                method_7583(f);
                tickTimer = 0;
            }
        } else if (regen && foodLevel >= 18 && hurt) {
            if (++tickTimer >= 80) {
                player.method_6025(1.0f);
                method_7583(6.0f);
                tickTimer = 0;
            }
        } else {
            // There is no starvation: at food level 0 Minecraft can hurt the player every 80
            // ticks, while here the timer just resets.
            tickTimer = 0;
        }
    }
}

/*
 * Keeps the belt's on/off state as an "off" flag in the stack's Memory data, so a belt with no
 * flag counts as on. Using the belt flips the flag, and isOn is what the item's look, the tooltip
 * and the tick handler in UtilityItemEvents all read.
 */
package com.daltevio;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/** A carried belt that places torches in the dark; using it toggles it on and off. */
public class TorchBeltItem extends class_1792 {

    public TorchBeltItem(class_1792.class_1793 props) { super(props); }

    /**
     * The stored flag is inverted, and a missing "off" key reads as false, so a new belt starts
     * enabled.
     */
    public static boolean isOn(class_1799 belt) { return !Memory.get(belt).method_10577("off"); }

    // Toggles the belt between on and off.
    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 belt = player.method_5998(hand);
        var data = Memory.get(belt);
        // The flag is read and then written back flipped, and Memory.set runs after the change so
        // the edited data is stored on the belt.
        boolean wasOff = data.method_10577("off");
        data.method_10556("off", !wasOff);
        Memory.set(belt, data);
        // The status message is sent only when level.field_9236 is false, and the same flag is
        // passed into the result below.
        if (!level.field_9236) {
            player.method_7353(class_2561.method_43471(wasOff ? "message.daltevio.belt_on"
                : "message.daltevio.belt_off"), true);
        }
        return class_1271.method_29237(belt, level.field_9236);
    }

    /**
     * Returns isOn, so the item's look follows its on/off state.
     */
    @Override public boolean method_7886(class_1799 belt) { return isOn(belt); }

    @Override
    public void method_7851(class_1799 belt, class_1792.class_9635 ctx, List<class_2561> tips,
                                class_1836 flag) {
        tips.add(class_2561.method_43471("item.daltevio.torch_belt.desc")
            .method_27692(class_124.field_1080));
        // isOn is read once for the text key and once for the colour, and both reads see the same
        // stack, so they agree.
        tips.add(class_2561.method_43471(isOn(belt) ? "tooltip.daltevio.belt_on"
                : "tooltip.daltevio.belt_off")
            .method_27692(isOn(belt) ? class_124.field_1060 : class_124.field_1061));
    }
}

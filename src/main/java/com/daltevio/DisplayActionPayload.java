/*
 * Carries an action chosen in the display menu as a payload identified by
 * daltevio:display_action. Its stream codec writes pos and then action, value and section as
 * integers in that order, and method_56479 returns TYPE so the payload can be matched to its type.
 */
package com.daltevio;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * An action chosen in the display menu for the display at {@code pos}: {@code action} is {@link #TAKE}
 * or {@link #PRESET}, with its {@code value} and {@code section}.
 */
public record DisplayActionPayload(class_2338 pos, int action, int value, int section)
        implements class_8710 {

    /**
     * Only TAKE and PRESET are defined here; how value and section are read for each action is
     * left to whatever handles the payload.
     */
    public static final int TAKE = 0;
    public static final int PRESET = 1;

    public static final class_8710.class_9154<DisplayActionPayload> TYPE =
        new class_8710.class_9154<>(class_2960.method_60655("daltevio", "display_action"));

    public static final class_9139<class_9129, DisplayActionPayload> STREAM_CODEC =
        class_9139.method_56905(
            class_2338.field_48404, DisplayActionPayload::pos,
            class_9135.field_48550, DisplayActionPayload::action,
            class_9135.field_48550, DisplayActionPayload::value,
            class_9135.field_48550, DisplayActionPayload::section,
            DisplayActionPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}

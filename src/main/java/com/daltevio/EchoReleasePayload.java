/*
 * Declares an empty network payload that signals a request to release the damage stored by Echo
 * Plating. TYPE gives it the id daltevio:echo_release. STREAM_CODEC is built from one shared
 * empty instance because the record carries no fields.
 */
package com.daltevio;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Sent when the player asks to release the damage stored by Echo Plating; it carries no data.
 */
public record EchoReleasePayload() implements class_8710 {
    public static final class_8710.class_9154<EchoReleasePayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("daltevio", "echo_release"));
    public static final class_9139<class_9129, EchoReleasePayload> STREAM_CODEC =
            class_9139.method_56431(new EchoReleasePayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}

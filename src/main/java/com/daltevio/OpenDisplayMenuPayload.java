/*
 * Server-to-client packet that carries a display's block position, three integer settings and a
 * list of item stacks. The client side uses it to open the display menu. ModNetwork registers it
 * under TYPE, and STREAM_CODEC handles its serialization.
 */
package com.daltevio;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Server to client: opens the display menu with the item snapshot. */
public record OpenDisplayMenuPayload(BlockPos pos, int kindOrdinal, int active, int section,
                                     List<ItemStack> items) implements CustomPacketPayload {
    public static final Type<OpenDisplayMenuPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("daltevio", "open_display_menu"));

    /**
     * The codec writes fields in a fixed order: position, kind ordinal, active, section, then
     * items. Decoding reads them back in the same order and rebuilds the record through its
     * constructor. The three integers use variable-length encoding, so a value from 0 to 127 takes
     * one byte. The optional-list item codec allows empty stacks inside the list.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OpenDisplayMenuPayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, OpenDisplayMenuPayload::pos,
            ByteBufCodecs.VAR_INT, OpenDisplayMenuPayload::kindOrdinal,
            ByteBufCodecs.VAR_INT, OpenDisplayMenuPayload::active,
            ByteBufCodecs.VAR_INT, OpenDisplayMenuPayload::section,
            ItemStack.OPTIONAL_LIST_STREAM_CODEC, OpenDisplayMenuPayload::items,
            OpenDisplayMenuPayload::new);

    /**
     * Returns the shared TYPE so the network layer routes this payload to the handler registered
     * for that id.
     */
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}

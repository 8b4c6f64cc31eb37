/* Stand-in for Fabric API: only what the mod calls; the host fires it from its own logic. */
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import net.minecraft.class_2960;

/** A kind of data attached to entities; a persistent one is saved with its codec. */
public record AttachmentType<A>(class_2960 identifier, Codec<A> persistenceCodec) {
}

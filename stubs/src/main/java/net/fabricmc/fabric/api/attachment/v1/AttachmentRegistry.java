/* Stand-in for Fabric API: only what the mod calls; the host fires it from its own logic. */
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

public final class AttachmentRegistry {
    /** Every type by id, so saved attachments can be read back. */
    public static final Map<class_2960, AttachmentType<?>> TYPES = new LinkedHashMap<>();

    private AttachmentRegistry() {
    }

    public static <A> AttachmentType<A> createPersistent(class_2960 id, Codec<A> codec) {
        AttachmentType<A> type = new AttachmentType<>(id, codec);
        TYPES.put(id, type);
        return type;
    }
}

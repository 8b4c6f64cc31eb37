/*
 * Gives each entity one NBT compound stored in a persistent Fabric attachment, which is saved with
 * the compound codec.
 */
package com.daltevio;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

/**
 * Durable per-entity NBT storage, kept in a persistent (serialized) Fabric
 * attachment and created empty on first access.
 */
public final class PersistentData {

    private PersistentData() {
    }

    private static final AttachmentType<class_2487> DATA = AttachmentRegistry.createPersistent(
            class_2960.method_60655("daltevio", "persistent_data"), class_2487.field_25128);

    public static class_2487 of(class_1297 entity) {
        // Callers get a compound even on first use, and it is the attached instance itself, so
        // writing into it changes the stored data.
        return entity.getAttachedOrCreate(DATA, class_2487::new);
    }
}

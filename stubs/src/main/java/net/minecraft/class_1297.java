/* Stand-in for Minecraft's Entity (class_1297): position, level, motion, air, tick count and Fabric's data
 * attachments. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 level;
    private double x, y, z;
    private class_243 deltaMovement = class_243.field_1353;
    private float yRot, xRot;
    private boolean removed;
    private int airSupply = 300;
    private final UUID uuid = UUID.randomUUID();
    private final class_5819 random = new class_5819(uuid.getLeastSignificantBits());
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    /** tickCount */
    public int field_6012;
    public boolean underWater;
    public boolean shiftKeyDown;
    public class_1297 vehicle;
    public float fallDistance;

    protected class_1297(class_1299<?> type, class_1937 level) {
        this.type = type;
        this.level = level;
    }

    /** getType */
    public class_1299<?> method_5864() {
        return type;
    }

    /** level */
    public class_1937 method_37908() {
        return level;
    }

    public void setLevel(class_1937 level) {
        this.level = level;
    }

    /** registryAccess */
    public class_5455 method_56673() {
        return level.method_30349();
    }

    /** getUUID */
    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /** setPos */
    public void method_5814(double x, double y, double z) {
        // Only the coordinates change; in Minecraft setPos also moves the bounding box and the
        // cached block and chunk position.
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** position */
    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    /** blockPosition */
    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    /** getBbHeight */
    public float method_17682() {
        return type.height;
    }

    /** getBoundingBox */
    public class_238 method_5829() {
        double w = type.width / 2;
        return new class_238(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    /** distanceToSqr(entity) */
    public double method_5858(class_1297 other) {
        return method_5707(other.method_19538());
    }

    /** distanceToSqr(point) */
    public double method_5707(class_243 point) {
        return method_19538().method_1025(point);
    }

    /** getDeltaMovement */
    public class_243 method_18798() {
        return deltaMovement;
    }

    /** setDeltaMovement */
    public void method_18799(class_243 motion) {
        this.deltaMovement = motion;
    }

    public float method_36454() {
        return yRot;
    }

    public float method_36455() {
        return xRot;
    }

    /** getRandom */
    public class_5819 method_59922() {
        return random;
    }

    /** isAlive */
    public boolean method_5805() {
        return !removed;
    }

    /** isRemoved */
    public boolean method_31481() {
        return removed;
    }

    /** discard */
    public void method_31472() {
        // Only sets the flag; Minecraft's discard also records a removal reason and notifies the
        // entity's level callback.
        removed = true;
    }

    /** isShiftKeyDown */
    public boolean method_5715() {
        return shiftKeyDown;
    }

    /** isPassenger */
    public boolean method_5765() {
        return vehicle != null;
    }

    /** isUnderWater */
    public boolean method_5869() {
        return underWater;
    }

    /** getAirSupply */
    public int method_5669() {
        return airSupply;
    }

    /** getMaxAirSupply */
    public int method_5748() {
        return 300;
    }

    /** setAirSupply */
    public void method_5855(int air) {
        airSupply = air;
    }

    /** hurt: plain entities take no damage */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /** tick: one game tick; underwater the air runs down, and out of air the entity drowns */
    public void method_5773() {
        // Only the tick count and air are updated here; a Minecraft entity's tick also handles
        // fire, portals and other state.
        field_6012++;
        if (underWater) {
            airSupply--;
            if (airSupply <= -20) {
                airSupply = 0;
                method_5643(level.method_48963().drown(), 2.0f);
            }
        } else {
            airSupply = Math.min(method_5748(), airSupply + 4);
        }
    }

    /** Fabric's AttachmentTarget.getAttachedOrCreate */
    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrCreate(AttachmentType<A> type, Supplier<A> initial) {
        return (A) attachments.computeIfAbsent(type, t -> initial.get());
    }

    /** Fabric's AttachmentTarget.getAttached */
    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> type) {
        return (A) attachments.get(type);
    }

    /** saveWithoutId: position, tick count and the persistent attachments */
    public class_2487 method_5647(class_2487 tag) {
        // Stores the position as separate X, Y and Z doubles, where Minecraft writes a Pos list
        // along with motion, rotation, UUID and other fields.
        tag.method_10549("X", x);
        tag.method_10549("Y", y);
        tag.method_10549("Z", z);
        tag.method_10569("Air", airSupply);
        class_2487 saved = new class_2487();
        attachments.forEach((type, value) -> saveAttachment(saved, type, value));
        tag.method_10566("fabric:attachments", saved);
        return tag;
    }

    @SuppressWarnings("unchecked")
    private static <A> void saveAttachment(class_2487 into, AttachmentType<A> type, Object value) {
        if (type.persistenceCodec() != null) into.method_10566(type.identifier().toString(), type.persistenceCodec().encode((A) value));
    }

    /** load */
    public void method_5651(class_2487 tag) {
        method_5814(tag.method_10574("X"), tag.method_10574("Y"), tag.method_10574("Z"));
        airSupply = tag.method_10550("Air");
        class_2487 saved = tag.method_10562("fabric:attachments");
        for (String id : saved.method_10541()) {
            AttachmentType<?> type = net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry.TYPES.get(class_2960.method_60654(id));
            if (type != null) attachments.put(type, type.persistenceCodec().decode(saved.method_10580(id)));
        }
    }

    @Override
    public String toString() {
        return class_7923.field_41177.method_10221(type) + String.format("[%.1f, %.1f, %.1f]", x, y, z);
    }
}

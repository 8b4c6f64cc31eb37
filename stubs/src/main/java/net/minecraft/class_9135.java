/* Stand-in for Minecraft's ByteBufCodecs (class_9135): stream codecs of plain values, and of NBT compounds in
 * the game's binary tag format. */
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public final class class_9135 {
    private class_9135() {
    }

    public static final class_9139<ByteBuf, Boolean> field_48547 = class_9139.of((buf, v) -> buf.writeBoolean(v), ByteBuf::readBoolean);
    public static final class_9139<ByteBuf, Double> field_48553 = class_9139.of((buf, v) -> buf.writeDouble(v), ByteBuf::readDouble);
    /** VAR_INT: seven bits a byte, high bit set while more follow */
    public static final class_9139<ByteBuf, Integer> field_48550 = class_9139.of(class_9135::writeVarInt, class_9135::readVarInt);
    /**
     * No length limit here; Minecraft's string codec rejects strings over 32767 characters.
     */
    public static final class_9139<ByteBuf, String> field_48554 = class_9139.of((buf, v) -> {
        byte[] bytes = v.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }, buf -> {
        byte[] bytes = new byte[readVarInt(buf)];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });
    /** COMPOUND_TAG */
    public static final class_9139<ByteBuf, class_2487> field_48556 = class_9139.of(
            (buf, tag) -> writeTag(buf, tag), buf -> (class_2487) readTag(buf, buf.readByte()));

    static void writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    static int readVarInt(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalStateException("VarInt too big");
    }

    private static void writeTag(ByteBuf buf, class_2520 tag) {
        buf.writeByte(tag.method_10711());
        // Handles only byte, int, long, double, string, list and compound tags; Minecraft also
        // covers short, float and array tags.
        switch (tag.method_10711()) {
            case 1 -> buf.writeByte(((class_2514) tag).method_10698());
            case 3 -> buf.writeInt(((class_2514) tag).method_10701());
            case 4 -> buf.writeLong(((class_2514) tag).method_10699());
            case 6 -> buf.writeDouble(((class_2514) tag).method_10697());
            case 8 -> field_48554.encode(buf, tag.method_10714());
            // Per-element type bytes and counted compounds with var-int keys are this stub's own
            // layout; Minecraft's NBT writes one type per list and ends compounds with a zero
            // byte.
            case 9 -> {
                class_2499 list = (class_2499) tag;
                buf.writeInt(list.size());
                list.forEach(t -> writeTag(buf, t));
            }
            case 10 -> {
                class_2487 compound = (class_2487) tag;
                buf.writeInt(compound.method_10541().size());
                for (String key : compound.method_10541()) {
                    field_48554.encode(buf, key);
                    writeTag(buf, compound.method_10580(key));
                }
            }
            default -> throw new IllegalArgumentException("Unknown tag type " + tag.method_10711());
        }
    }

    private static class_2520 readTag(ByteBuf buf, byte type) {
        switch (type) {
            case 1: return class_2481.method_23234(buf.readByte() != 0);
            case 3: return class_2497.method_23247(buf.readInt());
            case 4: return class_2503.method_23251(buf.readLong());
            case 6: return class_2489.method_23241(buf.readDouble());
            case 8: return class_2519.method_23256(field_48554.decode(buf));
            case 9: {
                class_2499 list = new class_2499();
                for (int i = buf.readInt(); i > 0; i--) list.add(readTag(buf, buf.readByte()));
                return list;
            }
            case 10: {
                class_2487 compound = new class_2487();
                for (int i = buf.readInt(); i > 0; i--) {
                    String key = field_48554.decode(buf);
                    compound.method_10566(key, readTag(buf, buf.readByte()));
                }
                return compound;
            }
            default: throw new IllegalArgumentException("Unknown tag type " + type);
        }
    }
}

/* Stand-in for Minecraft's BlockPos (class_2338). */
package net.minecraft;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

public class class_2338 {
    /** CODEC: [x, y, z] */
    public static final Codec<class_2338> field_25064 = Codec.of(pos -> {
        // Writes a list of three int tags; the game's codec uses an int stream, which NBT stores
        // as an int array.
        class_2499 list = new class_2499();
        list.add(class_2497.method_23247(pos.x));
        list.add(class_2497.method_23247(pos.y));
        list.add(class_2497.method_23247(pos.z));
        return list;
    }, tag -> {
        class_2499 list = (class_2499) tag;
        return new class_2338(((class_2514) list.get(0)).method_10701(), ((class_2514) list.get(1)).method_10701(), ((class_2514) list.get(2)).method_10701());
    });
    /** STREAM_CODEC */
    public static final class_9139<ByteBuf, class_2338> field_48404 = class_9139.of((buf, pos) -> {
        // Three ints, twelve bytes; the game's stream codec packs the position into one long.
        buf.writeInt(pos.x);
        buf.writeInt(pos.y);
        buf.writeInt(pos.z);
    }, buf -> new class_2338(buf.readInt(), buf.readInt(), buf.readInt()));

    private final int x;
    private final int y;
    private final int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** containing */
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    /** relative(direction, distance) */
    public class_2338 method_10079(class_2350 d, int n) {
        return new class_2338(x + d.dx * n, y + d.dy * n, z + d.dz * n);
    }

    /** relative(direction) */
    public class_2338 method_10093(class_2350 d) {
        return method_10079(d, 1);
    }

    /** above(n) */
    public class_2338 method_10086(int n) {
        return new class_2338(x, y + n, z);
    }

    /** below(n) */
    public class_2338 method_10087(int n) {
        return new class_2338(x, y - n, z);
    }

    /** above */
    public class_2338 method_10084() {
        return method_10086(1);
    }

    /** below */
    public class_2338 method_10074() {
        return method_10087(1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}

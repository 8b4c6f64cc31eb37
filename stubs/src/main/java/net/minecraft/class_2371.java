/* Stand-in for Minecraft's NonNullList (class_2371): a fixed-size list that puts a default in place of null. */
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    private class_2371(List<E> list, E defaultValue) {
        this.list = list;
        this.defaultValue = defaultValue;
    }

    /** withSize */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        // The list built here is backed by an ArrayList, so it can grow and shrink. Minecraft's
        // withSize list has a fixed size.
        return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue)), defaultValue);
    }

    /** create: a growable list */
    public static <E> class_2371<E> method_10211() {
        return new class_2371<>(new ArrayList<>(), null);
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public E set(int index, E value) {
        // A null value is stored as the default here, whereas Minecraft's NonNullList throws on a
        // null element.
        return list.set(index, value == null ? defaultValue : value);
    }

    @Override
    public void add(int index, E value) {
        list.add(index, value);
    }

    @Override
    public E remove(int index) {
        return list.remove(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}

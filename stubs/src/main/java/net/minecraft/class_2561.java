/* Stand-in for Minecraft's Component (class_2561): text that is shown to a player. */
package net.minecraft;

import java.util.List;

public interface class_2561 {
    /** getContents */
    class_7417 method_10851();

    /** getSiblings */
    List<class_2561> method_10855();

    /** getStyle: the formattings applied */
    List<class_124> styles();

    /** The text as shown, translated, with its siblings. */
    default String getString() {
        StringBuilder out = new StringBuilder(method_10851().text());
        method_10855().forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    /** literal */
    static class_5250 method_43470(String text) {
        return new class_5250(new Literal(text));
    }

    /** translatable */
    static class_5250 method_43471(String key) {
        return new class_5250(new class_2588(key, new Object[0]));
    }

    /** translatable with arguments */
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(new class_2588(key, args));
    }

    /** keybind: shown as the key's name */
    static class_5250 method_43472(String key) {
        return new class_5250(new class_2588(key, new Object[0]));
    }

    /** empty */
    static class_5250 method_43473() {
        return method_43470("");
    }

    record Literal(String text) implements class_7417 {
    }
}

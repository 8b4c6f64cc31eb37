/* Stand-in for Minecraft's DataComponents (class_9334): the vanilla component types the mod reads. */
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9334 {
    private class_9334() {
    }

    private static <T> class_9331<T> register(String name, Codec<T> codec) {
        // Sets only the save codec, so each type here has a null stream codec, while the game's
        // types are network synchronized.
        return class_2378.method_10230(class_7923.DATA_COMPONENT_TYPE, class_2960.method_60656(name),
                class_9331.<T>method_57873().method_57881(codec).method_57880());
    }

    public static final class_9331<Integer> field_50072 = register("max_damage", Codec.INT);
    public static final class_9331<Integer> DAMAGE = register("damage", Codec.INT);
    public static final class_9331<class_2561> field_49631 = register("custom_name", Codec.STRING.xmap(class_2561::method_43470, class_2561::getString));
    /**
     * Has no save codec here, and neither does tool, though the game saves both.
     */
    public static final class_9331<class_9304> field_49633 = register("enchantments", null);
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers", Codec.of(modifiers -> {
        class_2499 list = new class_2499();
        for (class_9285.class_9287 entry : modifiers.comp_2393()) {
            class_2487 tag = new class_2487();
            tag.method_10582("type", class_7923.ATTRIBUTE.method_10221(entry.comp_2395().comp_349()).toString());
            tag.method_10582("id", entry.comp_2396().comp_2447().toString());
            tag.method_10549("amount", entry.comp_2396().comp_2449());
            tag.method_10582("operation", entry.comp_2396().comp_2450().name());
            tag.method_10582("slot", entry.comp_2397().name());
            list.add(tag);
        }
        return list;
    }, list -> new class_9285(((class_2499) list).stream().map(t -> (class_2487) t).map(tag -> new class_9285.class_9287(
            class_7923.ATTRIBUTE.method_47983(class_7923.ATTRIBUTE.method_10223(class_2960.method_60654(tag.method_10558("type")))),
            new class_1322(class_2960.method_60654(tag.method_10558("id")), tag.method_10574("amount"), class_1322.class_1323.valueOf(tag.method_10558("operation"))),
            class_9274.valueOf(tag.method_10558("slot")))).toList(), true)));
    public static final class_9331<class_9424> field_50077 = register("tool", null);
    public static final class_9331<class_9302> field_49606 = register("written_book_content", Codec.of(book -> {
        class_2487 tag = new class_2487();
        tag.method_10582("title", book.comp_2419().comp_2369());
        tag.method_10582("author", book.comp_2420());
        class_2499 pages = new class_2499();
        book.comp_2422().forEach(page -> pages.add(class_2519.method_23256(page.comp_2369().getString())));
        tag.method_10566("pages", pages);
        return tag;
    }, saved -> {
        class_2487 tag = (class_2487) saved;
        var pages = tag.method_10554("pages", 8).stream().map(page -> class_9262.<class_2561>method_57137(class_2561.method_43470(page.method_10714()))).toList();
        // Generation always reads back as 0 and filtered texts are lost, while the game's codec
        // saves both.
        return new class_9302(class_9262.method_57137(tag.method_10558("title")), tag.method_10558("author"), 0, pages, true);
    }));
}

/* Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays. */
package net.minecraft;

public final class class_3417 {
    private class_3417() {
    }

    private static class_3414 sound(String name) {
        // These sounds are not registered anywhere, unlike Minecraft, which registers each sound
        // event.
        return new class_3414(class_2960.method_60656(name));
    }

    public static final class_3414 field_14559 = sound("block.anvil.use");
    public static final class_3414 field_14718 = sound("block.wood.place");
    public static final class_3414 field_14779 = sound("item.bottle.fill");
    public static final class_3414 field_14879 = sound("entity.enderman.teleport");
    public static final class_3414 field_15015 = sound("item.book.page_turn");
    public static final class_3414 field_15197 = sound("entity.item.pickup");
    public static final class_3414 field_17484 = sound("ui.cartography_table.take_result");
    public static final class_3414 field_43154 = sound("entity.warden.sonic_boom");
}

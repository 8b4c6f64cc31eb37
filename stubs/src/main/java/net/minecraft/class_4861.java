/* Stand-in for Minecraft's ItemCombinerMenu (class_4861): two input slots and a result; any change to the inputs
 * calls createResult (method_24928). */
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    /** inputSlots */
    protected final class_1263 field_22480 = new class_1277(2) {
        @Override
        public void method_5431() {
            class_4861.this.method_7609(this);
        }
    };
    /** resultSlots */
    protected final class_1731 field_22479 = new class_1731();
    /** access */
    protected final class_3914 field_22481;
    /** player */
    protected final class_1657 field_22482;

    public class_4861(class_3917<?> type, int id, class_1661 inventory, class_3914 access) {
        super(type, id);
        this.field_22481 = access;
        this.field_22482 = inventory.field_7546;
        method_7621(new class_1735(field_22480, 0, 27, 47));
        method_7621(new class_1735(field_22480, 1, 76, 47));
        method_7621(new class_1735(field_22479, 0, 134, 47) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public boolean method_7674(class_1657 player) {
                return class_4861.this.method_24927(player, method_7681());
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                class_4861.this.method_24923(player, stack);
            }
        });
        // Inventory slots all sit at 0, 0, unlike Minecraft's grid below the inputs.
        for (int i = 0; i < 36; i++) method_7621(new class_1735(inventory, i, 0, 0));
    }

    /** createResult */
    public abstract void method_24928();

    /** mayPickup */
    protected abstract boolean method_24927(class_1657 player, boolean hasItem);

    /** onTake */
    protected abstract void method_24923(class_1657 player, class_1799 stack);

    @Override
    public void method_7609(class_1263 container) {
        super.method_7609(container);
        if (container == field_22480) method_24928();
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Always empty, so shift-click moves nothing; Minecraft moves the stack between inputs,
        // result and inventory.
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Always true; Minecraft checks the block and the player's distance.
        return true;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        method_7607(player, field_22480);
    }
}

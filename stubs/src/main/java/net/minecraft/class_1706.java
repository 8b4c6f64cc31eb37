/* Stand-in for Minecraft's AnvilMenu (class_1706): renames and repairs, at a level cost. The result is computed in
 * createResult (method_24928); taking it costs the levels, the left item and repairItemCountCost of the right one. */
package net.minecraft;

public class class_1706 extends class_4861 {
    /** cost */
    private final class_3915 field_7770 = class_3915.method_17403();
    /** repairItemCountCost */
    private int field_7776;
    /** itemName */
    private String field_7774;

    public class_1706(int id, class_1661 inventory, class_3914 access) {
        super(null, id, inventory, access);
        method_17362(field_7770);
    }

    /** getCost */
    public int method_17369() {
        return field_7770.method_17407();
    }

    /** setItemName */
    public boolean method_7625(String name) {
        field_7774 = name;
        method_24928();
        return true;
    }

    @Override
    public void method_24928() {
        class_1799 left = field_22480.method_5438(0);
        class_1799 right = field_22480.method_5438(1);
        field_7776 = 0;
        if (left.method_7960()) {
            field_22479.method_5447(0, class_1799.field_8037);
            field_7770.method_17404(0);
            return;
        }
        class_1799 out = left.method_7972();
        int cost = 0;
        if (!right.method_7960()) {
            // Only a second stack of the same damageable item repairs here; the game also repairs
            // with the item's repair material, takes enchanted books and merges enchantments.
            if (right.method_7909() != left.method_7909() || !left.method_7963()) {
                field_22479.method_5447(0, class_1799.field_8037);
                field_7770.method_17404(0);
                return;
            }
            int repaired = right.method_7936() - right.method_7919() + left.method_7936() * 12 / 100;
            out.method_7974(Math.max(0, left.method_7919() - repaired));
            field_7776 = 1;
            cost += 2;
        }
        // A blank name is ignored here, while the game removes an existing custom name for one
        // level.
        if (field_7774 != null && !field_7774.isBlank() && !field_7774.equals(left.method_7964().getString())) {
            out.method_57379(class_9334.field_49631, class_2561.method_43470(field_7774));
            cost += 1;
        }
        if (cost == 0) out = class_1799.field_8037;
        field_22479.method_5447(0, out);
        field_7770.method_17404(cost);
    }

    @Override
    protected boolean method_24927(class_1657 player, boolean hasItem) {
        return (player.method_31549().field_7477 || player.field_7520 >= field_7770.method_17407()) && field_7770.method_17407() > 0;
    }

    @Override
    protected void method_24923(class_1657 player, class_1799 stack) {
        if (!player.method_31549().field_7477) player.method_7316(-field_7770.method_17407());
        field_22480.method_5447(0, class_1799.field_8037);
        class_1799 right = field_22480.method_5438(1);
        if (field_7776 > 0 && !right.method_7960() && right.method_7947() > field_7776) {
            right.method_7934(field_7776);
            field_22480.method_5447(1, right);
        } else {
            field_22480.method_5447(1, class_1799.field_8037);
        }
        field_7770.method_17404(0);
    }
}

/* Stand-in for Minecraft's Item (class_1792). The default behaviour of each hook is the game's plain one. */
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    private final class_9323 components;
    private final int maxStackSize;
    private String descriptionId;

    public class_1792(class_1793 properties) {
        this.components = properties.components;
        this.maxStackSize = properties.maxStackSize;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** components: the values every new stack of this item starts with */
    public class_9323 method_57347() {
        return components;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    /** getDescriptionId: item.namespace.path */
    public String method_7876() {
        if (descriptionId == null) {
            class_2960 id = class_7923.ITEM.method_10221(this);
            descriptionId = id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
        }
        return descriptionId;
    }

    /** isFoil */
    public boolean method_7886(class_1799 stack) {
        return !stack.method_57825(class_9334.field_49633, class_9304.field_49385).method_57534().isEmpty();
    }

    /** appendHoverText */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 flag) {
    }

    /** use */
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // The game's default starts eating when the stack has a food component, with an eating
        // animation and duration; this stub passes the held stack back for every item.
        return class_1271.method_22430(player.method_5998(hand));
    }

    /** useOn */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /** getUseAnimation */
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    /** getUseDuration */
    public int method_7881(class_1799 stack, class_1309 entity) {
        return 0;
    }

    /** finishUsingItem */
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        return stack;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.ITEM.method_10221(this);
        return id == null ? super.toString() : id.toString();
    }

    /** Item.Properties */
    public static class class_1793 {
        final class_9323 components = new class_9323();
        int maxStackSize = 64;

        /** stacksTo */
        public class_1793 method_7889(int size) {
            maxStackSize = size;
            return this;
        }

        /** durability: also limits the stack to one */
        public class_1793 method_7895(int maxDamage) {
            components.set(class_9334.field_50072, maxDamage);
            components.set(class_9334.DAMAGE, 0);
            maxStackSize = 1;
            return this;
        }

        /** rarity */
        public class_1793 method_7894(class_1814 rarity) {
            // The rarity is dropped; the game stores it as the item's rarity component.
            return this;
        }

        /** component */
        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.set(type, value);
            return this;
        }
    }

    /** Item.TooltipContext */
    public interface class_9635 {
        class_9635 field_51353 = () -> null;

        /** registries */
        class_7225.class_7874 method_59527();
    }
}

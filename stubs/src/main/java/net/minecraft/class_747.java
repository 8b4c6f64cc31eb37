/* Stand-in for Minecraft's SimpleMenuProvider (class_747). */
package net.minecraft;

public record class_747(class_1270 constructor, class_2561 title) implements class_3908 {
    @Override
    public class_2561 method_5476() {
        return title;
    }

    @Override
    public class_1703 createMenu(int id, class_1661 inventory, class_1657 player) {
        return constructor.createMenu(id, inventory, player);
    }
}

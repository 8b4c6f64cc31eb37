/* Stand-in for Minecraft's SmithingTemplateItem (class_8052): an item that carries the texts shown for a smithing
 * upgrade. */
package net.minecraft;

import java.util.List;

public class class_8052 extends class_1792 {
    public final class_2561 appliesTo;
    public final class_2561 ingredients;
    public final class_2561 upgradeDescription;

    public class_8052(class_2561 appliesTo, class_2561 ingredients, class_2561 upgradeDescription, class_2561 baseSlotDescription,
            class_2561 additionsSlotDescription, List<class_2960> baseSlotEmptyIcons, List<class_2960> additionalSlotEmptyIcons, class_7696... requiredFeatures) {
        super(new class_1792.class_1793());
        this.appliesTo = appliesTo;
        this.ingredients = ingredients;
        this.upgradeDescription = upgradeDescription;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        // Only three lines; Minecraft adds a smithing-template header and the Applies to and
        // Ingredients labels.
        tooltip.add(upgradeDescription);
        tooltip.add(appliesTo);
        tooltip.add(ingredients);
    }
}

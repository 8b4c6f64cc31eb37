/* Stand-in for Minecraft's ContainerHelper (class_1262): saves a list of stacks as Items with a Slot each. */
package net.minecraft;



public final class class_1262 {
    private class_1262() {
    }

    /** saveAllItems */
    public static class_2487 method_5426(class_2487 tag, class_2371<class_1799> items, class_7225.class_7874 registries) {
        class_2499 list = new class_2499();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).method_7960()) continue;
            class_2487 entry = (class_2487) items.get(i).method_57358(registries);
            // Slot is written as an int; Minecraft writes it as a byte and reads it back as an
            // unsigned byte.
            entry.method_10569("Slot", i);
            list.add(entry);
        }
        tag.method_10566("Items", list);
        return tag;
    }

    /** loadAllItems */
    public static void method_5429(class_2487 tag, class_2371<class_1799> items, class_7225.class_7874 registries) {
        class_2499 list = tag.method_10554("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            int slot = entry.method_10550("Slot");
            if (slot >= 0 && slot < items.size()) items.set(slot, class_1799.method_57360(registries, entry).orElse(class_1799.field_8037));
        }
    }

}

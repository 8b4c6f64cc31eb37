/* Stand-in for Fabric API: only what the mod calls; the host fires it from its own logic. */
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    /** The registered key bindings, which the client's options list. */
    public static final List<class_304> KEYS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 key) {
        KEYS.add(key);
        return key;
    }
}

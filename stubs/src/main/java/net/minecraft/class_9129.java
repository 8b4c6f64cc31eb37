/* Stand-in for Minecraft's RegistryFriendlyByteBuf (class_9129): a byte buffer that knows the registries. */
package net.minecraft;

public class class_9129 extends class_2540 {
    private final class_5455 registryAccess;

    public class_9129(class_5455 registryAccess) {
        this.registryAccess = registryAccess;
    }

    /** registryAccess */
    public class_5455 method_56349() {
        return registryAccess;
    }
}

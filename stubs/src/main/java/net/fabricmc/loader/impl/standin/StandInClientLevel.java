/* Stand-in for the client's level (ClientLevel): the stand-in client and server share one process, so the client
 * sees the server level's blocks and block entities, but as a client-side level. */
package net.fabricmc.loader.impl.standin;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class StandInClientLevel extends class_1937 {
    private final class_3218 server;

    public StandInClientLevel(class_3218 server) {
        super(server.method_27983(), server.method_30349(), true);
        this.server = server;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return server.method_8320(pos);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return server.method_8321(pos);
    }
}

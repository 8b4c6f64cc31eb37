/* Stand-in for Minecraft's ClientPacketListener (class_634): sends commands to the server. The stand-in client and
 * server share one process, so a sent command runs on the server as the player's. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_634 {
    private final Consumer<String> server;
    public final List<String> sent = new ArrayList<>();

    public class_634(Consumer<String> server) {
        this.server = server;
    }

    /** sendCommand */
    public void method_45730(String command) {
        sent.add(command);
        server.accept(command);
    }
}

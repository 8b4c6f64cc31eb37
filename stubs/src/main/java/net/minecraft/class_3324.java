/* Stand-in for Minecraft's PlayerList (class_3324). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /** getPlayers */
    public List<class_3222> method_14571() {
        return players;
    }
}

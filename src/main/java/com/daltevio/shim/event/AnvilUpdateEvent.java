/*
 * Posted when the anvil's inputs change. A handler that sets a non-empty output decides the
 * anvil's result, its level cost and how many items of the right stack it uses; canceling clears
 * the result.
 */
package com.daltevio.shim.event;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/** Stand-in for NeoForge's AnvilUpdateEvent. */
public class AnvilUpdateEvent extends Event {

    private final class_1799 left;
    private final class_1799 right;
    private final String name;
    private final class_1657 player;
    private class_1799 output = class_1799.field_8037;
    private int cost;
    private int materialCost;

    public AnvilUpdateEvent(class_1799 left, class_1799 right, String name, class_1657 player) {
        this.left = left;
        this.right = right;
        this.name = name;
        this.player = player;
    }

    public class_1799 getLeft() {
        return left;
    }

    public class_1799 getRight() {
        return right;
    }

    public String getName() {
        return name;
    }

    public class_1657 getPlayer() {
        return player;
    }

    public class_1799 getOutput() {
        return output;
    }

    public void setOutput(class_1799 output) {
        this.output = output;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(int materialCost) {
        this.materialCost = materialCost;
    }
}

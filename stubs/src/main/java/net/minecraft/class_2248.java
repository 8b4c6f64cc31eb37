/* Stand-in for Minecraft's Block (class_2248). Each hook does what the game's plain block does. */
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    /** Block items by block, filled as block items are made. */
    static final Map<class_2248, class_1792> ITEM_BY_BLOCK = new HashMap<>();

    /** stateDefinition */
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 properties) {
        super(properties);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build();
        defaultState = field_10647.method_11664();
    }

    /** createBlockStateDefinition */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    /** getStateDefinition */
    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    /** registerDefaultState */
    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    /** defaultBlockState */
    public final class_2680 method_9564() {
        return defaultState;
    }

    /** box: a shape given in sixteenths of a block */
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_259.method_1081(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    @Override
    public class_1792 method_8389() {
        return ITEM_BY_BLOCK.getOrDefault(this, class_1802.field_8162);
    }

    public boolean isAir() {
        return properties.air;
    }

    public float hardness() {
        return properties.hardness;
    }

    public int lightEmission(class_2680 state) {
        return properties.light.applyAsInt(state);
    }

    public boolean canSurvive(class_2680 state, class_4538 level, class_2338 pos) {
        return true;
    }

    /** getDrops: what the block's loot table, data/<namespace>/loot_table/blocks/<name>.json, gives for the state (its
     * item entries, from the pools whose block_state_property conditions the state meets); without a table, the
     * block's own item, as most of the game's blocks give. */
    private static final java.util.Map<class_2960, JsonObject> LOOT_TABLES = net.minecraft.server.MinecraftServer.dataFiles("loot_table/blocks");

    public static java.util.List<class_1799> method_9609(class_2680 state, class_3218 level, class_2338 pos, class_2586 blockEntity, class_1297 breaker, class_1799 tool) {
        JsonObject table = LOOT_TABLES.get(class_7923.field_41175.method_10221(state.method_26204()));
        if (table == null) {
            class_1792 item = state.method_26204().method_8389();
            return item == class_1802.field_8162 ? java.util.List.of() : java.util.List.of(new class_1799(item));
        }
        java.util.List<class_1799> drops = new java.util.ArrayList<>();
        // Every entry of a passing pool is dropped once; the game rolls each pool and picks one
        // weighted entry, and it applies functions such as set_count.
        for (JsonElement pool : table.getAsJsonArray("pools")) {
            if (!meets(state, pool.getAsJsonObject())) continue;
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                drops.add(new class_1799(class_7923.ITEM.method_10223(class_2960.method_60654(entry.getAsJsonObject().get("name").getAsString()))));
            }
        }
        return drops;
    }

    private static boolean meets(class_2680 state, JsonObject pool) {
        if (!pool.has("conditions")) return true;
        for (JsonElement element : pool.getAsJsonArray("conditions")) {
            JsonObject condition = element.getAsJsonObject();
            // Other condition types are passed over as if met, so a pool that needs silk touch or
            // a tool still drops here, unlike in the game.
            if (!condition.get("condition").getAsString().equals("minecraft:block_state_property")) continue;
            for (var property : condition.getAsJsonObject("properties").entrySet()) {
                if (!property.getValue().getAsString().equals(state.valueName(property.getKey()))) return false;
            }
        }
        return true;
    }

    /** popResource: drops a stack at the block */
    public static void method_9577(class_1937 level, class_2338 pos, class_1799 stack) {
        // No doTileDrops check is made here, unlike the game's popResource, which drops nothing
        // when that rule is off.
        if (!level.field_9236 && !stack.method_7960()) class_1264.method_5449(level, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
    }

    /** getStateForPlacement */
    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    /** setPlacedBy */
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
    }

    /** updateShape */
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    /** playerWillDestroy */
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    /** onRemove: a block entity goes with its block */
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        if (this instanceof class_2343 && !newState.method_27852(this)) level.removeBlockEntity(pos);
    }

    /** getShape */
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    /** getShadeBrightness */
    public float method_9575(class_2680 state, class_1922 level, class_2338 pos) {
        // Fixed here; the game gives 0.2 only where the collision shape is a full block, and 1.0
        // otherwise.
        return 0.2f;
    }

    /** propagatesSkylightDown */
    public boolean method_9579(class_2680 state, class_1922 level, class_2338 pos) {
        return isAir();
    }

    /** useItemOn */
    public class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    /** useWithoutItem */
    public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return id == null ? "Block{unregistered}" : "Block{" + id + "}";
    }
}

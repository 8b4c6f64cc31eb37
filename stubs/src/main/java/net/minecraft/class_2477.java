/* Stand-in for Minecraft's Language (class_2477): en_us translations read from assets/<namespace>/lang/en_us.json. */
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class class_2477 {
    private static final class_2477 INSTANCE = new class_2477();
    private final Map<String, String> entries = new HashMap<>();

    /** getInstance */
    public static class_2477 method_10517() {
        return INSTANCE;
    }

    /** Loads the namespace's language file from the class path, where present. */
    public void load(ClassLoader loader, String namespace) {
        try (InputStream in = loader.getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Values are stored as written, whereas Minecraft's loader also rewrites %d and %f
            // style specifiers to %s.
            json.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** getOrDefault */
    public String method_48307(String key) {
        return entries.getOrDefault(key, key);
    }

    /** has */
    public boolean method_4678(String key) {
        return entries.containsKey(key);
    }
}

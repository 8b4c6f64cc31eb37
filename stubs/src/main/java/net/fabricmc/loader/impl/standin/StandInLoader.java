/* Stand-in for Fabric Loader's start: as a Java agent it reads each fabric.mod.json on the class path and
 * applies the mods' mixins with sponge-mixin to the game classes as they load; then start() calls the
 * mods' main (and, for a client, client) entrypoints. */
package net.fabricmc.loader.impl.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class StandInLoader {
    private static boolean mixinsApplied;

    private StandInLoader() {
    }

    /** Every fabric.mod.json on the class path. */
    public static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        return mods;
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (JsonObject mod : mods()) {
            // Entries are read only as config-name strings and all configs apply on both sides;
            // Fabric Loader also takes {config, environment} objects and skips the other side's
            // configs.
            for (JsonElement config : array(mod, "mixins")) Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only net/minecraft/ classes are transformed, so mixins into other classes have
                // no effect, unlike Fabric Loader, which transforms every class it loads.
                if (name == null || redefined != null || !name.startsWith("net/minecraft/")) return null;
                try {
                    String className = name.replace('/', '.');
                    return StandInMixinService.transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // the JVM would drop this silently and load the class untransformed
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
        mixinsApplied = true;
    }

    /** Calls the main entrypoints, then the client ones when this is a client. */
    public static void start(boolean client) {
        if (!mixinsApplied) throw new IllegalStateException("Start with -javaagent:<stubs jar> so the mods' mixins apply");
        List<JsonObject> mods = mods();
        for (JsonObject mod : mods) {
            net.minecraft.class_2477.method_10517().load(ClassLoader.getSystemClassLoader(), mod.get("id").getAsString());
            for (JsonElement name : entrypoints(mod, "main")) ((ModInitializer) create(name)).onInitialize();
        }
        if (!client) return;
        for (JsonObject mod : mods) {
            for (JsonElement name : entrypoints(mod, "client")) ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static JsonArray array(JsonObject object, String key) {
        return object != null && object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonArray entrypoints(JsonObject mod, String side) {
        return array(mod.getAsJsonObject("entrypoints"), side);
    }

    private static Object create(JsonElement name) {
        try {
            // Only a class name with a public no-arg constructor works; Fabric Loader also takes
            // Class::member references and {adapter, value} objects.
            return Class.forName(name.getAsString()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }
}

// Stand-in for Fabric Loader's FabricLoader: the loaded mods are the fabric.mod.json files on the
// class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return mods.stream().anyMatch(mod -> id.equals(mod.get("id").getAsString()));
    }

    public Path getConfigDir() {
        // Fabric Loader gives the config folder inside the game directory, while this stub
        // resolves config against the working directory.
        return Path.of("config").toAbsolutePath();
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods) {
            for (String name : strings(mod.getAsJsonObject("entrypoints"), key)) {
                try {
                    // Only a plain class name with a no-argument constructor works here; Fabric
                    // also accepts Class::member references and object entries with an adapter.
                    entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entry point " + name, e);
                }
            }
        }
        return entrypoints;
    }

    // Host side: every mod's mixin configs, for the agent.
    public List<String> getMixinConfigs() {
        List<String> configs = new ArrayList<>();
        mods.forEach(mod -> configs.addAll(strings(mod, "mixins")));
        return configs;
    }

    private static List<String> strings(JsonObject holder, String key) {
        List<String> values = new ArrayList<>();
        if (holder != null && holder.has(key)) {
            holder.getAsJsonArray(key).forEach(value -> values.add(value.getAsString()));
        }
        return values;
    }
}

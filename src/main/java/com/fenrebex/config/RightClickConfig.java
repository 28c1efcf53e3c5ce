/*
 * Holds the settings in one mutable static INSTANCE and moves it to and from a pretty-printed JSON
 * file, named after the mod ID, in Fabric's config folder. load always replaces INSTANCE, either
 * with what the file parses to or with fresh defaults. save writes whatever INSTANCE currently
 * holds, and resetDefaults does both steps in that order.
 */
package com.fenrebex.config;

import com.fenrebex.FenreBexClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's settings, kept in config/fenrebex.json. Fields left out of the file keep their
 * defaults, since Gson starts from a new instance.
 */
public class RightClickConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static RightClickConfig INSTANCE = new RightClickConfig();

    public boolean enableFastRightClick = true;
    public int clickDelayTicks = 2;
    public int firstBlockDelayTicks = 4;
    public boolean workInScreens = false;

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(FenreBexClient.MOD_ID + ".json");
    }

    public static void load() {
        Path file = file();
        // Resetting first means that a missing, empty or unreadable file ends in the defaults, not
        // in values changed earlier in memory.
        INSTANCE = new RightClickConfig();
        if (!Files.exists(file)) {
            // First start: write the defaults so there is a file to edit.
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            RightClickConfig loaded = GSON.fromJson(reader, RightClickConfig.class);
            // Gson returns null for an empty file, so this keeps the fresh defaults.
            if (loaded != null) {
                INSTANCE = loaded;
            }
        } catch (IOException | JsonParseException e) {
            FenreBexClient.LOGGER.warn("[FenreBex] Could not read {}, using defaults", file, e);
        }
    }

    public static void save() {
        Path file = file();
        try {
            // This creates the config folder when it is missing; any write error is only logged
            // and never thrown.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(INSTANCE));
        } catch (IOException e) {
            FenreBexClient.LOGGER.warn("[FenreBex] Could not save {}", file, e);
        }
    }

    public static void resetDefaults() {
        INSTANCE = new RightClickConfig();
        save();
    }
}

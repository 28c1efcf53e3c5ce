/*
 * Forge entry point for the client mod: it loads RightClickConfig first and then, on the client
 * only, registers a config-screen factory so the mod list's config button opens
 * RightClickConfigScreen with the current screen as its parent.
 */
package com.fenrebex.forge;

import com.mojang.logging.LogUtils;
import com.fenrebex.config.RightClickConfig;
import com.fenrebex.config.RightClickConfigScreen;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("fenrebex")
public final class FenreBexForge {
    public static final String MOD_ID = "fenrebex";
    public static final Logger LOGGER = LogUtils.getLogger();

    public FenreBexForge(final FMLJavaModLoadingContext context) {
        RightClickConfig.load();
        // The nested supplier keeps the client-only screen classes from being loaded when this
        // runs on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                context.registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                        () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) ->
                                new RightClickConfigScreen(parent))));
        LOGGER.info("[FenreBex] Forge client initialized");
    }
}

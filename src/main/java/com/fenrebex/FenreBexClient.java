package com.fenrebex;

import com.fenrebex.config.RightClickConfig;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client entry point that loads the saved right-click settings into RightClickConfig when the
 * client starts, so later readers see the stored values, then logs that startup finished.
 */
public class FenreBexClient implements ClientModInitializer {
    public static final String MOD_ID = "fenrebex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        RightClickConfig.load();
        LOGGER.info("[FenreBex] Client initialized");
    }
}

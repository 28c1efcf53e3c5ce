/*
 * Registers two client key mappings that switch the fast right-click setting on or off; both start
 * unbound. It also lets callers show or rebind those keys. register adds both mappings and an
 * end-of-tick handler. Each tick, the handler drains queued presses of the enable key first, then
 * the disable key, so a tick where both were pressed ends disabled. Every rebind goes through one
 * helper, which rebuilds the key lookup and saves the game options.
 */
package com.fenrebex.input;

import com.mojang.blaze3d.platform.InputConstants;
import com.fenrebex.config.RightClickConfig;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class RightClickKeyBindings {
    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
        Identifier.fromNamespaceAndPath("fenrebex", "controls")
    );

    /**
     * Guards register so that a repeated call does not register the mappings or the tick handler a
     * second time.
     */
    private static boolean registered;

    public static final KeyMapping ENABLE_KEY = new KeyMapping(
        "key.fenrebex.enable",
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );

    public static final KeyMapping DISABLE_KEY = new KeyMapping(
        "key.fenrebex.disable",
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    );

    private RightClickKeyBindings() {
    }

    public static void register() {
        if (registered) {
            return;
        }

        KeyMappingHelper.registerKeyMapping(ENABLE_KEY);
        KeyMappingHelper.registerKeyMapping(DISABLE_KEY);
        ClientTickEvents.END_CLIENT_TICK.register(RightClickKeyBindings::handleClientTick);
        registered = true;
    }

    public static void handleClientTick(Minecraft client) {
        // consumeClick yields true once per queued press, so each loop empties its queue; extra
        // presses only set the same value again.
        while (ENABLE_KEY.consumeClick()) {
            setModEnabled(true);
        }

        while (DISABLE_KEY.consumeClick()) {
            setModEnabled(false);
        }
    }

    public static Component getEnableKeyText() {
        return ENABLE_KEY.getTranslatedKeyMessage();
    }

    public static Component getDisableKeyText() {
        return DISABLE_KEY.getTranslatedKeyMessage();
    }

    public static void setEnableKey(Minecraft client, InputConstants.Key key) {
        setBinding(client, ENABLE_KEY, key);
    }

    public static void setDisableKey(Minecraft client, InputConstants.Key key) {
        setBinding(client, DISABLE_KEY, key);
    }

    /**
     * Resetting means unbinding, which restores the same UNKNOWN key both mappings are created
     * with.
     */
    public static void resetToDefaults(Minecraft client) {
        setBinding(client, ENABLE_KEY, InputConstants.UNKNOWN);
        setBinding(client, DISABLE_KEY, InputConstants.UNKNOWN);
    }

    private static void setBinding(Minecraft client, KeyMapping binding, InputConstants.Key key) {
        binding.setKey(key);
        // Rebuild the key lookup so the new binding takes effect, then persist the options.
        KeyMapping.resetMapping();
        client.options.save();
    }

    private static void setModEnabled(boolean enabled) {
        // The config is written and saved only when the value actually changes, so repeated
        // presses do not rewrite the file.
        if (RightClickConfig.INSTANCE.enableFastRightClick != enabled) {
            RightClickConfig.INSTANCE.enableFastRightClick = enabled;
            RightClickConfig.save();
        }
    }
}

/*
 * Defines two client key bindings that turn the fast right-click setting on or off, both unbound
 * until the player picks keys. Both must be registered through the key-mapping registration event
 * before they respond. After that, handleClientTick drains queued presses each tick and writes the
 * config only when the value actually changes. Rebinding and resetting both go through one helper,
 * so every key change is applied and persisted the same way.
 */
package com.fenrebex.input;

import com.mojang.blaze3d.platform.InputConstants;
import com.fenrebex.config.RightClickConfig;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import org.lwjgl.glfw.GLFW;

public final class RightClickKeyMappings
{
    /**
     * Created once when the class loads and shared by both mappings, so they appear together under
     * one heading in the controls screen.
     */
    private static final KeyMapping.Category CATEGORY =
        KeyMapping.Category.register(Identifier.fromNamespaceAndPath("fenrebex", "controls"));

    public static final KeyMapping ENABLE_KEY = new KeyMapping(
        "key.fenrebex.enable",
        GLFW.GLFW_KEY_UNKNOWN,
        CATEGORY
    );

    public static final KeyMapping DISABLE_KEY = new KeyMapping(
        "key.fenrebex.disable",
        GLFW.GLFW_KEY_UNKNOWN,
        CATEGORY
    );

    private RightClickKeyMappings()
    {
    }

    public static void register(RegisterKeyMappingsEvent event)
    {
        event.register(ENABLE_KEY);
        event.register(DISABLE_KEY);
    }

    public static void handleClientTick(Minecraft client)
    {
        // Loops so every press queued since the last tick is consumed. If both keys were pressed
        // in one tick, disable runs second and wins.
        while (ENABLE_KEY.consumeClick())
        {
            setModEnabled(true);
        }

        while (DISABLE_KEY.consumeClick())
        {
            setModEnabled(false);
        }
    }

    public static Component getEnableKeyText()
    {
        return ENABLE_KEY.getTranslatedKeyMessage();
    }

    public static Component getDisableKeyText()
    {
        return DISABLE_KEY.getTranslatedKeyMessage();
    }

    public static void setEnableKey(Minecraft client, InputConstants.Key key)
    {
        setBinding(client, ENABLE_KEY, key);
    }

    public static void setDisableKey(Minecraft client, InputConstants.Key key)
    {
        setBinding(client, DISABLE_KEY, key);
    }

    public static void resetToDefaults(Minecraft client)
    {
        // Restores the unbound state both mappings were constructed with.
        setBinding(client, ENABLE_KEY, InputConstants.UNKNOWN);
        setBinding(client, DISABLE_KEY, InputConstants.UNKNOWN);
    }

    // Applies the new key, rebuilds the key lookup and persists the options.
    private static void setBinding(Minecraft client, KeyMapping mapping, InputConstants.Key key)
    {
        mapping.setKey(key);
        KeyMapping.resetMapping();
        client.options.save();
    }

    private static void setModEnabled(boolean enabled)
    {
        // Skips the disk write when nothing changes, for example on repeated enable presses.
        if (RightClickConfig.INSTANCE.enableFastRightClick != enabled)
        {
            RightClickConfig.INSTANCE.enableFastRightClick = enabled;
            RightClickConfig.save();
        }
    }
}

/*
 * Mixin into the vanilla video settings screen that adds a button to its option list, giving
 * another way into the mod's settings besides the mod list. When clicked, it opens
 * RightClickConfigScreen with the video screen as parent, so leaving the config screen returns
 * there.
 */
package com.fenrebex.mixin.client;

import com.fenrebex.config.RightClickConfigScreen;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.client.gui.screens.options.VideoSettingsScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(VideoSettingsScreen.class)
public abstract class VideoSettingsScreenMixin extends OptionsSubScreen {
    private static final Component OPEN_SETTINGS_TEXT = Component.literal("Open FenreBex Settings");

    /**
     * Only satisfies the OptionsSubScreen superclass so the mixin compiles; Mixin merges the class
     * and never constructs it.
     */
    protected VideoSettingsScreenMixin(final Screen lastScreen, final Options options, final Component title) {
        super(lastScreen, options, title);
    }

    /**
     * Injecting at TAIL places the button after every entry vanilla adds.
     */
    @Inject(method = "addOptions", at = @At("TAIL"))
    private void fenreBex$addFallbackSettingsEntry(final CallbackInfo callbackInfo) {
        // If the screen has no client or list yet, nothing is added.
        if (this.minecraft == null || this.list == null) {
            return;
        }

        // A null second widget leaves the button alone in its row. The 310-pixel width lets it
        // span the whole row, and the list handles placement.
        this.list.addSmall(
                Button.builder(
                        OPEN_SETTINGS_TEXT,
                        button -> this.minecraft.setScreen(new RightClickConfigScreen(this))
                ).bounds(0, 0, 310, 20).build(),
                null
        );
    }
}

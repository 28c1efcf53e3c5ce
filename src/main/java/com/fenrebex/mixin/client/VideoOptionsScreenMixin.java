package com.fenrebex.mixin.client;

import com.fenrebex.config.RightClickConfigScreen;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_446;
import net.minecraft.class_4667;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a fallback way to reach the settings when the mod-menu mod is absent. After the video
 * options screen builds its option list, a full-width button is appended that opens
 * RightClickConfigScreen with this screen as parent, so closing the settings returns here.
 */
@Mixin(class_446.class)
public abstract class VideoOptionsScreenMixin extends class_4667 {
    /**
     * Built once and shared by every instance of the screen.
     */
    private static final class_2561 OPEN_SETTINGS_TEXT = class_2561.method_43470("Open FenreBex Settings");

    protected VideoOptionsScreenMixin(class_437 parent, class_315 gameOptions, class_2561 title) {
        super(parent, gameOptions, title);
    }

    @Inject(method = "addOptions", at = @At("TAIL"))
    private void fenreBex$addFallbackSettingsEntry(CallbackInfo ci) {
        // Skipped when modmenu is loaded, because FenreBexMenu already covers that route. The null
        // checks stop it before the client and list exist.
        if (this.field_22787 == null || this.field_51824 == null || FabricLoader.getInstance().isModLoaded("modmenu")) {
            return;
        }

        this.field_51824.method_20407(
                class_4185.method_46430(
                        OPEN_SETTINGS_TEXT,
                        btn -> this.field_22787.method_1507(new RightClickConfigScreen(this))
                ).method_46434(0, 0, 310, 20).method_46431(),
                null
        );
    }
}

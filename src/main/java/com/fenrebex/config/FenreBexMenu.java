package com.fenrebex.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Gives the mod-menu integration a factory that builds RightClickConfigScreen with the calling
 * screen as its parent.
 */
public class FenreBexMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return RightClickConfigScreen::new;
    }
}

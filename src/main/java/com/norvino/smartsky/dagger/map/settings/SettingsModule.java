/*
 * Hands a settings dialog to the dependency graph as its SettingsRouter, so the SettingsDialog
 * given to the constructor must be a SettingsRouter.
 */
package com.norvino.smartsky.dagger.map.settings;

import com.norvino.smartsky.ui.dialogs.SettingsDialog;
import com.norvino.smartsky.ui.fragments.map.settings.SettingsRouter;

import dagger.Provides;

@dagger.Module
public class SettingsModule {

    private SettingsRouter settingsRouter;

    public SettingsModule(SettingsDialog settingsRouter) {
        this.settingsRouter = settingsRouter;
    }

    @Provides
    @SettingsScope
    SettingsRouter provideSettingsRouter() {
        return settingsRouter;
    }

}

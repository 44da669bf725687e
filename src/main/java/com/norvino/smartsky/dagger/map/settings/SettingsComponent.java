/*
 * Declares a SettingsScope subcomponent built from SettingsModule, whose two inject methods fill
 * the injectable members of MainSettingsPresenter and MapTypeSettingsPresenter.
 */
package com.norvino.smartsky.dagger.map.settings;

import com.norvino.smartsky.ui.fragments.map.settings.MainSettingsPresenter;
import com.norvino.smartsky.ui.fragments.map.settings.maptype.MapTypeSettingsPresenter;

import dagger.Subcomponent;

@SettingsScope
@Subcomponent(
        modules = {SettingsModule.class}
)
public interface SettingsComponent {
  void inject(MainSettingsPresenter mainSettingsPresenter);
  void inject(MapTypeSettingsPresenter mapTypeSettingsPresenter);
}

/*
 * Subcomponent, one per MapsDownloadScope, that injects MapsDownloadFragment with the presenter
 * built by MapsDownloadModule.
 */
package com.norvino.smartsky.dagger.mapsdownload

import com.norvino.smartsky.ui.fragments.menu.downloads.maps.MapsDownloadFragment

import dagger.Subcomponent

@MapsDownloadScope
@Subcomponent(modules = [MapsDownloadModule::class])
interface MapsDownloadComponent {
    fun inject(mapsDownloadFragment: MapsDownloadFragment)
}

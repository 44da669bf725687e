/*
 * Declares the Dagger subcomponent that injects fields into the nav data download fragment and its
 * adapter. It is scoped to NavDataDownloadScope and built from NavDataDownloadModule.
 */
package com.norvino.smartsky.dagger.navdatadownload

import com.norvino.smartsky.ui.adapters.NavDataDownloadAdapter
import com.norvino.smartsky.ui.fragments.menu.downloads.navdata.NavDataDownloadFragment
import dagger.Subcomponent

@NavDataDownloadScope
@Subcomponent(modules = [NavDataDownloadModule::class])
interface NavDataDownloadComponent {
    fun inject(navDataDownloadFragment: NavDataDownloadFragment)
    fun inject(navDataDownloadAdapter: NavDataDownloadAdapter)
}

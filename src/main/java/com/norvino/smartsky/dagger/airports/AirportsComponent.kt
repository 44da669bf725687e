/*
 * Dagger subcomponent in the airport scope, built from AirportsModule, that fills the injected
 * fields of the two airport presenters.
 */
package com.norvino.smartsky.dagger.airports

import com.norvino.smartsky.ui.fragments.airports.AirportsPresenter
import com.norvino.smartsky.ui.fragments.airports.filter.AirportsFilterPresenter

import dagger.Subcomponent

@AirportScope
@Subcomponent(modules = [AirportsModule::class])
interface AirportsComponent {
    fun inject(airportsPresenter: AirportsPresenter)
    fun inject(airportsDialogPresenter: AirportsFilterPresenter)
}

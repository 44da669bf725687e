/*
 * Provides the aircraft section's router and root presenter, and both depend on the
 * AircraftRootFragment handed to the constructor.
 */
package com.norvino.smartsky.dagger.aircrafts

import android.content.Context

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootPresenter
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftScreenParams
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouterImpl

import dagger.Module
import dagger.Provides

@Module
class AircraftRootModule(val fragment: AircraftRootFragment) {
    @Provides
    fun provideAircraftsRouter(context: Context): AircraftsRouter {
        // The router places screens in R.id.aircraftContainer through the fragment's
        // childFragmentManager, which throws if read before the fragment is attached, so injection
        // must run after attach.
        return AircraftsRouterImpl(context, R.id.aircraftContainer,
            fragment.childFragmentManager)
    }

    @Provides
    fun provideAircraftRootPresenter(router: AircraftsRouter)
        : AircraftRootPresenter {

        // The params are read from the fragment's arguments under the key SCREEN_PARAMS, and
        // either null arguments or an absent entry fail injection with IllegalArgumentException.
        val params: AircraftScreenParams = fragment.arguments?.getParcelable("SCREEN_PARAMS")
            ?: throw IllegalArgumentException("AircraftScreenParams is required")

        return AircraftRootPresenter(params, router)
    }
}

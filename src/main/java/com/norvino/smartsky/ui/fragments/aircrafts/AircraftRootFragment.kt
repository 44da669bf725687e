/*
 * Shows the aircraft screens inside a dialog fragment whose presenter comes from Dagger rather
 * than from Moxy's own factory. On attach it builds an aircraft component around this fragment,
 * injects the presenter, and keeps the component in aircraftComponent. Moxy then reaches that
 * injected instance through providePresenter. On phones the dialog fills the screen and slides in
 * and out, while on tablets the window is left at its default size. The companion constants are
 * the argument keys that AircraftsRouterImpl writes into the Bundles it passes to screens.
 */
package com.norvino.smartsky.ui.fragments.aircrafts

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.dagger.aircrafts.AircraftRootComponent
import com.norvino.smartsky.dagger.aircrafts.AircraftRootModule
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.ui.custom.dialog.fullscreen.LargeDialogFragment
import javax.inject.Inject

class AircraftRootFragment : LargeDialogFragment(), BaseView {

    override fun fragmentLayout(): Int {
        return R.layout.aircraft_fragment
    }

    /**
     * Filled by component.inject in onAttach. Moxy receives this same instance through
     * providePresenter, so it must be injected before Moxy asks for it.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: AircraftRootPresenter
    @ProvidePresenter
    internal fun providePresenter(): AircraftRootPresenter = presenter

    lateinit var aircraftComponent: AircraftRootComponent
        private set


    /**
     * The component is built from the app-wide main component, with an AircraftRootModule that
     * wraps this fragment.
     */
    override fun onAttach(context: Context) {
        val component = SmartSkyApp.getMainComponent()
                .getAircraftRootBuilder()
                .presenterModule(AircraftRootModule(this))
                .build()

        component.inject(this)
        aircraftComponent = component

        // super.onAttach runs after injection, so both lateinit fields are set before the base
        // class's attach logic runs.
        super.onAttach(context)
    }

    /**
     * Does nothing if the dialog has no window. On a tablet the window keeps its default dialog
     * size and animations.
     */
    override fun setupDialog(dialog: Dialog) {
        dialog.window?.let {
            if (!DisplayUtils.isTablet(it.context)) {
                it.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                it.setWindowAnimations(R.style.SlideUpDownAnimation)
            }
        }
    }

    companion object {
        const val SCREEN_PARAMS = "SCREEN_PARAMS"
        const val AIRCRAFT_UUID = "AIRCRAFT_UUID"
        const val PERFORMANCE_UUID = "PERFORMANCE_UUID"
        const val LISTENER = "LISTENER"
        const val NEW_AIRCRAFT = "NEW_AIRCRAFT"
    }
}

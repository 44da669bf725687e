/*
 * Shows the flight instruments: a horizontal situation indicator, a cross-track error label and
 * nine configurable widgets. InstrumentsPresenter drives the screen through the InstrumentsView
 * calls. setWidgets assigns widget types. setUseMagneticCourses and updateWidgets push settings
 * and flight data to every widget, and updateHsiWidget feeds the indicator and the label. On
 * phones the activity's app bar is hidden. On tablets a configuration change rebuilds the view.
 */
package com.norvino.smartsky.ui.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.BindViews
import com.arellomobile.mvp.presenter.InjectPresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.models.map.settings.WidgetType
import com.norvino.smartsky.models.navigation.FlightParams
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.custom.AviaWidget
import com.norvino.smartsky.ui.custom.avionics.HorizontalSituationIndicator
import java.util.Locale

class InstrumentsFragment : BaseFragment(), InstrumentsView {

    @BindView(R.id.hsi)
    lateinit var hsi: HorizontalSituationIndicator
    @BindView(R.id.crossTrackError)
    lateinit var crossTrackError: TextView

    @BindViews(R.id.widget1, R.id.widget2, R.id.widget3,
            R.id.widget4, R.id.widget5, R.id.widget6,
            R.id.widget7, R.id.widget8, R.id.widget9)
    internal lateinit var widgets: List<AviaWidget>

    @InjectPresenter
    lateinit var presenter: InstrumentsPresenter

    private val appBarLayout: View?
        get() = (activity as? MainActivity)?.appBarLayout

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        if (DisplayUtils.isPhone(context)) {
            val appBarLayout = appBarLayout
            appBarLayout?.visibility = View.GONE
        }
    }

    override fun setWidgets(widgetsSettings: List<WidgetType>) {
        // Entries map by position onto widget1..widget9 in bound order, so the list may hold at
        // most nine entries. Widgets past the list's end keep their current type.
        for ((i, value) in widgetsSettings.withIndex()) {
            widgets[i].setWidgetType(value)
        }
    }

    override fun fragmentLayout(): Int = R.layout.fragment_instruments

    override fun setUseMagneticCourses(useMagneticCourses: Boolean) {
        for (widget in widgets) {
            widget.useMagneticCourses = useMagneticCourses
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Skipped once state is saved, since committing a transaction then throws. It also does
        // nothing when there is no parent fragment.
        if (DisplayUtils.isTablet(context) && !isStateSaved) {
            val parentFragment = parentFragment
            val childFragmentManager = parentFragment?.childFragmentManager ?: return
            // Detaching and then reattaching in two commits destroys and recreates the fragment's
            // view, so it is inflated again for the new configuration.
            childFragmentManager.beginTransaction().detach(this).commit()
            childFragmentManager.beginTransaction().attach(this).commit()
        }
    }

    override fun updateWidgets(flightParams: FlightParams) {
        for (widget in widgets) {
            widget.setFlightParams(flightParams)
        }
    }

    override fun updateHsiWidget(heading: Float, desiredTrack: Float, bearingNext: Float, crossTrackError: FlightParams.CrossTrackError) {
        if (crossTrackError.isUndefined) {
            this.crossTrackError.visibility = View.GONE
        } else {
            this.crossTrackError.visibility = View.VISIBLE
            val units = context!!.getString(R.string.km)
            // The error is converted from metres to kilometres with one decimal, so 1530 gives
            // "1.5 km". Locale.US keeps a dot as the decimal separator.
            var text = String.format(Locale.US, "%.1f %s", crossTrackError.error * 0.001f, units)
            // The sign of orientation places an arrow: positive gives "1.5 km >", negative gives
            // "< 1.5 km", and zero gives no arrow.
            if (crossTrackError.orientation > 0) {
                text += " >"
            } else if (crossTrackError.orientation < 0) {
                text = "< $text"
            }
            this.crossTrackError.text = text
        }

        // A signed distance in kilometres that is computed even when the error is undefined. For
        // example, 1530 with orientation -1 gives -1.53.
        val distance = crossTrackError.error * 0.001f * crossTrackError.orientation
        hsi.setParams(heading, desiredTrack, bearingNext, distance)
    }
}

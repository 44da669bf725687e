/*
 * Builds a row of AviaWidget views, sized to the device and orientation, and passes the
 * presenter's view calls on to them. The row is rebuilt in setupView and again after each
 * configuration change. After a rebuild the widgets have no type or data until the presenter
 * resends widget types, the magnetic-course flag and the last flight parameters. Tapping a widget
 * opens WidgetSelectionDialog with the widget's type and index. The dialog's choice returns to
 * onWidgetTypeSelected, which saves it through the presenter and updates that widget on screen.
 */
package com.norvino.smartsky.ui.fragments.map.widgets

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import butterknife.BindView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.models.map.settings.WidgetType
import com.norvino.smartsky.models.navigation.FlightParams
import com.norvino.smartsky.ui.custom.AviaWidget
import com.norvino.smartsky.ui.dialogs.WidgetSelectionDialog

class AviaWidgetsPanelFragment : BaseFragment(), AviaWidgetsPanelView, WidgetSelectionDialog.WidgetSelectionListener {

    companion object {
        /**
         * Widget count for a tablet in landscape, and the largest count getWidgetsCount can
         * return.
         */
        const val MAX_WIDGETS_COUNT = 8
    }

    @InjectPresenter
    lateinit var presenter: AviaWidgetsPanelPresenter

    @BindView(R.id.widgetsContainer)
    lateinit var widgetsContainer: LinearLayout

    /**
     * One listener is shared by every widget from createWidgetView, and clicks on views that are
     * not AviaWidget are ignored.
     */
    private val widgetClickListener = View.OnClickListener { view ->
        if (view is AviaWidget) {
            showWidgetSelectionDialog(view)
        }
    }

    /**
     * Builds only empty widgets here; their types and data arrive later through setWidgets,
     * setUseMagneticCourses and updateWidgets.
     */
    override fun setupView(view: View, savedInstanceState: Bundle?) {
        val configuration = resources.configuration
        setupWidgetsPanel(configuration)
    }

    /**
     * Casts every child without checking, which holds because setupWidgetsPanel adds only
     * AviaWidget children.
     */
    override fun setUseMagneticCourses(useMagneticCourses: Boolean) {
        for (i in 0 until widgetsContainer.childCount) {
            (widgetsContainer.getChildAt(i) as AviaWidget).useMagneticCourses = useMagneticCourses
        }
    }

    /**
     * Because && binds tighter than ||, phone landscape and tablet portrait both give 6 and tablet
     * landscape gives 8. Every other case gives 4, including phone portrait and a device reported
     * as neither phone nor tablet.
     */
    private fun getWidgetsCount(config: Configuration): Int {
        val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isPortrait = config.orientation == Configuration.ORIENTATION_PORTRAIT

        return if (DisplayUtils.isPhone(context) && isLandscape || DisplayUtils.isTablet(context) && isPortrait) {
            6
        } else if (DisplayUtils.isTablet(context) && isLandscape) {
            MAX_WIDGETS_COUNT
        } else {
            4
        }
    }

    private fun createWidgetView(): AviaWidget {
        val widgetView = AviaWidget(context)
        widgetView.setOnClickListener(widgetClickListener)
        return widgetView
    }

    /**
     * The dialog gets the widget's current type name and its index in the container, and reports
     * back to this fragment through onWidgetTypeSelected.
     */
    private fun showWidgetSelectionDialog(widget: AviaWidget) {
        val dialog = WidgetSelectionDialog()
        val args = Bundle()
        args.putString("widget_type", widget.getType().name)
        args.putInt("widget_position", widgetsContainer.indexOfChild(widget))
        dialog.arguments = args
        dialog.setSelectionListener(this@AviaWidgetsPanelFragment)
        dialog.show(childFragmentManager, "")
    }

    /**
     * A width of 0 with weight 1 gives every widget an equal share of the container's space.
     */
    private fun createLayoutParams(): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        params.weight = 1f
        return params
    }

    private fun setupWidgetsPanel(config: Configuration) {
        // Clears the old widgets first so that a rebuild after rotation replaces the row instead
        // of adding to it.
        widgetsContainer.removeAllViews()

        val widgetsCount = getWidgetsCount(config)

        if (widgetsCount > 0) {
            repeat(widgetsCount) {
                widgetsContainer.addView(createWidgetView(), createLayoutParams())
            }
        }
    }

    /**
     * Matches types to widgets by index. With 8 types and 4 widgets only the first 4 types are
     * used, and widgets beyond the end of the list keep their current type.
     */
    override fun setWidgets(widgetsSettings: List<WidgetType>) {
        for (i in 0 until widgetsContainer.childCount) {
            widgetsSettings.getOrNull(i)?.let {
                (widgetsContainer.getChildAt(i) as? AviaWidget)?.setWidgetType(it)
            }
        }
    }

    /**
     * Every widget gets the same FlightParams and shows whatever its own type displays.
     */
    override fun updateWidgets(flightParams: FlightParams) {
        for (i in 0 until widgetsContainer.childCount) {
            (widgetsContainer.getChildAt(i) as? AviaWidget)?.setFlightParams(flightParams)
        }
    }

    /**
     * The views must be rebuilt before the presenter is told, because the presenter then resends
     * types and the last flight data to the new widgets; without that call the new row would stay
     * blank.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupWidgetsPanel(newConfig)
        presenter.onConfigurationChanged()
    }

    /**
     * The presenter saves the choice but does not push setWidgets again, so the widget on screen
     * is updated directly here. getChildAt returns null for an index outside the current row, and
     * then nothing on screen changes.
     */
    override fun onWidgetTypeSelected(type: WidgetType, position: Int) {
        presenter.onWidgetTypeSelected(type, position)
        val widget = widgetsContainer.getChildAt(position)
        widget?.let {
            (widget as AviaWidget).setWidgetType(type)
        }
    }

    override fun fragmentLayout() = R.layout.fragment_widgets
}

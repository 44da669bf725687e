package com.norvino.smartsky.ui.fragments.route.selection

import android.app.Dialog
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.Toolbar

import com.google.android.material.tabs.TabLayout
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.map.selection.RouteSelectionComponent
import com.norvino.smartsky.dagger.map.selection.RouteSelectionModule
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.ui.dialogs.TrackListFragment

import javax.inject.Inject

/**
 * Dialog for choosing a saved route or a track. Its router puts the route list, route info and
 * track list into the child container; those screens set up the toolbar and show or hide the
 * routes/tracks tabs (the title).
 */
class RouteSelectionDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var router: RouteSelectionRouter

    var title: TabLayout? = null
        private set

    var toolbar: Toolbar? = null
        private set

    private var routeSelectionComponent: RouteSelectionComponent? = null

    /**
     * The component is made before super.onCreate, so the router is set and the child screens find
     * the component when they attach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        routeSelectionComponent = SmartSkyApp.addRouteSelectionComponent(RouteSelectionModule(this))
            .also { it.inject(this) }
        super.onCreate(savedInstanceState)
    }

    override fun fragmentLayout() = R.layout.dialog_route_selection

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back first pops a child screen (route info back to the list); otherwise it closes the
        // dialog.
        return object : AppCompatDialog(context, theme) {
            override fun onBackPressed() {
                if (!this@RouteSelectionDialogFragment.handleBackPress()) {
                    super.onBackPressed()
                }
            }
        }.apply {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById<Toolbar>(R.id.toolbar)?.apply {
            setNavigationOnClickListener { onBackPressed() }
        }
        title = view.findViewById<TabLayout>(R.id.title)?.apply {
            // The tracks tab stays selected when the view is made again over the track list.
            if (childFragmentManager.findFragmentById(R.id.childContainer) is TrackListFragment) {
                getTabAt(TRACKS_TAB)?.select()
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    when (tab.position) {
                        ROUTES_TAB -> router.showRouteListFragment()
                        TRACKS_TAB -> router.showTrackListFragment()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

        if (childFragmentManager.findFragmentById(R.id.childContainer) == null) {
            router.showRouteListFragment()
        }
    }

    override fun setupDialog(dialog: Dialog) {
        super.setupDialog(dialog)
        dialog.window?.let { window ->
            window.setWindowAnimations(R.style.SlideUpDownAnimation)
            // Phones get a full-screen dialog; other devices get a fixed width and a height set by
            // orientation.
            if (DisplayUtils.isPhone(window.context)) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.statusBarColor = resources.getColor(R.color.statusBarColor)
                }
                setupLayout(resources.configuration)
            }
        }
    }

    private fun setupLayout(config: Configuration) {
        dialog?.window?.let { window ->
            val width = resources.getDimension(R.dimen.route_selection_dialog_width).toInt()
            val height = DisplayUtils.getDisplayHeight(window.context)
            window.setLayout(
                width,
                when (config.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> (height * 0.8F).toInt()
                    else -> height - DisplayUtils.convertDpToPx(48.0F)
                }
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (DisplayUtils.isTablet(context)) {
            setupLayout(newConfig)
        }
    }

    override fun onDestroyView() {
        toolbar = null
        title = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog shown again in the meantime has already made its own component.
        if (SmartSkyApp.getRouteSelectionComponent() === routeSelectionComponent) {
            SmartSkyApp.clearRouteSelectionComponent()
        }
        routeSelectionComponent = null
    }

    companion object {
        private const val ROUTES_TAB = 0
        private const val TRACKS_TAB = 1
    }
}

package com.norvino.smartsky.ui.fragments.route

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.tabs.TabLayout
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.dagger.map.route.RouteComponent
import com.norvino.smartsky.extensions.android.setVisibleOrGone
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.ui.custom.ActionItem
import com.norvino.smartsky.ui.custom.popup.ActionsPopupMenu
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorFragment
import com.norvino.smartsky.ui.fragments.route.navlog.NavlogFragment

import javax.inject.Inject

/**
 * Route panel over the map: a header with departure and destination (or the active leg), and a
 * collapsible part with the flight-plan editor and navlog tabs. It owns the route component that
 * its child screens are injected from.
 */
class RouteFragment : BaseFragment(), RouteView {

    @InjectPresenter @Inject
    lateinit var presenter: RoutePresenter

    @BindView(R.id.header)
    lateinit var header: ViewGroup

    @BindView(R.id.headerTitle)
    lateinit var headerTitle: TextView

    @BindView(R.id.departure)
    lateinit var departure: TextView

    @BindView(R.id.destination)
    lateinit var destination: TextView

    @BindView(R.id.expandIcon)
    lateinit var expandIcon: ImageView

    @BindView(R.id.contentCollapsiblePanel)
    lateinit var contentCollapsiblePanel: ViewGroup

    @BindView(R.id.toolbarTabs)
    lateinit var toolbarTabs: TabLayout

    @BindView(R.id.childContainer)
    lateinit var childFragmentContainer: ViewGroup

    private var routeComponent: RouteComponent? = null

    /**
     * True while only the header is shown.
     */
    var isViewCollapsed = false
        private set

    @ProvidePresenter
    fun providePresenter(): RoutePresenter {
        return presenter
    }

    /**
     * The route component is made before super.onCreate, so the presenter is set before Moxy asks
     * providePresenter for it, and the child screens find the component when they attach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        routeComponent = SmartSkyApp.addRouteComponent().also { it.inject(this) }
        super.onCreate(savedInstanceState)
    }

    override fun fragmentLayout(): Int = R.layout.fragment_route

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupTabs()
    }

    private fun setupTabs() {
        toolbarTabs.addTab(toolbarTabs.newTab().setText(R.string.route_tab_flight_plan))
        toolbarTabs.addTab(toolbarTabs.newTab().setText(R.string.route_tab_navlog))
        // The tab shown in the container is selected again after the view is recreated.
        if (childFragmentManager.findFragmentByTag(NavlogFragment::class.java.name) != null) {
            toolbarTabs.getTabAt(RoutePresenter.NAVLOG_TAB)?.select()
        }
        toolbarTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    @OnClick(R.id.header)
    internal fun onHeaderClick() {
        presenter.onHeaderClick()
    }

    @OnClick(R.id.closeButton)
    internal fun onCloseButtonClick() {
        presenter.onCloseButtonClick()
    }

    @OnClick(R.id.moreButton)
    internal fun onMoreButtonClick(view: View) {
        val items = listOf(
            ActionItem(R.string.save, R.drawable.ic_check_circle_white_24dp) { presenter.onSaveClick() },
            ActionItem(R.string.route_action_reverse, R.drawable.ic_cached_white_24dp) { presenter.onReverseClick() }
        )
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The popup's right edge lines up with the button's right edge, just below it.
        val popupWidth = resources.getDimensionPixelSize(R.dimen.popup_window_width)
        val showLocation = Point(location[0] + view.width - popupWidth, location[1] + view.height)
        ActionsPopupMenu(context, items).showAtLocation(view, Gravity.NO_GRAVITY, showLocation)
    }

    override fun setDepartureDestination(departure: String, destination: String) {
        headerTitle.setVisibleOrGone(false)
        this.departure.text = departure
        this.destination.text = destination
    }

    override fun setActiveLeg(from: String, to: String) {
        headerTitle.setText(R.string.active_leg)
        headerTitle.setVisibleOrGone(true)
        departure.text = from
        destination.text = to
    }

    override fun expand() {
        isViewCollapsed = false
        contentCollapsiblePanel.setVisibleOrGone(true)
        expandIcon.rotation = 180f
    }

    override fun collapse() {
        isViewCollapsed = true
        contentCollapsiblePanel.setVisibleOrGone(false)
        expandIcon.rotation = 0f
    }

    override fun showFlightPlanEditor() {
        selectTab(RoutePresenter.EDITOR_TAB)
        showChildFragment(RouteEditorFragment::class.java)
    }

    override fun showNavlog() {
        selectTab(RoutePresenter.NAVLOG_TAB)
        showChildFragment(NavlogFragment::class.java)
    }

    private fun selectTab(position: Int) {
        toolbarTabs.getTabAt(position)?.takeIf { !it.isSelected }?.select()
    }

    /**
     * Puts the screen into the child container unless it is already there.
     */
    private fun showChildFragment(clazz: Class<out Fragment>) {
        val current = childFragmentManager.findFragmentById(R.id.childContainer)
        if (current != null && current.javaClass == clazz) return

        val fragment = Fragment.instantiate(context, clazz.name, Bundle())
        childFragmentManager
            .beginTransaction()
            .replace(R.id.childContainer, fragment, clazz.name)
            .commitAllowingStateLoss()
    }

    override fun showSaveChangesDialog(route: FplRoute, onSaveChangesResult: (saveChanges: Boolean) -> Unit) {
        RouteSaveChangesDialog()
            .apply { setListener(onSaveChangesResult) }
            .show(childFragmentManager, RouteSaveChangesDialog.TAG)
    }

    /**
     * Empties the open route; called by the editor's clear button.
     */
    fun clear() {
        presenter.clear()
    }

    /**
     * Closes the open route, asking first whether to save an edited one, then runs the callback.
     */
    fun close(callback: () -> Unit) {
        presenter.close(callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A route fragment that replaces this one has already made its own component.
        if (SmartSkyApp.getRouteComponent() === routeComponent) {
            SmartSkyApp.clearRouteComponent()
        }
        routeComponent = null
    }
}

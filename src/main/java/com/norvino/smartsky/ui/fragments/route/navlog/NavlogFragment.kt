/*
 * Shows a route's navlog as a list of waypoint rows with a configurable header row of columns and
 * a totals line for distance, en-route time and arrival time. The presenter is injected from the
 * route component and handed to Moxy through providePresenter. The presenter then pushes the
 * route, flight params, header columns, totals and the magnetic-course flag into the view methods.
 * Row clicks, deletes, drag moves, header taps and dialog choices flow back to the presenter. Each
 * setter that changes adapter data is followed by a full notifyDataSetChanged.
 */
package com.norvino.smartsky.ui.fragments.route.navlog

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import butterknife.BindView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.extensions.android.getDrawableCompat
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.navigation.FlightParams
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.gestures.SimpleItemTouchHelperCallback
import com.norvino.smartsky.ui.adapters.items.ChoiceItem
import com.norvino.smartsky.ui.custom.ActionItem
import com.norvino.smartsky.ui.custom.popup.ActionsPopupMenu
import com.norvino.smartsky.ui.dialogs.ChoiceDialog
import javax.inject.Inject

class NavlogFragment : BaseFragment(), NavlogView {

    @BindView(R.id.navlogHeader)
    lateinit var navlogHeader: LinearLayout
    @BindView(R.id.navlogRecyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.routeDestination)
    lateinit var distanceTv : TextView
    @BindView(R.id.arrivalTime)
    lateinit var etaTv : TextView
    @BindView(R.id.enRouteTime)
    lateinit var eteTv : TextView

    @Inject
    @InjectPresenter
    lateinit var presenter: NavlogPresenter
    /**
     * Receives the route, flight params and magnetic-course flag from the view methods below, and
     * the header layout at construction.
     */
    private lateinit var adapter: NavlogAdapter

    override fun fragmentLayout() = R.layout.fragment_navlog

    /**
     * Moxy asks for the presenter here, so it reuses the injected instance instead of constructing
     * a new one.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit presenter is set before any
        // lifecycle code can reach providePresenter; reading it earlier would throw
        // UninitializedPropertyAccessException.
        SmartSkyApp.getRouteComponent().inject(this)
        super.onAttach(context)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The adapter must exist before the touch-helper callback and recyclerView.adapter below
        // refer to it.
        initAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Draws the horizontal_divider drawable between rows.
        recyclerView.addItemDecoration(HorizontalDividerDecoration(context).apply {
            setDrawable(context.getDrawableCompat(R.drawable.horizontal_divider))
        })

        // rows are reordered by vertical drag
        val callback = SimpleItemTouchHelperCallback(adapter, ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        ItemTouchHelper(callback).attachToRecyclerView(recyclerView)

        recyclerView.adapter = adapter
    }

    private fun initAdapter() {
        // The lambdas forward a row click, a delete click and a drag move, given as from and to
        // positions, to the presenter.
        adapter = NavlogAdapter(navlogHeader,
                { presenter.onWayPointClick(it) },
                { presenter.onDeleteClick(it) },
                { from, to -> presenter.moveWayPoint(from, to) })
    }

    override fun setNavlogHeaderSettings(settings: List<NavlogHeaderProvider.NavlogTitleSettings>) {
        // Clearing first makes repeated calls replace the columns instead of appending to the old
        // ones.
        navlogHeader.removeAllViews()
        settings.forEach { navlogHeader.addView(buildHeaderColumn(it)) }
    }

    override fun setTotals(distance: String, ete: String, eta: String) {
        distanceTv.text = distance
        eteTv.text = ete
        etaTv.text = eta
    }

    override fun showHeaderSelectionDialog(title: Int, columns: List<ChoiceItem>) {
        val dialog = ChoiceDialog.buildSingleChoiceDialog(title, columns)
        // The presenter supplies the listener that handles the chosen column.
        dialog.setOnClickListener(presenter.onHeaderColumnSelected())
        dialog.show(childFragmentManager, "")
    }

    override fun setRoute(route: FplRoute) {
        adapter.setRoute(route)
        adapter.notifyDataSetChanged()
    }

    override fun setFlightParams(flightParams: FlightParams) {
        adapter.setFlightParams(flightParams)
        adapter.notifyDataSetChanged()
    }

    override fun updateNavlog() {
        adapter.notifyDataSetChanged()
    }

    /**
     * findViewByPosition returns null for a row that is not laid out, for example when it is
     * scrolled off screen, and then no menu is shown.
     */
    override fun showWayPointContextMenu(index: Int, items: List<ActionItem>) {
        recyclerView.layoutManager?.findViewByPosition(index)?.let { view ->
            val location = IntArray(2)
            // Fills location with the row's top-left corner in screen coordinates.
            view.getLocationOnScreen(location)
            Point(location[0], location[1]).apply {
                val padding = resources.getDimensionPixelSize(R.dimen.medium_padding)
                // With a padding of 16 px, the popup opens at (x + 16, y + 8), slightly inside the
                // row.
                x += padding
                y += padding / 2
            }.also {
                // NO_GRAVITY makes the point an absolute screen position.
                ActionsPopupMenu(requireContext(), items).showAtLocation(view, Gravity.NO_GRAVITY, it)
            }
        }
    }

    override fun setUseMagneticCourses(useMagneticCourses: Boolean) {
        adapter.setUseMagneticCourses(useMagneticCourses)
        adapter.notifyDataSetChanged()
    }

    private fun buildHeaderColumn(columnSettings: NavlogHeaderProvider.NavlogTitleSettings): TextView {
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // Every column currently has weight 1.0, so the columns share the width equally; four
        // columns get a quarter each.
        lp.weight = columnSettings.weight.toFloat()
        // The cell is inflated without a parent, so its layout params are assigned explicitly
        // below.
        return (LayoutInflater.from(context).inflate(R.layout.item_navlog_cell, null, false) as TextView).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_black_18dp, 0)
            setText(columnSettings.nameRes)
            // The tag lets the shared click handler recover which column setting was tapped.
            tag = columnSettings
            layoutParams = lp
            setOnClickListener { presenter.onHeaderColumnClick(it.tag as NavlogHeaderProvider.NavlogTitleSettings) }
        }
    }
}

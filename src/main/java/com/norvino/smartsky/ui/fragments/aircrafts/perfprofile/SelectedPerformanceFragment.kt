/*
 * Shows a dialog that lists an aircraft's performance profiles and lets the user pick one or start
 * creating a new one. On attach it builds its Dagger component from the parent fragment and
 * injects the presenter, and Moxy then obtains that presenter through providePresenter. init
 * copies the aircraft id, the current selection and a listener from the arguments into the
 * presenter. setupView wires the toolbar and a RecyclerView whose delegate reports taps to the
 * presenter, and the presenter then calls showContent or showEmptyView. Picking an item and
 * choosing the create menu entry both close the dialog through onBackPressed.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import butterknife.BindView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.aircrafts.SelectedPerfProfileComponent
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.aircraft.SelectedPerformanceAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment

import javax.inject.Inject

class SelectedPerformanceFragment : BaseDialogFragment(),
    SelectedPerformanceView {
    /**
     * Filled by Dagger in onAttach; the InjectPresenter mark lets Moxy manage it, and
     * providePresenter gives Moxy this same injected instance instead of a new one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SelectedPerformancePresenter
    private lateinit var adapter: AutoRefreshDelegationAdapter

    @BindView(R.id.contentView)
    lateinit var performanceList: RecyclerView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.emptyView)
    lateinit var emptyView: TextView
    lateinit var daggerComponent: SelectedPerfProfileComponent
        private set

    @ProvidePresenter
    internal fun providePresenter(): SelectedPerformancePresenter {
        return presenter
    }

    /**
     * The component comes from the parent's aircraftComponent, so this fragment must sit inside an
     * AircraftRootFragment or the cast throws. Injection runs before super.onAttach, so the
     * presenter is already set when the base class's attach logic runs.
     */
    override fun onAttach(context: Context) {
        daggerComponent =
            (parentFragment as AircraftRootFragment).aircraftComponent
                .selectedPerformanceBuilder.build()
        daggerComponent.inject(this)
        super.onAttach(context)
    }

    override fun fragmentLayout(): Int {
        return R.layout.performance_list_fragment
    }

    /**
     * AIRCRAFT_UUID is required and the !! throws if it is missing; PERFORMANCE_UUID and LISTENER
     * may be absent, which leaves no preselected profile and no listener to notify.
     */
    override fun init(arguments: Bundle) {
        presenter.aircraftUuid = arguments.getString("AIRCRAFT_UUID")!!
        presenter.selectedPerformanceUuid =
            arguments.getString("PERFORMANCE_UUID")
        presenter.listener =
            arguments.getParcelable("LISTENER")
    }

    override fun setupView(
        view: View,
        savedInstanceState: Bundle?
    ) {
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { view: View? -> onBackPressed() }
        val menu = toolbar.menu
        menu?.clear()
        toolbar.inflateMenu(R.menu.menu_performance_list)
        toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            onMenuItemSelected(
                menuItem
            )
        }
    }

    /**
     * The create entry asks the presenter to navigate elsewhere first and then closes this dialog;
     * every other item falls through to the default options handling.
     */
    private fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == R.id.item_create_new_performance) {
            presenter.onCreateNewPerformance()
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    private fun setupRecyclerView() {
        // The adapter is built first because its delegate reads the presenter's selection, which
        // init must already have set. The cast that turns off change animations assumes the item
        // animator is a SimpleItemAnimator.
        initAdapter()
        performanceList.layoutManager = LinearLayoutManager(context)
        (performanceList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        performanceList.addItemDecoration(HorizontalDividerDecoration(context))
        performanceList.adapter = adapter
    }

    /**
     * The delegate receives the selected UUID as it is at this moment, so later changes to the
     * presenter's field do not reach it; a tap forwards the profile to the presenter and then
     * closes the dialog.
     */
    private fun initAdapter() {
        val delegate = SelectedPerformanceAdapterDelegate(
            presenter.selectedPerformanceUuid
        ) { item ->
            presenter.onPerformanceSelected(item)
            onBackPressed()
        }
        val manager = AdapterDelegatesManager().addDelegate(delegate)
        adapter = AutoRefreshDelegationAdapter(manager)
    }

    /**
     * Content and empty state exclude each other: each call shows one view and hides the other,
     * and the empty branch leaves the adapter's earlier items untouched.
     */
    override fun showContent(data: List<ListItem>) {
        performanceList.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        adapter.setItems(data)
    }

    override fun showEmptyView() {
        performanceList.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }
}

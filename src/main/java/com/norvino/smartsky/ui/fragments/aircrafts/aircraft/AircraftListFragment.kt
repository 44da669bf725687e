/*
 * Shows the aircraft list screen: it builds its Dagger component from the parent root fragment
 * when attached, injects the presenter and hands that same instance to Moxy, then sets up the
 * toolbar and a delegate-based RecyclerView. Menu and row actions go to the presenter, which
 * answers through showContent, showEmptyView and showLoading. Each of those leaves exactly one of
 * the list, the empty view and the progress bar visible.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import butterknife.BindView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.aircrafts.AircraftListComponent
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.aircraft.AircraftAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment

import javax.inject.Inject

class AircraftListFragment : BaseDialogFragment(), AircraftListView {

    /**
     * Built in onAttach from the parent fragment's component; other code can read it, but only
     * this class sets it.
     */
    lateinit var daggerComponent: AircraftListComponent
        private set

    /**
     * Filled by Dagger in onAttach, then returned to Moxy by providePresenter, so Moxy binds this
     * same instance.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: AircraftListPresenter

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.contentView)
    lateinit var aircraftList: RecyclerView

    @BindView(R.id.emptyView)
    lateinit var emptyView: RelativeLayout

    @BindView(R.id.progressView)
    lateinit var progressView: ProgressBar

    private lateinit var adapter: AutoRefreshDelegationAdapter

    @ProvidePresenter
    internal fun providePresenter(): AircraftListPresenter {
        return presenter
    }

    override fun fragmentLayout(): Int = R.layout.aircraft_list_fragment

    override fun onAttach(context: Context) {
        // Throws if the parent fragment is missing or is not an AircraftRootFragment. Injection
        // runs before super.onAttach so the presenter field is already set when providePresenter
        // is asked for it.
        daggerComponent = (parentFragment as AircraftRootFragment).aircraftComponent
            .aircraftListBuilder
            .build()
        daggerComponent.inject(this)
        super.onAttach(context)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        // The back arrow is added only on phones; on other devices the toolbar gets no navigation
        // button.
        if (DisplayUtils.isPhone(context)) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }

        // Cleared first so a repeated setupView does not inflate the menu items a second time.
        toolbar.menu?.clear()

        toolbar.inflateMenu(R.menu.menu_aircraft_list)
        toolbar.setOnMenuItemClickListener { menuItem -> onMenuItemSelected(menuItem) }
    }

    private fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Known items return true; any other id goes to the base onOptionsItemSelected, and its
        // result is returned.
        when (menuItem.itemId) {
            R.id.item_create_new_aircraft -> presenter.onCreateNewAircraft()
            R.id.item_synchronize -> presenter.onRefresh()

            else -> return super.onOptionsItemSelected(menuItem)
        }

        return true
    }

    private fun setupRecyclerView() {
        initAdapter()
        aircraftList.layoutManager = LinearLayoutManager(context)

        // The cast holds for the default DefaultItemAnimator. Turning off change animations stops
        // rows from cross-fading when the adapter refreshes an item.
        val itemAnimator = aircraftList.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false

        aircraftList.addItemDecoration(HorizontalDividerDecoration(context))
        aircraftList.adapter = adapter
    }

    private fun initAdapter() {
        // Tapping a row passes the whole aircraft, while delete passes only its uuid; both go
        // straight to the presenter.
        val aircraftDelegate = AircraftAdapterDelegate(
            { aircraft -> presenter.onAircraftSelected(aircraft) },
            { aircraftUUID -> presenter.onDeleteAircraft(aircraftUUID) }
        )

        // Section headers and aircraft rows each get their own delegate, matching the mixed list
        // the presenter builds.
        val delegatesManager = AdapterDelegatesManager()
            .addDelegate(SectionAdapterDelegate(2))
            .addDelegate(aircraftDelegate)

        adapter = AutoRefreshDelegationAdapter(delegatesManager)
    }

    override fun showContent(data: List<ListItem>) {
        aircraftList.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        progressView.visibility = View.GONE
        adapter.setItems(data)
    }

    override fun showEmptyView() {
        aircraftList.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        progressView.visibility = View.GONE
    }

    override fun showLoading() {
        aircraftList.visibility = View.GONE
        emptyView.visibility = View.GONE
        progressView.visibility = View.VISIBLE
    }
}

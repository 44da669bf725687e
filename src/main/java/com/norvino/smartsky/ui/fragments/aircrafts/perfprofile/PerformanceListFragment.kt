/*
 * Shows the performance profiles of one aircraft in a list, with Moxy MVP handling the presenter
 * and Dagger handling injection. onAttach builds a subcomponent from the parent
 * AircraftRootFragment's aircraft component and injects the fragment, so providePresenter can
 * return the injected presenter. init hands the aircraft uuid from the arguments to the presenter,
 * and setupView wires the toolbar and the RecyclerView. The presenter answers with showContent or
 * showEmptyView, which switch between the list and the empty text. Row taps, row delete buttons
 * and the create menu item all call back into the presenter.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import com.norvino.smartsky.dagger.aircrafts.PerfProfileListComponent
import com.norvino.smartsky.models.profile.performance.PerformanceProfile
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.base.SwipeableViewHolder
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment

import javax.inject.Inject

import ru.rambler.libs.swipe_layout.SwipeLayout

class PerformanceListFragment : BaseDialogFragment(), PerformanceListView {

    /**
     * Dagger fills this field in onAttach. Moxy's binder then assigns whatever providePresenter
     * returns, which is that same injected instance.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: PerformanceListPresenter

    /**
     * Only this fragment assigns the field, in onAttach. It keeps the built subcomponent reachable
     * from outside the fragment.
     */
    lateinit var daggerComponent: PerfProfileListComponent
        private set

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.contentView)
    lateinit var performanceList: RecyclerView

    @BindView(R.id.emptyView)
    lateinit var emptyView: TextView

    private lateinit var adapter: AutoRefreshDelegationAdapter

    @ProvidePresenter
    internal fun providePresenter(): PerformanceListPresenter {
        return presenter
    }

    /**
     * Injection runs before super.onAttach, so the presenter is already set if the base attach
     * logic asks for it. The cast throws if the parent fragment is missing or is not an
     * AircraftRootFragment.
     */
    override fun onAttach(context: Context) {
        daggerComponent = (parentFragment as AircraftRootFragment)
                .aircraftComponent
                .perfProfileListBuilder
                .build()
                .also { it.inject(this) }
        super.onAttach(context)
    }

    override fun init(arguments: Bundle) {
        // The !! throws when the "AIRCRAFT_UUID" argument is absent. The value must be set before
        // the presenter's onFirstViewAttach reads its lateinit aircraftUuid.
        presenter.aircraftUuid = arguments.getString("AIRCRAFT_UUID")!!
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Clearing first means that running setup again does not stack a second copy of the menu
        // items.
        toolbar.menu?.clear()
        toolbar.inflateMenu(R.menu.menu_performance_list)
        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected)
    }

    /**
     * The create item is consumed by returning true. Every other id falls back to the default
     * options handling.
     */
    private fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.item_create_new_performance -> {
                presenter.onCreateNewPerformance()
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    private fun setupRecyclerView() {
        initAdapter()
        performanceList.layoutManager = LinearLayoutManager(context)
        (performanceList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        performanceList.addItemDecoration(HorizontalDividerDecoration(context))
        performanceList.adapter = adapter
    }

    /**
     * Both callbacks receive the uuid of a performance profile, despite their aircraft-style
     * names, and forward it to the presenter.
     */
    private fun initAdapter() {
        val perfAdapterDelegate = PerformanceAdapterDelegate(onAircraftSelected = {
            presenter.onPerformanceSelected(it)
        }, onDeleteAircraft = {
            presenter.onDeletePerformance(it)
        })
        val adapterDelegatesManager = AdapterDelegatesManager()
                .addDelegate(perfAdapterDelegate)
        adapter = AutoRefreshDelegationAdapter(adapterDelegatesManager)
    }

    /**
     * The presenter only calls this with a non-empty list, so the list is made visible before the
     * items are handed to the adapter.
     */
    override fun showContent(data: List<ListItem>) {
        emptyView.visibility = View.GONE
        performanceList.visibility = View.VISIBLE
        adapter.setItems(data)
    }

    override fun showEmptyView() {
        performanceList.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    override fun fragmentLayout(): Int = R.layout.performance_list_fragment

    /**
     * This delegate claims only PerformanceProfile items. It builds swipeable rows that use the
     * callbacks given at construction.
     */
    inner class PerformanceAdapterDelegate(
            private val onAircraftSelected: (uuid: String) -> Unit,
            private val onDeleteAircraft: (uuid: String) -> Unit
    ) : BaseAdapterDelegate<PerformanceProfile>() {

        override fun isForViewType(item: Any): Boolean = item is PerformanceProfile

        override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<PerformanceProfile> {
            return ViewHolder(parent, R.layout.item_performance)
        }

        /**
         * The holder is inner so that bind can reach the delegate's callbacks. Its views are
         * assigned by the matching ViewBinding class.
         */
        inner class ViewHolder(container: ViewGroup, layout: Int)
            : SwipeableViewHolder<PerformanceProfile>(container, layout) {

            @BindView(R.id.title)
            lateinit var title: TextView
            @BindView(R.id.item)
            lateinit var item: View
            @BindView(R.id.deleteButton)
            lateinit var deleteButton: Button
            @BindView(R.id.swipe_layout)
            override lateinit var swipeLayout: SwipeLayout
            override var listItem: ListItem? = null

            /**
             * Listeners are set again on every bind. A recycled holder therefore reports the uuid
             * of the profile it currently shows.
             */
            override fun bind(item: PerformanceProfile) {
                this.item.setOnClickListener { onAircraftSelected(item.uuid) }
                deleteButton.setOnClickListener { onDeleteAircraft(item.uuid) }
                title.text = item.name
            }
        }
    }
}

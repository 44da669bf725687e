/*
 * Shows the airports list with search, pull-to-refresh and a filter side sheet, sending user
 * actions to AirportsPresenter and applying the presenter's view commands such as data, task
 * states, download progress and row changes. setupView registers the presenter with the Dagger
 * module, sets up the toolbar, adapter and keyboard listener, and the options menu links the
 * SearchView to the presenter and restores a saved query. The filter panel opens by animating
 * contentContainer's width between the display width and the display width minus sidePanelWidth.
 * The filter fragment is added when opening starts and removed when closing ends.
 * showSideSheetDialog shows the same filter as a dialog instead.
 */
package com.norvino.smartsky.ui.fragments.airports

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseFragmentLce
import com.norvino.smartsky.dagger.airports.AirportsModule
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.extensions.android.showDialogFragment
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.user.DownloadableDataAccess
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.routing.delegate.AirportHostFragment
import com.norvino.smartsky.ui.adapters.AirportsAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.fragments.airports.filter.AirportsFilterFragment
import com.norvino.smartsky.utils.animation.SimpleAnimatorListener
import com.norvino.smartsky.utils.keyboard.KeyboardVisibilityEvent

import io.realm.RealmResults

class AirportsFragment : BaseFragmentLce<List<Airport>>(), AirportsView {

    /**
     * Kept so onDestroyView can unregister the keyboard callback registered in setupView.
     */
    private var keyboardListener: KeyboardVisibilityEvent.Unregister? = null

    @BindView(R.id.airfieldsList)
    lateinit var airfieldsList: RecyclerView

    @BindView(R.id.contentContainer)
    lateinit var contentContainer: ViewGroup

    @BindView(R.id.filtersListContainer)
    lateinit var filterContainer: ViewGroup

    @BindView(R.id.emptyView)
    override lateinit var emptyView: LinearLayout

    @BindView(R.id.errorView)
    override lateinit var errorView: LinearLayout

    @BindView(R.id.errorViewHint)
    lateinit var errorViewHint: TextView

    @BindView(R.id.progressBar)
    lateinit var progress: ProgressBar

    @InjectPresenter
    lateinit var presenter: AirportsPresenter

    @BindView(R.id.refreshLayout)
    lateinit var refreshLayout: SwipeRefreshLayout

    @BindView(R.id.emptyViewHint)
    lateinit var message: TextView

    /**
     * Created in initAdapter during setupView, so setData and the notify methods need setupView to
     * have run first.
     */
    private lateinit var adapter: AirportsAdapter
    /**
     * Stays null until onCreateOptionsMenu finishes; onQueryTextChange reads it to tell whether
     * the field is iconified.
     */
    private var searchView: SearchView? = null
    /**
     * The last side sheet animation started, kept so it can be cancelled before a new one starts
     * or when the view is destroyed.
     */
    private var sideSheetAnimator: ValueAnimator? = null

    // The airport passed in the arguments is consumed once: the arguments are cleared after reading it
    private val airportFromArgs: Airport?
        get() = arguments?.getParcelable<Airport>("airfield")?.apply { arguments?.clear() }

    /**
     * The list's measuredWidth gives the starting width for side sheet resizing; 0 means it has
     * not been measured yet.
     */
    override val contentView: View
        get() = airfieldsList

    override val progressView: View
        get() = progress

    override fun fragmentLayout(): Int = R.layout.fragment_airports

    /**
     * The adapter takes RealmResults, so any other List implementation fails the cast with
     * ClassCastException.
     */
    override fun setData(data: List<Airport>) {
        adapter.updateData(data as RealmResults<Airport>)
    }

    /**
     * The display width changes on rotation, so the content and filter widths are computed again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    @ProvidePresenter
    fun providePresenter(): AirportsPresenter =
        AirportsPresenter().apply {
            // Reading airportFromArgs clears the arguments, so a later read in setupView returns
            // null once this has taken the airport.
            openAirportTask = airportFromArgs?.let { AirportsPresenter.OpenAirportTask(it) }
        }


    override fun setupView(view: View, savedInstanceState: Bundle?) {
        SmartSkyApp.addAirportsComponent(AirportsModule(presenter))

        setupLayout()

        (activity as MainActivity).appBarLayout.visibility = View.VISIBLE
        val toolbar = (activity as MainActivity).toolbar
        with(toolbar) {
            setTitle(R.string.airports_title_toolbar)
            navigationIcon = null
        }

        initAdapter()
        setupRecyclerView(adapter)

        refreshLayout.setOnRefreshListener { presenter.refresh() }

        // Finds an airport only if the arguments still hold one, that is, if providePresenter has
        // not already consumed it.
        airportFromArgs?.let {
            presenter.openAirportTask = AirportsPresenter.OpenAirportTask(it)
        }

        // Passes the keyboard height when the keyboard is shown and 0 when it is hidden, so the
        // empty-state hint is padded above it.
        keyboardListener = KeyboardVisibilityEvent.registerEventListener(activity,
            { keyboardVisible, keyboardHeight ->
                if (keyboardVisible) {
                    resizeEmptyViewHint(keyboardHeight)
                } else {
                    resizeEmptyViewHint(0)
                }
            })
    }

    /**
     * The adapter starts with no data. Delete and star clicks resolve the row through
     * getPositionAdapter and skip stale rows, while download clicks pass the airport directly.
     */
    private fun initAdapter() {
        adapter = AirportsAdapter(null, activity!!).apply {
            setOnStartDownloadClickListener { airport -> presenter.onAirportItemClick(airport) }
            setOnCancelDownloadListener { airport -> presenter.cancelDownload(airport.uuid) }
            setOnDeleteButtonClickListener { view ->
                val position = getPositionAdapter(view)

                if (position != RecyclerView.NO_POSITION) presenter.deleteCharts(adapter.data!![position], position)
            }
            setOnStarButtonClickListener { view ->
                val position = getPositionAdapter(view)

                if (position != RecyclerView.NO_POSITION) adapter.data!![position]
                    .let { airport -> presenter.onStarItemClick(airport, position) }
            }
        }
    }

    /**
     * Returns NO_POSITION when there is no data, when the view is not attached to the list (-1),
     * or when the position is out of range. For example, with 5 items a position of 5 gives
     * NO_POSITION.
     */
    private fun getPositionAdapter(view: View): Int {
        val data = adapter.data ?: return RecyclerView.NO_POSITION

        val position = airfieldsList.getChildAdapterPosition(view)
        return if (position >= 0 && position < data.size) position else RecyclerView.NO_POSITION
    }

    /**
     * The filter container is always the side panel width. The content takes the display width
     * minus the panel while the presenter reports the sheet open, and matches its parent
     * otherwise.
     */
    private fun setupLayout() {
        val filterLayoutParams = filterContainer.layoutParams
        filterLayoutParams.width = sidePanelWidth
        filterContainer.layoutParams = filterLayoutParams

        val contentLayoutParams = contentContainer.layoutParams
        contentLayoutParams.width =
            if (presenter.isSideSheetOpened) displayWidth - sidePanelWidth else ViewGroup.LayoutParams.MATCH_PARENT
        contentContainer.layoutParams = contentLayoutParams
    }

    override fun onDestroyView() {
        // Listeners are released before super. Cancelling the animator first strips its listeners,
        // so closeListener cannot start a fragment transaction while the view is being torn down.
        searchView?.setOnQueryTextListener(null)
        keyboardListener?.unregister()
        cancelSideSheetAnimation()

        super.onDestroyView()
    }

    override fun showEmptyView() {
        super.showEmptyView()
        message.setText(R.string.empty_airfields_list_stub)
    }

    override fun setAirportsAccessMap(airportsAccessMap: Map<String, DownloadableDataAccess>) {
        adapter.setAirportAccessMap(airportsAccessMap)
    }

    private fun setupRecyclerView(adapter: AirportsAdapter) {
        airfieldsList.layoutManager = LinearLayoutManager(activity)
        val decoration = HorizontalDividerDecoration(airfieldsList.context)
        airfieldsList.addItemDecoration(decoration)

        val itemAnimator = airfieldsList.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        airfieldsList.adapter = adapter
    }

    /**
     * Does nothing while the empty view is invisible, or on a tablet in portrait. Otherwise it
     * sets the hint's bottom padding to the keyboard height, or 0 when the keyboard is hidden.
     */
    private fun resizeEmptyViewHint(keyboardHeight: Int) {
        if (emptyView.visibility == View.INVISIBLE) {
            return
        }
        if (DisplayUtils.isTablet(context) and DisplayUtils.isPortrait(context)) {
            return
        }

        if (keyboardHeight == 0) {
            message.setPadding(0, 0, 0, 0)
        } else {
            message.setPadding(0, 0, 0, keyboardHeight)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_library_fragment, menu)

        //Configure Searchview
        val menuItemSearch = menu.findItem(R.id.action_search)
        val searchView = menuItemSearch.actionView as SearchView
        searchView.clearFocus()
        searchView.queryHint = getString(R.string.search_airfieds_hint)
        // Lets the expanded search field fill the toolbar instead of being capped at its default
        // width.
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return presenter.onSearchQuerySubmit(query)
            }

            override fun onQueryTextChange(query: String): Boolean {
                if ((this@AirportsFragment.searchView?.isIconified == true)) return false
                return presenter.onSearchQuerySubmit(query)
            }
        })
        searchView.setOnCloseListener {
            presenter.clearSearch()
            // Returning false lets the SearchView collapse as it normally does after the search is
            // cleared.
            false
        }


        // A non-empty query held by the presenter is restored: the view is expanded, the query is
        // set and submitted, and focus is cleared so the keyboard stays hidden.
        val query = presenter.searchQuery
        if (!TextUtils.isEmpty(query)) {
            menuItemSearch.expandActionView()
            searchView.setQuery(query, true)
            searchView.clearFocus()
        }

        this.searchView = searchView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.filter_list) {
            // The filter button only notifies the presenter; the presenter then decides between
            // the side sheet and the dialog.
            presenter.clickFilterButton()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun setTaskStates(taskStates: Map<String, TaskState>) {
        adapter.setTaskStates(taskStates)
    }

    /**
     * Only visible rows are scanned. The first airport whose uuid matches without regard to case
     * is refreshed, then the scan stops. With rows 3..7 visible and a match at 5, only row 5 is
     * rebound. With nothing visible both ends are -1, and the position >= 0 check skips the loop
     * body.
     */
    override fun updateDownloadProgress(uuid: String) {
        val layoutManager = airfieldsList.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (adapter.data == null || first > last) return
        for (position in first..last) {
            if (position >= 0 && position < adapter.data!!.size) {
                val airport = adapter.data!![position]
                if (airport != null && uuid.equals(airport.uuid, ignoreCase = true)) {
                    adapter.notifyItemChanged(position)
                    return
                }
            }
        }
    }

    /**
     * Both widths are read fresh on each access, so they follow the current configuration.
     */
    private val sidePanelWidth: Int
        get() = resources.getDimensionPixelSize(R.dimen.side_panel_width)

    private val displayWidth: Int
        get() = DisplayUtils.getDisplayWidth(activity!!.windowManager)

    /**
     * Opens the panel without animation. The content is set to the list's measured width, or to
     * the display width minus the panel before the first measure.
     */
    override fun showSideSheet() {
        setFilterFragmentVisibility(true)

        val layoutParams = contentContainer.layoutParams
        layoutParams.width =
            if (contentView.measuredWidth == 0) displayWidth - sidePanelWidth else contentView.measuredWidth
        contentContainer.layoutParams = layoutParams
    }

    override fun setSearchField(searchQuery: String?) {
        searchView?.setQuery(searchQuery, false)
    }

    override fun setRefreshProgressVisible(visible: Boolean) {
        refreshLayout.isRefreshing = visible
    }

    override fun openChart(airport: Airport) {
        val hostFragment = parentFragment as? AirportHostFragment
        hostFragment?.openChartsFragment(airport)
    }

    /**
     * Any running animation is cancelled first. The start width is the measured list width, or
     * when unmeasured the full width for opening and the width minus the panel for closing. With a
     * 1200px display and a 400px panel, opening animates 1200→800 and closing animates 800→1200.
     */
    override fun setSideSheetVisibility(visible: Boolean) {
        cancelSideSheetAnimation()

        val oldWidth =
            if (visible) {
                if (contentView.measuredWidth == 0) displayWidth else contentView.measuredWidth
            } else {
                if (contentView.measuredWidth == 0) displayWidth - sidePanelWidth
                else contentView.measuredWidth
            }

        val newWidth = if (visible) displayWidth - sidePanelWidth else displayWidth
        val listener =
            if (visible) openListener else closeListener
        val animator = createAnimator(oldWidth, newWidth, listener)
        animator.start()

        sideSheetAnimator = animator
    }

    /**
     * Runs for 350 ms. On each frame it writes the animated width into contentContainer's params
     * and assigns them back, which triggers a relayout.
     */
    private fun createAnimator(startWidth: Int, endWidth: Int, listener: Animator.AnimatorListener): ValueAnimator {
        val animator = ValueAnimator.ofInt(startWidth, endWidth)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 350.toLong()
        animator.addUpdateListener { valueAnimator ->
            val layoutParams = contentContainer.layoutParams
            layoutParams.width = valueAnimator.animatedValue as Int
            contentContainer.layoutParams = layoutParams
        }

        animator.addListener(listener)

        return animator
    }

    private fun cancelSideSheetAnimation() {
        if (sideSheetAnimator != null) {
            // Listeners are removed before cancel, because cancel also delivers onAnimationEnd and
            // that would let closeListener remove the filter fragment.
            sideSheetAnimator!!.removeAllListeners()
            sideSheetAnimator!!.cancel()
        }
    }

    override fun showSideSheetDialog() {
        val className: String = AirportsFilterFragment::class.java.name
        // The dialog is tagged with DIALOG_TAG in the child fragment manager.
        childFragmentManager.showDialogFragment(context!!, className, DIALOG_TAG)
    }

    private fun setFilterFragmentVisibility(visible: Boolean) {
        // Committing after the state is saved throws IllegalStateException, so visibility changes
        // are skipped at that point.
        if (isStateSaved) {
            return
        }

        if (visible) {
            // replace puts one fresh filter fragment into the container, so repeated opens do not
            // stack fragments.
            val fragment: Fragment = AirportsFilterFragment()

            childFragmentManager.beginTransaction()
                .replace(R.id.filtersListContainer, fragment)
                .commit()
        } else {
            val filterFragment = childFragmentManager.findFragmentById(R.id.filtersListContainer)
            if (filterFragment != null) {
                childFragmentManager.beginTransaction().remove(filterFragment).commit()
            }
        }
    }

    override fun notifyItemChanged(position: Int) {
        // Out-of-range positions and missing data are ignored here, unlike notifyItemRemoved,
        // which passes the position straight through.
        if (adapter.data != null && position >= 0 && position < adapter.data!!.size) {
            adapter.notifyItemChanged(position)
        }
    }

    override fun notifyItemRemoved(position: Int) {
        adapter.notifyItemRemoved(position)
    }

    override fun notifyDataSetChange() {
        adapter.notifyDataSetChanged()
    }

    override fun showErrorMsg(errorMsg: String) {
        // The generic error view is shown first, then its hint is replaced with the presenter's
        // message.
        super.showErrorView()
        errorViewHint.text = errorMsg
    }

    companion object {
        private const val DIALOG_TAG = "dialog_filter_airports"
    }

    /**
     * The filter fragment is added as the content starts shrinking, so the panel fills in while
     * the content slides.
     */
    private val openListener = object : SimpleAnimatorListener() {
        override fun onAnimationStart(animation: Animator) {
            setFilterFragmentVisibility(true)
        }
    }

    /**
     * The filter fragment is removed only after the content has grown back over the panel area.
     */
    private val closeListener = object : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            setFilterFragmentVisibility(false)
        }
    }
}

/*
 * Shows the user's routes in a list inside the parent route selection dialog and sends every user
 * action (search, refresh, menu items, row clicks, GPX import) to the presenter. The presenter
 * answers through the RouteListView methods, which switch between the list, the empty-list stub
 * and the empty-search stub. The presenter is injected in onAttach and then handed to the MVP
 * framework through providePresenter, so injection must happen before the framework asks for it.
 */
package com.norvino.smartsky.ui.fragments.route.selection.list

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.gpx.ImportGpxActivityContract
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionDialogFragment
import com.norvino.smartsky.utils.permissions.PermissionsResult
import com.norvino.smartsky.utils.permissions.isStoragePermissionsGranted
import com.norvino.smartsky.utils.permissions.requestStoragePermissions
import javax.inject.Inject

class RouteListFragment : BaseFragment(), RouteListView {

    @BindView(R.id.routesList)
    lateinit var routesList: RecyclerView

    @BindView(R.id.refreshLayout)
    lateinit var refreshLayout: SwipeRefreshLayout

    @BindView(R.id.emptyView)
    lateinit var emptyView: View

    @BindView(R.id.searchEmptyView)
    lateinit var searchEmptyView: View

    /**
     * Both annotations point at this one field: it is filled by injection first, and the presenter
     * binder then writes back the instance that providePresenter returned.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: RouteListPresenter

    private lateinit var adapter: AutoRefreshDelegationAdapter

    /**
     * Registered in a property initializer, so the launcher exists before the fragment starts, as
     * the activity result API requires. A null Uri means no file was picked, and the presenter is
     * not called.
     */
    private val importGpxLauncher =
        registerForActivityResult(ImportGpxActivityContract()) { uri: Uri? ->
            if (uri != null) {
                presenter.onGpxFileSelected(uri)
            }
        }

    @ProvidePresenter
    fun providePresenter(): RouteListPresenter {
        return presenter
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the presenter field is already set when
        // base class lifecycle code calls providePresenter.
        SmartSkyApp.getRouteSelectionComponent().inject(this)
        super.onAttach(context)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
        setupRefreshLayout()
    }

    override fun fragmentLayout(): Int {
        return R.layout.fragment_route_list
    }

    private fun setupToolbar() {
        val selectionFragment = parentFragment as? RouteSelectionDialogFragment
        selectionFragment?.title?.visibility = View.VISIBLE
        // If there is no parent dialog or it has no toolbar, all toolbar setup is skipped,
        // including the search view and the menu listener.
        val toolbar = selectionFragment?.toolbar ?: return
        toolbar.title = null
        // inflateMenu adds to the existing menu, so clearing it first keeps items from being
        // duplicated when the view is set up again.
        toolbar.menu?.clear()
        toolbar.inflateMenu(R.menu.menu_fpl_route_list)
        toolbar.menu.findItem(R.id.item_search)?.let { setupSearchView(it) }
        toolbar.setOnMenuItemClickListener { menuItem -> onMenuItemSelected(menuItem) }
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
    }

    private fun setupSearchView(item: MenuItem) {
        val searchView = item.actionView as SearchView
        searchView.clearFocus()
        // Drop the default start margin of the search field
        val iconFrame = searchView.findViewById<View>(R.id.search_edit_frame) as? LinearLayout
        (iconFrame?.layoutParams as? LinearLayout.LayoutParams)?.apply {
            marginStart = 0
        }
        searchView.queryHint = getString(R.string.search_routes_hint)
        // Removes the width cap so the expanded search field can fill the toolbar.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                presenter.executeQuery(query)
                return true
            }

            // Each keystroke runs the query, so the list filters live; submit only repeats the
            // current text.
            override fun onQueryTextChange(newText: String): Boolean {
                presenter.executeQuery(newText)
                return true
            }
        })
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        // Handled items return true. Any other id falls through to the default options handling.
        when (item.itemId) {
            R.id.item_synchronize -> {
                presenter.onRefresh()
            }

            R.id.item_import_from_gpx -> {
                presenter.importGpx()
            }

            R.id.item_create_new_route -> {
                presenter.openNewRoute()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun setupRecyclerView() {
        initAdapter()
        routesList.layoutManager = LinearLayoutManager(activity)
        (routesList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        routesList.addItemDecoration(HorizontalDividerDecoration(activity))
        routesList.adapter = adapter
    }

    private fun initAdapter() {
        // The three callbacks pass a tapped route to the presenter for selection, for the info
        // action or for deletion.
        val routeDelegate =
            RouteListAdapter(
                { presenter.onRouteSelected(it) },
                { presenter.onRouteInfoClick(it) },
                { presenter.deleteRoute(it) }
            )
        val delegatesManager = AdapterDelegatesManager().apply {
            addDelegate(routeDelegate)
            addDelegate(SectionAdapterDelegate(2))
        }
        adapter = AutoRefreshDelegationAdapter(delegatesManager)
    }

    private fun setupRefreshLayout() {
        // The presenter is itself the refresh listener, so a pull-to-refresh goes straight to it.
        refreshLayout.setOnRefreshListener(presenter)
    }

    /**
     * Hides both stubs before showing the list, so only one of the three views is visible at a
     * time.
     */
    override fun setRoutesList(items: List<ListItem>) {
        searchEmptyView.visibility = View.GONE
        emptyView.visibility = View.GONE
        routesList.visibility = View.VISIBLE
        adapter.setItems(items)
    }

    override fun setEmptySearchResultStubVisible() {
        searchEmptyView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the list's layout space while a stub covers it.
        routesList.visibility = View.INVISIBLE
    }

    override fun setEmptyListStubVisible() {
        emptyView.visibility = View.VISIBLE
        searchEmptyView.visibility = View.GONE
        routesList.visibility = View.INVISIBLE
    }

    /**
     * Without storage permission the method asks for it and calls itself again once it is granted.
     * If the permission is denied, nothing is launched.
     */
    override fun showImportGpxLauncher() {
        if (!isStoragePermissionsGranted(this@RouteListFragment)) {
            requestStoragePermissions(this@RouteListFragment) { result ->
                if (result == PermissionsResult.GRANTED) {
                    showImportGpxLauncher()
                }
            }
            return
        }
        importGpxLauncher.launch(emptyArray())
    }

    override fun close() {
        onBackPressed()
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // The refresh spinner also serves as the progress indicator for operations the presenter
        // starts.
        refreshLayout.isRefreshing = isVisible
    }
}

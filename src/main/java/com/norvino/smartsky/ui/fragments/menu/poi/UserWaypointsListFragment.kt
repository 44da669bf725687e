/*
 * Shows the user's own waypoints in a menu screen, sends every user action to the presenter and
 * draws whatever state the presenter pushes back. Dependencies are injected in onAttach and the
 * injected component is cleared in onDestroy. setupView builds the toolbar menu, the search field
 * and the list adapter. The presenter then calls setData or one of the two empty-state methods,
 * and each of these shows exactly one of three views. GPX import and export go through
 * activity-result launchers behind a storage-permission check, and the returned URI goes back to
 * the presenter.
 */
package com.norvino.smartsky.ui.fragments.menu.poi

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.gpx.ExportGpxActivityContract
import com.norvino.smartsky.gpx.ImportGpxActivityContract
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.UserWaypointItemDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.dialogs.poi.UserWayPointDialog
import com.norvino.smartsky.ui.dialogs.poi.UserWaypointStoreDelegate
import com.norvino.smartsky.ui.fragments.menu.MenuItemFragment
import com.norvino.smartsky.utils.permissions.isStoragePermissionsGranted
import com.norvino.smartsky.utils.permissions.requestStoragePermissions
import com.norvino.smartsky.utils.permissions.PermissionsResult

import javax.inject.Inject

class UserWaypointsListFragment : MenuItemFragment(), UserWaypointsListView {
    /**
     * The field is filled by injection and also managed by Moxy. providePresenter hands Moxy this
     * same injected instance.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: UserWaypointsListPresenter

    @BindView(R.id.empty_poi_list_stub)
    lateinit var emptyListStub: View

    @BindView(R.id.empty_search_result_stub)
    lateinit var emptySearchResultStub: View

    @BindView(R.id.pointList)
    lateinit var pointList: RecyclerView

    @BindView(R.id.refreshLayout)
    lateinit var refreshLayout: SwipeRefreshLayout

    private lateinit var adapter: AutoRefreshDelegationAdapter

    /**
     * Launchers are registered while the fields are initialised, because registerForActivityResult
     * must be called before the fragment is created. A null uri is ignored, so nothing reaches the
     * presenter.
     */
    private val importGpxLauncher =
        registerForActivityResult(ImportGpxActivityContract()) { uri ->
            if (uri != null) {
                presenter.onGpxFileSelected(uri)
            }
        }

    private val exportGpxLauncher =
        registerForActivityResult(ExportGpxActivityContract()) { uri ->
            if (uri != null) {
                // The URI of the newly created document goes to onCreateEmptyFile, which starts
                // the export flow in the presenter.
                presenter.onCreateEmptyFile(uri)
            }
        }

    override fun fragmentLayout(): Int = R.layout.fragment_user_points_list

    override fun getTitle(): Int = R.string.menu_item_user_points

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter field is set before any later
        // lifecycle step reads it through providePresenter.
        SmartSkyApp.addUserWayPointsComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE shrinks the window when the keyboard opens for search, so the list stays
        // visible above it.
        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
        // The presenter is the refresh listener, so a swipe calls presenter.onRefresh, which is
        // the same call the synchronize menu item makes.
        refreshLayout.setOnRefreshListener(presenter)
    }

    private fun setupToolbar() {
        with(toolbar) {
            inflateMenu(R.menu.menu_user_points_list_fragment)
            setOnMenuItemClickListener { item -> onMenuItemSelected(item) }
        }
        setupSearchView()
    }

    private fun setupSearchView() {
        // This reads the menu that setupToolbar has just inflated, so it must run after
        // inflateMenu.
        val searchView = toolbar.menu.findItem(R.id.item_search).actionView as SearchView
        with(searchView) {
            clearFocus()
            queryHint = getString(R.string.search_poi_hint)
            // A maximum width lets the expanded search field span the whole toolbar.
            maxWidth = Integer.MAX_VALUE
            setOnQueryTextListener(object : SearchView.OnQueryTextListener{
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Both submitting and every keystroke run the same query. Returning false
                    // leaves the SearchView's default handling in place.
                    presenter.executeQuery(query)
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    presenter.executeQuery(newText)
                    return false
                }
            })
        }
    }

    /**
     * Returns true for the four ids handled here. Any other id falls through to
     * super.onOptionsItemSelected and returns its result.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_create_new_waypoint -> {
                addNewPointBtnClick()
            }
            R.id.item_import_from_gpx -> {
                presenter.importGpx()
            }
            R.id.item_export_to_gpx -> {
                presenter.exportGpx()
            }
            R.id.item_synchronize -> {
                presenter.onRefresh()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun setupRecyclerView() {
        initAdapter()
        pointList.layoutManager = LinearLayoutManager(context)
        pointList.addItemDecoration(HorizontalDividerDecoration(context))
        (pointList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        pointList.adapter = adapter
    }

    private fun initAdapter() {
        val userPointDelegate = UserWaypointItemDelegate(
            selectionListener = { point -> presenter.onPointSelected(point) },
            deleteListener = { point -> presenter.onDeleteButtonClick(point) },
            editButtonClickListener = { point -> presenter.onEditButtonClick(point) }
        )
        // The manager picks the delegate for each ListItem, so waypoint rows and section rows can
        // share one list. Row callbacks forward the chosen UserWaypoint to the presenter.
        val delegatesManager = AdapterDelegatesManager()
            .addDelegate(userPointDelegate)
            .addDelegate(SectionAdapterDelegate(2))

        adapter = AutoRefreshDelegationAdapter(delegatesManager)
    }

    /**
     * This method and the next two each show exactly one of the list, the empty-list stub and the
     * empty-search stub, and hide the other two.
     */
    override fun setData(points: List<ListItem>) {
        emptyListStub.visibility = GONE
        emptySearchResultStub.visibility = GONE
        pointList.visibility = VISIBLE
        adapter.setItems(points)
    }

    override fun setEmptyViewVisible() {
        pointList.visibility = GONE
        emptySearchResultStub.visibility = GONE
        emptyListStub.visibility = VISIBLE
    }

    override fun setEmptySearchResultViewVisible() {
        pointList.visibility = GONE
        emptyListStub.visibility = GONE
        emptySearchResultStub.visibility = VISIBLE
    }

    override fun showUserDefinedPointDialog(
        point: UserWaypoint?,
        delegate: UserWaypointStoreDelegate
    ) {
        // When point is null the bundle holds no "user_point" entry, so the dialog opens without a
        // waypoint.
        val args = Bundle().apply {
            if (point != null) {
                putParcelable("user_point", point)
            }
        }
        val userPointDialog = DialogFragment.instantiate(requireContext(), UserWayPointDialog::class.java.name, args) as UserWayPointDialog
        // The delegate is passed through setDelegate on the instance, not through the argument
        // bundle.
        userPointDialog.setDelegate(delegate)
        userPointDialog.show(requireActivity().supportFragmentManager, "UserPointDialog")
    }

    override fun showImportGpxLauncher() {
        checkStoragePermissions {
            // The import contract is launched with an empty array as its input.
            importGpxLauncher.launch(emptyArray())
        }
    }

    override fun showExportGpxLauncher(name: String) {
        checkStoragePermissions {
            exportGpxLauncher.launch(name)
        }
    }

    /**
     * If permission is missing it is requested, and on GRANTED this method calls itself again,
     * which re-checks and then runs block. Any other result drops block, so the launcher never
     * opens.
     */
    private fun checkStoragePermissions(block: () -> Unit) {
        if (!isStoragePermissionsGranted(this)) {
            requestStoragePermissions(this) { permissions ->
                if (permissions == PermissionsResult.GRANTED) {
                    checkStoragePermissions(block)
                }
            }
        } else {
            block()
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Loading progress is shown with the swipe-refresh spinner, not a separate indicator.
        refreshLayout.isRefreshing = isVisible
    }

    override fun onDestroy() {
        // This releases the component that onAttach created, so a later attach builds a new one.
        SmartSkyApp.clearUserWayPointsComponent()
        super.onDestroy()
    }

    /**
     * The layout button and the create-new menu item both reach onAddNewPointBtnClicked through
     * this method.
     */
    @OnClick(R.id.add_new_poi_btn)
    internal fun addNewPointBtnClick() {
        presenter.onAddNewPointBtnClicked()
    }

}

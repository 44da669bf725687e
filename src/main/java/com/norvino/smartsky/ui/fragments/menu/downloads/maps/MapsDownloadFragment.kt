/*
 * Shows the map-downloads list and the presenter drives it: the presenter pushes items, per-map
 * task states, refresh and progress flags, and purchase prompts through the view methods. Row
 * clicks, cancels and deletes go back to the presenter. The injected dependencies come from a
 * map-download component created in onAttach and released in onDestroy, so injection must finish
 * before anything reads presenter or fileUtils.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.maps

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.installManagers.managers.ObservableTask
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.HintAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.MapDownloadableItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.dialogs.buymap.MapPurchaseDialog
import com.norvino.smartsky.ui.fragments.menu.MenuItemFragment
import io.reactivex.Observable
import javax.inject.Inject

class MapsDownloadFragment : MenuItemFragment(), MapsDownloadView {

    override fun getTitle() = R.string.menu_item_map_downloads

    @BindView(R.id.refreshLayout)
    lateinit var refreshLayout: SwipeRefreshLayout

    @BindView(R.id.downloadsRecyclerView)
    lateinit var downloadsRecyclerView: RecyclerView

    @InjectPresenter
    @Inject lateinit var presenter: MapsDownloadPresenter

    @Inject lateinit var fileUtils: FileUtils

    private lateinit var adapter: AutoRefreshDelegationAdapter
    private lateinit var downloadableItemAdapterDelegate: MapDownloadableItemAdapterDelegate

    /**
     * Returns the instance injected from the component, so the presenter is built by that
     * component and not by its default constructor.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    override fun fragmentLayout() = R.layout.fragment_downloads

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter and fileUtils are already set when
        // any base-class lifecycle code reaches them.
        SmartSkyApp.addMapDownloadComponent().inject(this)
        super.onAttach(context)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // The adapter must exist before setupRecyclerView assigns it; the reverse order would read
        // an uninitialized lateinit and throw.
        initAdapter()
        refreshLayout.setOnRefreshListener { presenter.refresh() }
        setupRecyclerView()
    }

    private fun initAdapter() {
        downloadableItemAdapterDelegate = MapDownloadableItemAdapterDelegate(
            fileUtils,
            { map ->
                presenter.onItemClick(map)
                // The presenter may change an item's state during the click, so the whole list is
                // redrawn to show it.
                adapter.notifyDataSetChanged()
            },
            { map ->
                presenter.cancelTask(map)
                // Redrawn for the same reason as a click, so the cancelled row drops its task
                // display.
                adapter.notifyDataSetChanged()
            },
            { map ->
                presenter.delete(map)
            }
        )

        // Each delegate handles one kind of ListItem, so setData can mix section headers, hints
        // and map rows in one list.
        val manager = AdapterDelegatesManager()
            .addDelegate(SectionAdapterDelegate(2))
            .addDelegate(HintAdapterDelegate())
            .addDelegate(downloadableItemAdapterDelegate)

        adapter = AutoRefreshDelegationAdapter(manager)
    }

    private fun setupRecyclerView() {
        downloadsRecyclerView.layoutManager = LinearLayoutManager(context)
        (downloadsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        downloadsRecyclerView.addItemDecoration(HorizontalDividerDecoration(context))
        downloadsRecyclerView.adapter = adapter
    }

    override fun setData(data: List<ListItem>) {
        adapter.setItems(data)
    }

    override fun setTaskStates(taskStates: Map<String, Observable<ObservableTask.State>>) {
        // The delegate looks up states by key when it binds a row. Swapping the map does not
        // rebind rows on its own, so the presenter calls notifyDataSetChanged separately.
        downloadableItemAdapterDelegate.taskStates = taskStates
    }

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun showBuyMapRegionDialog(map: MapBox) {
        val dialog = MapPurchaseDialog()
        // The dialog receives the map as a Parcelable under the "map" key.
        dialog.arguments = Bundle().apply { putParcelable("map", map) }
        // The maps the dialog returns are passed to the presenter, which decides what to reload or
        // download.
        dialog.listener = { maps -> presenter.onMapPurchaseResult(maps) }
        dialog.show(childFragmentManager, null)
    }

    override fun setRefreshProgressVisible(visible: Boolean) {
        refreshLayout.isRefreshing = visible
    }

    private var progressDialog: ProgressDialog? = null

    override fun showProgressDialog(isVisible: Boolean, state: String?) {
        if (isVisible) {
            // Each call with true builds a new dialog and keeps only the latest in progressDialog.
            // The message is fixed, and the dialog can't be cancelled by the user, so only a later
            // call with false closes it.
            progressDialog = ProgressDialog(activity)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog!!.setMessage("Удаление файлов...")
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        } else {
            // A no-op if no dialog has been shown.
            progressDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        // The component is dropped here, so the next onAttach builds a fresh one with new
        // instances.
        SmartSkyApp.clearMapDownloadComponent()
        super.onDestroy()
    }
}

/*
 * Shows the navigation data downloads in a swipe-to-refresh list and acts as the view for
 * NavDataDownloadPresenter. A Dagger component created in onAttach and cleared in onDestroy
 * injects the presenter and file helper, and the presenter is handed to the MVP library through
 * providePresenter. setupView builds one adapter from section, hint and downloadable-item
 * delegates, and the item delegate's click, cancel and delete callbacks go to the presenter. The
 * presenter pushes list items, task states, single-row refreshes and the refresh and deletion
 * indicators back through the NavDataDownloadView methods.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.navdata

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
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.HintAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.NavDataDownloadItemAdapter
import com.norvino.smartsky.ui.adapters.delegates.NavDataDownloadableItem
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.fragments.menu.MenuItemFragment
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class NavDataDownloadFragment : MenuItemFragment(), NavDataDownloadView {

    @Inject
    @InjectPresenter
    lateinit var presenter: NavDataDownloadPresenter
    @Inject
    lateinit var fileUtils: FileUtils
    @BindView(R.id.downloadsRecyclerView)
    lateinit var downloadsRecyclerView: RecyclerView
    @BindView(R.id.refreshLayout)
    lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var downloadableItemAdapterDelegate: NavDataDownloadItemAdapter
    private lateinit var adapter: AutoRefreshDelegationAdapter
    private var progressDialog: ProgressDialog? = null

    @ProvidePresenter
    fun providePresenter(): NavDataDownloadPresenter {
        return presenter
    }

    override fun fragmentLayout(): Int {
        return R.layout.fragment_downloads
    }

    /**
     * Injection runs before super.onAttach so that presenter is set before anything calls
     * providePresenter; reading the uninitialized lateinit would throw
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        SmartSkyApp.addNavDataDownloadComponent()
            .inject(this)
        super.onAttach(context)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        initAdapter()
        refreshLayout.setOnRefreshListener { presenter.refresh() }
        setupRecyclerView()
    }

    /**
     * The adapter is assigned after the delegate is built, but the lambdas only read it when a row
     * is tapped, and by then it is set. Click and cancel redraw the whole list after calling the
     * presenter; delete leaves the redraw to the presenter.
     */
    private fun initAdapter() {
        downloadableItemAdapterDelegate = NavDataDownloadItemAdapter(fileUtils,
                { navData ->
                    presenter.onItemClick(navData)
                    adapter.notifyDataSetChanged()

                }, {
            presenter.cancelTask()
            adapter.notifyDataSetChanged()
        }) { presenter.delete() }


        adapter = AutoRefreshDelegationAdapter(
                AdapterDelegatesManager()
                        .addDelegate(SectionAdapterDelegate(2))
                        .addDelegate(HintAdapterDelegate())
                        .addDelegate(downloadableItemAdapterDelegate))
    }

    private fun setupRecyclerView() {
        downloadsRecyclerView.layoutManager = LinearLayoutManager(context)
        (downloadsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        downloadsRecyclerView.addItemDecoration(HorizontalDividerDecoration(context))
        downloadsRecyclerView.adapter = adapter
    }

    override fun setData(data: List<ListItem>) {
        adapter.items = data
    }

    override fun setTaskStates(taskStates: ConcurrentHashMap<String, TaskState>) {
        // The adapter redraws right after the map is replaced, so the visible rows show the new
        // states at once.
        downloadableItemAdapterDelegate.downloadTasks = taskStates
        adapter.notifyDataSetChanged()
    }

    // Refreshes only the first visible row that shows the nav data with this uuid
    override fun notifyItemChanged(uuid: String) {
        val layoutManager = downloadsRecyclerView.layoutManager as LinearLayoutManager
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        val currentList = adapter.items
        if (currentList != null) {
            (start..end)
                    .asSequence()
                    .filterNot { it < 0 || it >= currentList.size }
                    .filter {
                        val item = currentList[it]
                        // The uuid match ignores case, so "AB12" and "ab12" refer to the same row.
                        item is NavDataDownloadableItem && item.navData.uuid.equals(uuid, true)
                    }
                    .forEach { adapter.notifyItemChanged(it); return }
        }
    }

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun setRefreshProgressVisible(visible: Boolean) {
        refreshLayout.isRefreshing = visible
    }

    /**
     * The dialog cannot be cancelled, so it stays up until the presenter calls this again with
     * false. Dismissing does nothing if no dialog was ever shown.
     */
    override fun showProgressDialog(isVisible: Boolean, state: String?) {
        if (isVisible) {
            progressDialog = ProgressDialog(activity)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog!!.setMessage("Удаление файлов...")
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        // This clears the component that onAttach added, so the next attach gets a fresh
        // component.
        SmartSkyApp.clearNavDataDownloadComponent()
        super.onDestroy()
    }

    override fun getTitle(): Int {
        return R.string.menu_item_navdata_downloads
    }
}

/*
 * Shows the list of downloadable procedure kits and passes the user's download, cancel, delete and
 * refresh actions to the presenter that Moxy injects. The presenter drives the screen through the
 * view methods. setData fills the adapter and reveals the list, while showProgress, showError and
 * showEmptyView each show their own view and hide the other three. Per-kit progress events skip a
 * full rebind and update only the matching row on screen.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.procedures

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.models.procedures.ProceduresKit
import com.norvino.smartsky.services.NewDownloadService
import com.norvino.smartsky.ui.adapters.ProceduresKitAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.fragments.menu.MenuItemFragment

import java.util.concurrent.ConcurrentHashMap

class ProceduresDownloadFragment: MenuItemFragment(), ProceduresDownloadView {

    @InjectPresenter
    lateinit var presenter : ProceduresDownloadPresenter

    /**
     * Created in setupView, and because it is lateinit, any view call made before setupView
     * throws.
     */
    private lateinit var adapter:ProceduresKitAdapter

    @BindView(R.id.procedures_list)
    lateinit var downloadsList: RecyclerView
    @BindView(R.id.errorView)
    lateinit var errorView: TextView
    @BindView(R.id.emptyView)
    lateinit var emptyView: View
    @BindView(R.id.refreshLayout)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    /**
     * Kept so that a later call can dismiss the same dialog; it stays null until
     * showProgressDialog(true) first runs.
     */
    private var progressDialog: ProgressDialog? = null


    override fun setupView(view: View, savedInstanceState: Bundle?) {
        refreshLayout.setOnRefreshListener { presenter.refresh() }
        // Each row callback forwards its argument straight to the presenter, so the adapter holds
        // no download logic of its own.
        adapter = ProceduresKitAdapter(context, {  presenter.download(it) }, { presenter.cancel(it) }, { presenter.deleteProceduresKit(it) } )
        downloadsList.addItemDecoration(HorizontalDividerDecoration(context))
        downloadsList.layoutManager = LinearLayoutManager(context)
        (downloadsList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        downloadsList.adapter = adapter
    }

    override fun setData(proceduresKits: List<ProceduresKit>,
                         activeDownloads: ConcurrentHashMap<String, NewDownloadService.DownloadTaskEvent>) {
        adapter.data = proceduresKits
        // Set before the notify below, so rebound rows see both the new list and the running
        // downloads.
        adapter.setActiveDownloads(activeDownloads)
        adapter.notifyDataSetChanged()
        downloadsList.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
        progressBar.visibility = View.GONE
    }


    override fun fragmentLayout(): Int = R.layout.fragment_procedures_downloads
    override fun getTitle(): Int = R.string.menu_item_procedures_downloads

    override fun onDownloadProgressUpdate(progressEvent: NewDownloadService.DownloadTaskEvent) {
        val requestId = progressEvent.uuid
        // Returns -1 when the kit is off screen or the list is empty, and such events update no
        // row.
        val position = getItemPosition(requestId)
        if (position != -1) {
            // The holder can still be null if that position has not been laid out yet, in which
            // case this event is dropped.
            val viewHolder = downloadsList.findViewHolderForAdapterPosition(position) as ProceduresKitAdapter.ViewHolder?
            if (viewHolder != null) {
                adapter.setProgress(viewHolder, progressEvent)
            }
        }
    }

    override fun setRefreshProgressVisible(visible: Boolean) {
        refreshLayout.isRefreshing = false
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        emptyView.visibility = View.GONE
        downloadsList.visibility = View.GONE
    }

    override fun showError() {
        errorView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        progressBar.visibility = View.GONE
        downloadsList.visibility = View.GONE
    }


    // Searches only the visible rows, since only they have a bound view holder to update
    private fun getItemPosition(uuid: String): Int {
        if (adapter.data != null && !adapter.data.isEmpty()) {
            val layoutManager = downloadsList.layoutManager as LinearLayoutManager?
            val firstVisiblePosition = layoutManager!!.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            for (i in firstVisiblePosition .. lastVisiblePosition)
            {
                if(i >= 0 && i < adapter.data.size) {
                    val item = adapter.data[i]
                    // IDs are compared ignoring case, so an event id in upper case still matches a
                    // lower-case kit id.
                    if (item.uuid.equals(uuid, ignoreCase = true)) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    override fun showToast(string: String) { Toast.makeText(activity, string, Toast.LENGTH_SHORT).show() }

    override fun showToast(res: Int) { Toast.makeText(activity, getString(res), Toast.LENGTH_SHORT).show() }

    override fun showProgressDialog(isVisible: Boolean) {
        if (isVisible) {
            // The dialog cannot be cancelled, so the user cannot dismiss it, and only a later call
            // with false closes it.
            progressDialog = ProgressDialog(activity).apply {
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                setMessage("Удаление файлов...")
                setCancelable(false)
                show() }
        }else
        {
            // The ?. call makes hiding do nothing when no dialog was ever shown.
            progressDialog?.dismiss()
        }
    }



    override fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        progressBar.visibility = View.GONE
        downloadsList.visibility = View.GONE
    }

}

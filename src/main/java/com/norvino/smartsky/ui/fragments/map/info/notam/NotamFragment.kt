/*
 * Shows a full-screen side-panel dialog listing NOTAMs for one ICAO code and designator type,
 * driven by a NotamPresenter through the NotamView callbacks. The presenter is built from the
 * "params" argument. The view switches between loading, empty, error and content states by
 * changing which child views are visible. A swipe, or a tap on a stale update label, asks the
 * presenter to refresh. Series rows report clicks to the presenter, while NOTAM rows expand or
 * collapse locally through the shared adapter.
 */
package com.norvino.smartsky.ui.fragments.map.info.notam

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.OnClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.extensions.android.getColorCompat
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.delegates.NotamAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.NotamSeriesItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.custom.dialog.fullscreen.FullScreenDialog
import com.norvino.smartsky.ui.fragments.map.info.SidePanelFragment

@Suppress("unused")
class NotamFragment: SidePanelFragment(), NotamView {

    @InjectPresenter
    lateinit var presenter: NotamPresenter

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.lastUpdateLabel)
    lateinit var lastUpdateLabel: TextView

    @BindView(R.id.emptyView)
    lateinit var emptyView: TextView

    @BindView(R.id.progressView)
    lateinit var progressView: ProgressBar

    @BindView(R.id.errorView)
    lateinit var errorView: TextView

    @BindView(R.id.contentView)
    lateinit var contentView: RecyclerView

    @BindView(R.id.swipeRefreshLayout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Creates the presenter from the "params" argument. If there are no arguments, the key is
     * absent, or the value is not a ViewNotamsParams, the as? cast gives null and
     * IllegalArgumentException is thrown.
     */
    @ProvidePresenter
    fun providePresenter(): NotamPresenter = arguments?.get("params")?.let { it as? ViewNotamsParams }?.let {
        NotamPresenter(it.icaoCode, it.notamDesignatorType)
    } ?: throw IllegalArgumentException()

    lateinit var adapter: AutoRefreshDelegationAdapter

    @OnClick(R.id.closeButton)
    fun onBackButtonClick() {
        onBackPressed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FullScreenDialog(requireContext())
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {

        swipeRefreshLayout.setOnRefreshListener { presenter.refreshData() }

        setupAdapter()
    }

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun setLastUpdateLabel(title: String, isActual: Boolean) {
        lastUpdateLabel.text = context!!.getString(R.string.notam_updated_form, title)
        // A current update gets the dark primary background and no click action. A stale one gets
        // the alert color and becomes a tap target that triggers the same refresh as a swipe.
        if (isActual) {
            lastUpdateLabel.setBackgroundColor(context!!.getColorCompat(R.color.colorPrimaryDark))
            lastUpdateLabel.setOnClickListener(null)
        } else {
            lastUpdateLabel.setBackgroundColor(context!!.getColorCompat(R.color.colorAlertAccent))
            lastUpdateLabel.setOnClickListener { presenter.refreshData() }
        }
    }

    override fun setRefreshLoadingVisible(visible: Boolean) {
        swipeRefreshLayout.isRefreshing = visible
    }

    /**
     * Each show method makes exactly one of content, empty, error or progress visible and hides
     * the rest. The update label is shown only together with the content.
     */
    override fun showContent(data: List<ListItem>) {

        contentView.visibility = View.VISIBLE
        lastUpdateLabel.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
        progressView.visibility = View.GONE

        adapter.setItems(data)
    }

    override fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        progressView.visibility = View.GONE
        lastUpdateLabel.visibility = View.GONE
        contentView.visibility = View.GONE
    }

    /**
     * Sets the message first, then reuses the no-argument variant for the visibility changes.
     */
    override fun showErrorView(error: String) {
        this.errorView.text = error
        showErrorView()
    }

    override fun showErrorView() {
        errorView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        progressView.visibility = View.GONE
        lastUpdateLabel.visibility = View.GONE
        contentView.visibility = View.GONE
    }

    override fun showLoading() {
        progressView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
        lastUpdateLabel.visibility = View.GONE
        contentView.visibility = View.GONE
    }

    private fun setupAdapter() {
        // Series rows forward clicks to the presenter. NOTAM rows flip isExpanded on the item
        // object itself and redraw only that row. The lambda reads adapter, which is assigned
        // below, before any click can arrive.
        val manager = AdapterDelegatesManager()
            .addDelegate(NotamSeriesItemAdapterDelegate { section -> presenter.onSectionClick(section) })
            .addDelegate(NotamAdapterDelegate { item, position ->
                item.isExpanded = !item.isExpanded
                adapter.notifyItemChanged(position)
            })
        adapter = AutoRefreshDelegationAdapter(manager)
        // Change animations are turned off so that toggling a row redraws it in place without a
        // cross-fade. The cast expects the default animator, which extends SimpleItemAnimator.
        contentView.layoutManager = LinearLayoutManager(context)
        (contentView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        contentView.adapter = adapter
        contentView.isVerticalScrollBarEnabled = true
    }

    @LayoutRes
    override fun fragmentLayout() = R.layout.fragment_list_notam
}

/*
 * Dialog-fragment base for the loading, content, error and empty states: each LceView call makes
 * exactly one of four views supplied by the subclass visible and sets the rest to GONE.
 * showContent changes visibility before handing the data to setData, and the error view is
 * optional, so a null one is skipped in every state.
 */
package com.norvino.smartsky.base

import android.view.View

abstract class BaseFragmentLce<T> : BaseDialogFragment(), LceView<T> {

    abstract fun setData(data: T)

    override fun showLoading() {
        emptyView.visibility = View.GONE
        contentView.visibility = View.GONE
        errorView?.visibility = View.GONE
        progressView.visibility = View.VISIBLE
    }

    override fun showContent(data: T) {
        contentView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        errorView?.visibility = View.GONE
        progressView.visibility = View.GONE

        // The data reaches the subclass only after the content view is already visible.
        setData(data)
    }

    override fun showErrorView() {
        emptyView.visibility = View.GONE
        contentView.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
        progressView.visibility = View.GONE
    }

    override fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
        contentView.visibility = View.GONE
        errorView?.visibility = View.GONE
        progressView.visibility = View.GONE
    }

    abstract val contentView: View

    abstract val progressView: View

    abstract val emptyView: View

    abstract val errorView: View?
}

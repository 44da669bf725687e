/*
 * Shows meteo list items for the airport and mode passed in its "params" argument, inside a
 * full-screen dialog opened from the side panel. onAttach reads MeteoParams, builds the meteo
 * Dagger component from them and injects the presenter. onDetach clears that component again. The
 * presenter drives the screen through MeteoView calls: each show* method leaves one state view
 * visible (progress, empty, error, or the list together with its last-update label).
 * Swipe-to-refresh and a tap on a stale last-update label both call presenter.refreshData. A tap
 * on a section row calls presenter.onSectionClick.
 */
package com.norvino.smartsky.ui.fragments.map.info.meteo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.OnClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.dagger.map.meteo.MeteoModule
import com.norvino.smartsky.extensions.android.getColorCompat
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.MeteoAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.MeteoSectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.custom.dialog.fullscreen.FullScreenDialog
import com.norvino.smartsky.ui.fragments.map.info.SidePanelFragment
import javax.inject.Inject

class MeteoFragment : SidePanelFragment(), MeteoView {

    /**
     * Dagger and Moxy both work with this field. providePresenter returns the injected instance,
     * so the field must be injected before that method is called. onAttach injects it first.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MeteoPresenter

    @BindView(R.id.swipeRefreshLayout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    @BindView(R.id.title)
    lateinit var title: TextView
    @BindView(R.id.contentView)
    lateinit var contentView: RecyclerView
    @BindView(R.id.progressView)
    lateinit var progressView: ProgressBar
    @BindView(R.id.emptyView)
    lateinit var emptyView: TextView
    @BindView(R.id.errorView)
    lateinit var errorView: TextView
    @BindView(R.id.lastUpdateLabel)
    lateinit var lastUpdateLabel: TextView

    /**
     * Assigned only in setupAdapter. showContent depends on it, so setupView must run before the
     * presenter delivers data.
     */
    lateinit var adapter: AutoRefreshDelegationAdapter


    @ProvidePresenter
    fun providePresenter() = presenter

    override fun fragmentLayout(): Int {
        return R.layout.meteo_fragment
    }

    override fun onAttach(context: Context) {
        // Missing arguments, a missing "params" key, or a Parcelable of another type all throw
        // IllegalArgumentException. Attach then fails before injection.
        val params = arguments?.getParcelable<Parcelable>("params") as? MeteoParams ?: throw IllegalArgumentException()
        // Injects before super.onAttach, so the presenter field is filled before the base class
        // lifecycle continues. The component is built from this fragment's own params.
        SmartSkyApp.addMeteoComponent(MeteoModule(params)).inject(this)
        super.onAttach(context)
    }

    @OnClick(R.id.backButton)
    fun onBackButtonClick() {
        onBackPressed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FullScreenDialog(requireContext())
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // Pull-to-refresh reloads through the presenter. The spinner is stopped only when the
        // presenter calls setRefreshLoadingVisible(false).
        swipeRefreshLayout.setOnRefreshListener {
            presenter.refreshData()
        }
        setupAdapter()
    }


    private fun setupAdapter() {
        // Section rows forward their clicks to the presenter. MeteoAdapterDelegate takes no
        // callback, so the rows it handles do not report clicks here.
        val delegatesManager = AdapterDelegatesManager()
                .addDelegate(MeteoSectionAdapterDelegate {
                    presenter.onSectionClick()
                })
                .addDelegate(MeteoAdapterDelegate())
        adapter = AutoRefreshDelegationAdapter(delegatesManager)
        contentView.layoutManager = LinearLayoutManager(context)
        contentView.addItemDecoration(HorizontalDividerDecoration(context))
        contentView.adapter = adapter
    }

    override fun onDetach() {
        // Releases the component created in onAttach, so the next attach builds a new one from its
        // own params.
        SmartSkyApp.cleaMeteoComponent()
        super.onDetach()
    }

    override fun setTitle(title: String?) {
        this.title.text = title
    }

    override fun setLastUpdateLabel(title: String?, isActual: Boolean) {
        lastUpdateLabel.text = context!!.getString(R.string.notam_updated_form, title)
        // A fresh update gets the dark primary background and no click action. A stale one gets
        // the alert color and refreshes on tap. The null listener clears the one left by an
        // earlier stale call, for example a call with false followed by one with true.
        if (isActual) {
            lastUpdateLabel.setBackgroundColor(context!!.getColorCompat(R.color.colorPrimaryDark))
            lastUpdateLabel.setOnClickListener(null)
        } else {
            lastUpdateLabel.setBackgroundColor(context!!.getColorCompat(R.color.colorAlertAccent))
            lastUpdateLabel.setOnClickListener {
                presenter.refreshData()
            }
        }
    }

    override fun setRefreshLoadingVisible(visible: Boolean) {
        // Controls only the swipe spinner. progressView is handled separately by showLoading and
        // the other show* methods.
        swipeRefreshLayout.isRefreshing = visible
    }

    override fun showContent(data: List<ListItem>) {
        contentView.visibility = View.VISIBLE
        // Content is the only state that shows the last-update label. Every other state hides it.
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
}

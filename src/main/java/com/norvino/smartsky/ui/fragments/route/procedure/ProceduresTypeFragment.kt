/*
 * Shows, for one airport in a flight plan, the kinds of procedures available for it as a list, and
 * opens the chosen kind through the hosting ProceduresActivity. The fragment first gets the
 * presenter from dependency injection and then copies the airport item and its position on the
 * route from its arguments into it. The presenter loads the data and calls back showProcedures,
 * showEmptyView or showError, which switch between the list and the empty view. The toolbar title
 * reads the presenter's airport item, so the arguments must have been applied before the view is
 * set up.
 */
package com.norvino.smartsky.ui.fragments.route.procedure

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.ProceduresTypeAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ProceduresTypeItem
import com.norvino.smartsky.ui.fragments.map.procedures.Procedures

import javax.inject.Inject

class ProceduresTypeFragment : BaseFragment(), ProceduresTypeView {

    @InjectPresenter
    @Inject
    lateinit var presenter: ProceduresTypePresenter
    @ProvidePresenter
    fun providePresenter(): ProceduresTypePresenter = presenter

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.emptyView) lateinit var emptyView: View
    @BindView(R.id.recyclerView) lateinit var recyclerView: RecyclerView
    lateinit var adapter: AutoRefreshDelegationAdapter

    override fun fragmentLayout() = R.layout.fragment_procedures_types

    override fun onAttach(context: Context) {
        // Injection runs before anything else, so the presenter field is already filled when
        // providePresenter hands it over.
        SmartSkyApp.getRouteComponent().inject(this)
        super.onAttach(context)
    }

    override fun init(args: Bundle) {
        // The `!!` makes a missing "proceduresBundle" entry fail here with a NullPointerException
        // instead of leaving the presenter's lateinit fields unset.
        val data = args.getParcelable<ProceduresParams>("proceduresBundle")!!
        presenter.airportFplItem = data.fplItem
        presenter.airportPositionOnRoute = data.airportPositionOnRoute
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        val designator = presenter.airportFplItem.designator
        toolbar.title = getString(R.string.title_procedures_dialog, designator)

        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        // The close icon behaves the same as the back action, so it leaves this screen.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupRecyclerView() {
        initAdapter()

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(HorizontalDividerDecoration(context))
        recyclerView.adapter = adapter
    }

    private fun initAdapter() {
        val delegates = AdapterDelegatesManager()
                .addDelegate(ProceduresTypeAdapterDelegate { showProceduresKitDialog(it) })

        adapter = AutoRefreshDelegationAdapter(delegates)
    }

    /**
     * If the host is not a ProceduresActivity, the safe cast gives null and a tap on an item does
     * nothing.
     */
    private fun showProceduresKitDialog(procedures: Procedures) {
        (activity as? ProceduresActivity)?.showProceduresKit(presenter.airportFplItem, procedures)
    }

    override fun showProcedures(data: List<ProceduresTypeItem>) {
        emptyView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        adapter.setItems(data)
    }

    override fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    /**
     * Errors reuse the empty view, so a failed load looks the same to the user as an airport with
     * nothing to show.
     */
    override fun showError() {
        emptyView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }
}

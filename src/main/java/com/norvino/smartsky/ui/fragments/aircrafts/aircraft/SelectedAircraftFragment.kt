/*
 * Shows a dialog listing aircraft under section headers, from which the user picks one or asks to
 * create a new one. The presenter comes from a Dagger component built off the parent
 * AircraftRootFragment. The selected uuid and listener are copied from the arguments into that
 * presenter before the toolbar and a delegate-based RecyclerView are built. showContent,
 * showEmptyView and showLoading each leave exactly one of the list, empty view and progress bar
 * visible. Picking an aircraft or creating a new one reports to the presenter and then closes the
 * dialog.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import butterknife.BindView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.aircrafts.SelectedAircraftComponent
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.aircraft.SelectedAircraftAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootPresenter

import javax.inject.Inject

class SelectedAircraftFragment : BaseDialogFragment(), SelectedAircraftView {

	/**
	 * Built in onAttach; readable from outside but assigned only here.
	 */
	lateinit var daggerComponent: SelectedAircraftComponent
		private set

	@InjectPresenter
	@Inject
	lateinit var presenter: SelectedAircraftPresenter

	/**
	 * Hands Moxy the Dagger-injected instance, so injection must have run before the presenter is
	 * requested.
	 */
	@ProvidePresenter
	internal fun providePresenter(): SelectedAircraftPresenter {
		return presenter
	}

	@BindView(R.id.contentView)
	lateinit var aircraftList: RecyclerView

	@BindView(R.id.emptyView)
	lateinit var emptyView: RelativeLayout

	@BindView(R.id.progressView)
	lateinit var progressView: ProgressBar

	@BindView(R.id.toolbar)
	lateinit var toolbar: Toolbar

	private lateinit var adapter: AutoRefreshDelegationAdapter

	public override fun onAttach(context: Context) {
		// Casts parentFragment to AircraftRootFragment, so this fragment must be hosted by one.
		// Injection is done before super.onAttach so the presenter field is already filled when it
		// is asked for.
		daggerComponent = (parentFragment as AircraftRootFragment).aircraftComponent.selectedAircraftBuilder.build().apply {
			inject(this@SelectedAircraftFragment)
		}
		super.onAttach(context)
	}

	override fun init(arguments: Bundle) {
		// Missing keys yield null. The LISTENER cast accepts null but throws if the parcelable is
		// another type. These values must be set before setupView, because initAdapter reads
		// selectedAircraftUuid.
		presenter.selectedAircraftUuid = arguments.getString("AIRCRAFT_UUID")
		presenter.listener = arguments.getParcelable<Parcelable>("LISTENER") as AircraftRootPresenter.SelectedAircraftListener?
	}

	override fun setupView(view: View, savedInstanceState: Bundle?) {
		setupToolbar()
		setupRecyclerView()
	}

	private fun setupToolbar() {
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
		toolbar.setNavigationOnClickListener({ onBackPressed() })
		// Clearing first keeps a repeated setup from adding the menu items twice.
		toolbar.menu?.clear()

		toolbar.inflateMenu(R.menu.menu_selected_aircraft)
		toolbar.setOnMenuItemClickListener { item ->
			onMenuItemSelected(item)
		}
	}

	private fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
		R.id.item_create_new_aircraft -> {
			presenter.onCreateNewAircraft()
			onBackPressed()
			true
		}
		else -> super.onOptionsItemSelected(menuItem)
	}

	private fun setupRecyclerView() {
		initAdapter()
		aircraftList.layoutManager = LinearLayoutManager(context)
		(aircraftList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
		aircraftList.addItemDecoration(HorizontalDividerDecoration(context))
		aircraftList.adapter = adapter
	}

	private fun initAdapter() {
		// The delegate receives the uuid as it is at this moment. A click reports the aircraft to
		// the presenter and then closes the dialog.
		val aircraftAdapterDelegate = SelectedAircraftAdapterDelegate(presenter.selectedAircraftUuid, {
			presenter.onAircraftSelected(it)
			onBackPressed()
		})
		val delegateManager = AdapterDelegatesManager()
			.apply {
				addDelegate(SectionAdapterDelegate(2))
				addDelegate(aircraftAdapterDelegate)
			}
		adapter = AutoRefreshDelegationAdapter(delegateManager)
	}


	override fun showContent(data: List<ListItem>) {
		aircraftList.visibility = View.VISIBLE
		emptyView.visibility = View.GONE
		progressView.visibility = View.GONE
		adapter.items = data
	}

	override fun showEmptyView() {
		aircraftList.visibility = View.GONE
		emptyView.visibility = View.VISIBLE
		progressView.visibility = View.GONE
	}

	override fun showLoading() {
		aircraftList.visibility = View.GONE
		emptyView.visibility = View.GONE
		progressView.visibility = View.VISIBLE
	}

	override fun fragmentLayout(): Int {
		return R.layout.aircraft_list_fragment
	}
}

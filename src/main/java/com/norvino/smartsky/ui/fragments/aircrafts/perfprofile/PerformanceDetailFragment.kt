/*
 * Shows an aircraft's performance profile as a list of sections and text fields, sends toolbar and
 * keyboard events to PerformanceDetailPresenter and draws what the presenter sends back. onAttach
 * builds the Dagger component from the parent AircraftRootFragment and injects the presenter,
 * which Moxy then takes through providePresenter. init passes the bundle arguments to the
 * presenter. setupView registers the keyboard listener, the toolbar with its save item and the
 * list adapter. The presenter drives the screen through setTitle, setData, scrollToInvalidField
 * and close.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import butterknife.BindView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.aircrafts.PerfProfileDetailComponent
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.delegates.OneTextFieldAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.TwoTextFieldAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftScreenTag
import com.norvino.smartsky.utils.keyboard.KeyboardVisibilityEvent

import javax.inject.Inject

class PerformanceDetailFragment : BaseDialogFragment(),
                                  PerformanceDetailView {

    /**
     * Built in onAttach from the parent fragment's aircraft component; other classes can read it,
     * but it is set only here.
     */
    lateinit var daggerComponent:              PerfProfileDetailComponent
        private set
    private lateinit var adapter:              AutoRefreshDelegationAdapter
    private lateinit var saveButton:           MenuItem
    /**
     * Kept so onDestroyView can unregister the listener; it is null until setupView runs.
     */
    private var        keyboardListener: KeyboardVisibilityEvent.Unregister? = null

    @InjectPresenter
    @Inject
    lateinit var presenter: PerformanceDetailPresenter

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.performanceList)
    lateinit var recyclerView: RecyclerView

    @ProvidePresenter
    internal fun providePresenter(): PerformanceDetailPresenter = presenter

    override fun onAttach(context: Context) {
        // Throws if the parent fragment is missing or is not an AircraftRootFragment; injection
        // happens before super.onAttach, so the presenter field is set before the rest of the
        // lifecycle runs.
        daggerComponent =
                (parentFragment as AircraftRootFragment).aircraftComponent
                                                        .getPerfProfileDetailBuilder().build()
        daggerComponent.inject(this)
        super.onAttach(context)
    }

    override fun init(arguments: Bundle) {
        // AIRCRAFT_UUID is required, and the !! throws when it is absent; PERFORMANCE_UUID is
        // passed on even when null, and NEW_AIRCRAFT reads as false when missing.
        presenter.setupAircraftUuid(arguments.getString("AIRCRAFT_UUID") !!)
        presenter.setupPerformanceUuid(arguments.getString("PERFORMANCE_UUID"))
        presenter.isNewAircraft = arguments.getBoolean("NEW_AIRCRAFT")
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupKeyboardListener()
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupKeyboardListener() {
        keyboardListener =
                KeyboardVisibilityEvent.registerEventListener(activity) { isOpen, keyboardHeight ->
                    if (isOpen) {
                        resizeRecyclerViewHeight(keyboardHeight)
                    }
                    else {
                        resizeRecyclerViewHeight(0)
                    }
                }
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Clearing first keeps the menu from holding duplicate items if the toolbar is set up
        // again.
        toolbar.menu?.clear()
        toolbar.inflateMenu(R.menu.menu_aircraft)
        saveButton = toolbar.menu.findItem(R.id.actionButton)
        saveButton.setIcon(null)
        // Returning true marks the click as handled.
        saveButton.setOnMenuItemClickListener {
            presenter.onClickSave()
            true
        }
    }

    private fun setupRecyclerView() {
        initAdapter()
        recyclerView.layoutManager = LinearLayoutManager(activity)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.adapter = adapter
    }

    private fun initAdapter() {
        val delegatesManager = AdapterDelegatesManager()
                .addDelegate(SectionAdapterDelegate(1))
                .addDelegate(OneTextFieldAdapterDelegate())
                .addDelegate(TwoTextFieldAdapterDelegate())
        adapter = AutoRefreshDelegationAdapter(delegatesManager)
    }

    override fun fragmentLayout(): Int = R.layout.performance_detail_fragment


    // Lets the list end where the keyboard begins; full height again once the keyboard is hidden
    private fun resizeRecyclerViewHeight(keyboardHeight: Int) {
        val coordinates = IntArray(2)
        recyclerView.getLocationOnScreen(coordinates)
        val concreteLayoutParams = recyclerView.layoutParams
        // Zero means the keyboard has closed, and the list fills its parent again; otherwise the
        // list's top is subtracted, so keyboardHeight 900 with the list top at y 150 gives a
        // height of 750.
        concreteLayoutParams.height =
                if (keyboardHeight == 0) ViewGroup.LayoutParams.MATCH_PARENT
                else keyboardHeight - coordinates[1]
        recyclerView.layoutParams = concreteLayoutParams
    }

    override fun setTitle(title: String) {
        toolbar.title = title
    }

    override fun setData(list: List<ListItem>) {
        adapter.setItems(list)
    }

    override fun scrollToInvalidField(position: Int) {
        // Clears focus from the edited field and hides the keyboard, then scrolls the row at
        // position into view.
        recyclerView.clearFocus()
        hideKeyboard(recyclerView)
        recyclerView.scrollToPosition(position)
    }

    override fun close() {
        // A new aircraft returns to the aircraft list, and an existing one returns to its detail
        // screen.
        presenter.router.popBackStack(
                if (presenter.isNewAircraft) AircraftScreenTag.AIRCRAFT_LIST
                else AircraftScreenTag.AIRCRAFT_DETAIL)
    }


    /**
     * Does nothing if the context or the input service is missing.
     */
    private fun hideKeyboard(v: View?) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                v?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun onDestroyView() {
        keyboardListener?.unregister()
        hideKeyboard(recyclerView)
        super.onDestroyView()
    }
}

/*
 * Shows one aircraft's details as an editable list inside a dialog fragment, with a presenter
 * deciding what the list holds and how the toolbar behaves. onAttach builds a Dagger component
 * from the parent root fragment and injects the presenter. init hands the presenter the
 * AIRCRAFT_UUID argument. setupView wires the keyboard listener, the toolbar and the RecyclerView.
 * After that, the presenter drives the screen through the view methods: title, items, the toolbar
 * action, choice dialogs, scrolling and closing. Back presses go to the presenter first, and
 * onDestroyView undoes the keyboard wiring.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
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
import com.norvino.smartsky.dagger.aircrafts.AircraftDetailComponent
import com.norvino.smartsky.extensions.android.pushAboveKeyboard
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.delegates.NavigationAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.OneTextFieldAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.TwoTextFieldAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.CheckableItem
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog
import com.norvino.smartsky.ui.dialogs.ChoiceDialog
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftScreenTag
import com.norvino.smartsky.utils.keyboard.KeyboardVisibilityEvent

import javax.inject.Inject

class AircraftDetailFragment : BaseDialogFragment(), AircraftDetailView {

    /**
     * Dagger fills this in onAttach, and providePresenter returns the same instance, so Moxy uses
     * the Dagger-built presenter instead of creating its own.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: AircraftDetailPresenter

    @ProvidePresenter
    internal fun providePresenter() = presenter

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.recyclerView)
    lateinit var aircraftDetails: RecyclerView

    /**
     * Assigned in setupToolbar, so setToolbarSaveButton and setToolbarNextButton only work after
     * setupView; both reuse this one item and swap its title and click action.
     */
    private lateinit var saveButton: MenuItem

    /**
     * Built anew on each attach from the parent's aircraftComponent; other code can read it but
     * only this class sets it.
     */
    lateinit var daggerComponent: AircraftDetailComponent
        private set

    private lateinit var adapter: AutoRefreshDelegationAdapter

    /**
     * Null until setupView registers the listener; kept so onDestroyView can unregister it.
     */
    private var keyboardListener: KeyboardVisibilityEvent.Unregister? = null

    override fun onAttach(context: Context) {
        // Throws if the parent fragment is missing or is not an AircraftRootFragment.
        daggerComponent =
            (parentFragment as AircraftRootFragment).aircraftComponent.aircraftDetailBuilder
                .build()
        // Injection runs before super.onAttach so the presenter field is already set when the base
        // class or Moxy reads it.
        daggerComponent.inject(this)
        super.onAttach(context)
    }

    override fun init(arguments: Bundle) {
        // getString returns null when the key is absent, and that null goes to the presenter
        // unchanged.
        presenter.setupAircraftUuid(arguments.getString("AIRCRAFT_UUID"))
    }

    override fun fragmentLayout() = R.layout.aircraft_detail_fragment

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupKeyboardListener()
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupKeyboardListener() {
        // Each time keyboard visibility changes, the list is moved up by the reported keyboard
        // height.
        keyboardListener = KeyboardVisibilityEvent.registerEventListener(activity as Activity) { _, height ->
            aircraftDetails.pushAboveKeyboard(height)
        }
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The menu is cleared before inflating so a repeated setupView does not add a second
        // action item.
        toolbar.menu?.clear()
        toolbar.inflateMenu(R.menu.menu_aircraft)
        saveButton = toolbar.menu.findItem(R.id.actionButton)
        // The icon is removed because the item is labelled by the title the presenter picks later.
        saveButton.setIcon(null)
    }

    private fun setupRecyclerView() {
        initAdapter()
        aircraftDetails.layoutManager = LinearLayoutManager(context)
        (aircraftDetails.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        aircraftDetails.adapter = adapter
    }

    private fun initAdapter() {
        val manager = AdapterDelegatesManager()
            .addDelegate(SectionAdapterDelegate(1))
            .addDelegate(NavigationAdapterDelegate())
            .addDelegate(OneTextFieldAdapterDelegate())
            .addDelegate(TwoTextFieldAdapterDelegate())
        adapter = AutoRefreshDelegationAdapter(manager)
    }

    override fun setTitle(title: String) {
        toolbar.title = title
    }

    override fun setToolbarSaveButton() {
        saveButton.setTitle(R.string.save)
        saveButton.setOnMenuItemClickListener {
            presenter.onClickSave()
            true
        }
    }

    override fun setToolbarNextButton() {
        saveButton.setTitle(R.string.next)
        saveButton.setOnMenuItemClickListener {
            presenter.onClickNext()
            true
        }
    }

    override fun setData(data: List<ListItem>) {
        adapter.setItems(data)
    }

    override fun showSingleChoiceDialog(
        title: Int,
        data: List<CheckableItem>,
        listener: (List<CheckableItem>) -> Unit
    ) {
        // The listener receives the checked items, and the dialog is added to the child fragment
        // manager with an empty tag.
        with(ChoiceDialog.buildSingleChoiceDialog(title, data)) {
            setOnClickListener(listener)
            show(this@AircraftDetailFragment.childFragmentManager, "")
        }
    }

    override fun showMultiChoiceDialog(
        title: Int,
        data: List<CheckableItem>,
        listener: (List<CheckableItem>) -> Unit
    ) {
        with(ChoiceDialog.buildMultiChoiceDialog(title, data)) {
            setOnClickListener(listener)
            show(this@AircraftDetailFragment.childFragmentManager, "")
        }
    }

    /**
     * Focus is cleared and the keyboard hidden first, so the jump to position is not undone by a
     * focused input field.
     */
    override fun scrollToInvalidField(position: Int) {
        aircraftDetails.clearFocus()
        hideKeyboard(aircraftDetails)
        aircraftDetails.scrollToPosition(position)
    }

    private fun hideKeyboard(view: View) {
        (context!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
            hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun close() {
        // Closing goes through the same path as a back press, so the presenter's back handling
        // still runs.
        onBackPressed()
    }

    override fun onBackPressed() {
        // The presenter gets the first say, and the base class handles the press only when the
        // presenter returns false.
        if (!handleBackPress()) {
            super.onBackPressed()
        }
    }

    override fun handleBackPress() = presenter.onBackPressed()

    override fun showSaveChangesDialog() {
        CustomAlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
            .setTitle(resources.getString(R.string.exit_without_saving))
            .setPositiveButton(R.string.yes) { _, _ ->
                presenter.router.popBackStack(AircraftScreenTag.AIRCRAFT_LIST)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
            .show()
    }

    override fun onDestroyView() {
        // The listener is unregistered before the view goes away, so later keyboard events no
        // longer touch the destroyed RecyclerView.
        keyboardListener?.unregister()
        hideKeyboard(aircraftDetails)
        super.onDestroyView()
    }
}

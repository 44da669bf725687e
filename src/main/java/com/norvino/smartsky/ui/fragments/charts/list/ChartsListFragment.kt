/*
 * Shows a side dialog that lists charts grouped under coloured separators, with a search box, a
 * favourites checkbox and an optional time-slice switch. Every user action goes to
 * ChartsListPresenter. The presenter answers through the ChartsListView methods: setData, the two
 * empty views, setStateTb, setSwitcherTimeSlice and initUserSearchInput. setupView wires the
 * adapter, the favourites button and the search watcher. Typed text reaches the presenter only
 * while the input has focus, so text set from code does not start a search by itself.
 */
package com.norvino.smartsky.ui.fragments.charts.list

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import butterknife.BindView
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.SectionDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.ChartsAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SeparatorChartsDelegate
import com.norvino.smartsky.ui.adapters.items.ChartItem
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.custom.toggleswitch.ItemToggle
import com.norvino.smartsky.ui.custom.toggleswitch.ToggleSwitch

import javax.inject.Inject

class ChartsListFragment : BaseDialogFragment(), ChartsListView {

    /**
     * Dagger fills this in onAttach. The presenters binder gets this same instance through
     * providePresenter and writes it back through bind.
     */
    @Inject @InjectPresenter
    lateinit var presenter: ChartsListPresenter

    //region View's binding
    @BindView(R.id.searchInputView)
    lateinit var searchInputView: EditText
    @BindView(R.id.favouritesButton)
    lateinit var favouritesButton: CheckBox
    @BindView(R.id.chartsList)
    lateinit var chartsList: RecyclerView
    @BindView(R.id.emptyView)
    lateinit var emptyView: ViewGroup
    @BindView(R.id.icon_empty_view)
    lateinit var emptyViewIcon: ImageView
    @BindView(R.id.text_empty_view)
    lateinit var emptyViewText: TextView
    @BindView(R.id.timeSliceLayout)
    lateinit var timeSliceLayout: ViewGroup
    @BindView(R.id.switchTimeSlice)
    lateinit var switchTimeSlice: ToggleSwitch
    //endregion

    private lateinit var delegatesManager: AdapterDelegatesManager
    /**
     * Holds both separator rows and chart rows. setData replaces its whole item list.
     */
    private lateinit var adapter: AutoRefreshDelegationAdapter

    @ProvidePresenter
    internal fun providePresenter(): ChartsListPresenter = presenter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter field is set before the base
        // class and the MVP delegate can reach it.
        SmartSkyApp.getChartsComponent().inject(this)
        super.onAttach(context)
    }

    override fun fragmentLayout(): Int = R.layout.charts_list_fragment

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(context, R.style.SmartSkyTheme_AirportsFilter)


    /**
     * Makes the window a full-height panel, as wide as dialog_width_phone, pinned to the top end
     * corner. It has a transparent background, 60% dim behind it and a slide animation. The flags
     * and the mask passed to setFlags are the same value, so only those two layout bits change.
     */
    override fun setupDialog(dialog: Dialog) {
        dialog.window?.let { window ->
            val width = window.context.resources
                .getDimension(R.dimen.dialog_width_phone)

            window.apply{
                setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                         WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(width.toInt(), WindowManager.LayoutParams.MATCH_PARENT)
                setGravity(Gravity.TOP or Gravity.END)
                setDimAmount(0.6f)
                setWindowAnimations(R.style.SlideLeftToRightAnimation)
            }
        }
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupAdapter()
        setupFavouritesButton()
        setupSearchView()
    }

    private fun setupAdapter() {
        delegatesManager = AdapterDelegatesManager()
            .addDelegate(
                SeparatorChartsDelegate()
            )
            .addDelegate(
                ChartsAdapterDelegate(
                    selectListener = { presenter.onChartClick(it) },
                    starListener = { presenter.onStarClick(it) }
                )
            )

        adapter = AutoRefreshDelegationAdapter(delegatesManager)
        with(chartsList) {
            layoutManager = LinearLayoutManager(this@ChartsListFragment.context)

            // The cast requires the RecyclerView's default animator, which is a
            // SimpleItemAnimator. With change animations off, a rebound row, such as one whose
            // star was toggled, updates in place without a crossfade.
            val animator = itemAnimator
            (animator as SimpleItemAnimator).supportsChangeAnimations = false

            addItemDecoration(
                SectionDividerDecoration(this@ChartsListFragment.context)
            )
            // Inside with(chartsList), a bare adapter would mean RecyclerView.adapter, so the
            // fragment's field needs the qualified name.
            adapter = this@ChartsListFragment.adapter
        }
    }

    private fun setupFavouritesButton() {
        // The initial state comes from the presenter. By the time the click listener runs, the
        // CheckBox has already toggled, so isChecked is the new value.
        favouritesButton.isChecked = presenter.isFavouritesSelected()
        favouritesButton.setOnClickListener {
            presenter.onSwitchFavourites(favouritesButton.isChecked)
        }
    }

    private fun setupSearchView() {
        with(searchInputView) {
            hint = getString(R.string.search_by_procedures)
            addTextChangedListener(searchQueryListener)
        }
    }

    //region OnClick's
    @OnClick(R.id.clearButton)
    fun onClearButtonClick() {
        // Clearing the text fires the watcher, but the watcher forwards only while the input has
        // focus. Without focus the empty query is sent here directly; with focus the watcher sends
        // null itself.
        searchInputView.text = null
        if (!searchInputView.hasFocus()) {
            presenter.search(null)
        }
    }
    //endregion

    override fun setData(list: List<ListItem>, offset: Int) {
        // Shows the list instead of the empty view, then scrolls so the row at offset sits 46dp
        // below the top. For example, offset 5 puts the active chart's row 46dp down, which leaves
        // room above it.
        chartsList.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        adapter.setItems(list)
        (chartsList.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(offset, DisplayUtils.convertDpToPx(46f))
    }

    /**
     * The favourites empty state shows the icon. The search empty state below hides it and uses
     * the search-failure text instead.
     */
    override fun showEmptyFavouritesView() {
        chartsList.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        emptyViewText.setText(R.string.empty_favourites_charts)
        emptyViewIcon.visibility = View.VISIBLE
    }

    override fun showEmptySearchView() {
        chartsList.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        emptyViewText.setText(R.string.search_failure)
        emptyViewIcon.visibility = View.GONE
    }

    override fun setStateTb(isFavouritesSelected: Boolean, stateTimeSliceTb:Int) {
        favouritesButton.isChecked = isFavouritesSelected
        switchTimeSlice.setCheckedTogglePosition(stateTimeSliceTb, false)
    }

    override fun setSwitcherTimeSlice(names: List<String>) {
        // Each name becomes one toggle item. The presenter sends the actual slice's label first
        // and the following one second.
        val labels = ArrayList<ItemToggle>()
        for (name in names) {
            labels.add(ItemToggle(name, null))
        }
        switchTimeSlice.setItems(labels)
        // The listener ignores the chosen position. The presenter asks ChartsEventProvider to
        // switch, and getTimeSlicePosition later reads the state back from the provider.
        switchTimeSlice.setOnToggleSwitchChangeListener { _,_ -> presenter.onSwitchTimeSlice() }
        switchTimeSlice.setCheckedTogglePosition(presenter.getTimeSlicePosition(), false)
        // The time-slice row stays hidden unless this method is called.
        timeSliceLayout.visibility = View.VISIBLE
    }

    override fun initUserSearchInput(userSearchInput: String?) {
        // This fires the watcher's onTextChanged, so the clear button matches the restored text. A
        // search is sent only if the input already has focus.
        searchInputView.setText(userSearchInput)
    }

    private val searchQueryListener = object: TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // The focus check separates user typing from programmatic setText calls.
            if (searchInputView.hasFocus()) {
                val query = s.toString()
                // An empty box is sent as null, which the presenter treats as no search.
                presenter.search(
                    if (query.isEmpty()) null else query
                )
            }
        }

        override fun beforeTextChanged(
            s: CharSequence, start: Int, count: Int, after: Int
        ) {
            //do nothing
        }

        override fun onTextChanged(
            s: CharSequence, start: Int, before: Int, count: Int
        ) {
            // Shows the clear button while there is text and hides it otherwise. The !! requires
            // the fragment's view to exist whenever the text changes.
            view?.findViewById<ImageButton>(R.id.clearButton)!!
                .visibility = if (s.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        }
    }
}

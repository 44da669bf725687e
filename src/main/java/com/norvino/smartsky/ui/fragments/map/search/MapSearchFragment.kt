/*
 * Runs a map side-panel search screen. Each edit of the input field, and the keyboard's search
 * action, sends the full text to the presenter. The presenter answers through showSearchResult,
 * showHintView or showEmptyView, and each of these picks which of the list, hint and empty views
 * is shown. setupView wires the input and the result list, and also the bottom sheet when the
 * parent is a MapFragment. It registers a keyboard listener that onDestroyView releases. onStart
 * opens the keyboard after a delay, onStop cancels that and hides it, and while the keyboard is
 * open the hint or empty container is resized.
 */
package com.norvino.smartsky.ui.fragments.map.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import butterknife.BindView
import butterknife.OnClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.AeronauticalObjectItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.AeronauticalObjectItem
import com.norvino.smartsky.ui.custom.behavior.CustomBottomSheetBehavior
import com.norvino.smartsky.ui.fragments.map.MapFragment
import com.norvino.smartsky.ui.fragments.map.info.SidePanelFragment
import com.norvino.smartsky.utils.keyboard.KeyboardVisibilityEvent
import com.norvino.smartsky.utils.keyboard.KeyboardVisibilityEventListener

class MapSearchFragment : SidePanelFragment(), MapSearchView {

    @BindView(R.id.searchInputView)
    lateinit var searchInputView: EditText

    @BindView(R.id.searchResultList)
    lateinit var searchResultList: RecyclerView

    @BindView(R.id.progressBar)
    lateinit var searchProgress: ProgressBar

    @BindView(R.id.resizableContainer)
    lateinit var resizableContainer: ViewGroup

    @BindView(R.id.emptyView)
    lateinit var emptyView: ViewGroup

    @BindView(R.id.searchHint)
    lateinit var searchHint: ViewGroup

    @InjectPresenter
    lateinit var presenter: MapSearchPresenter

    private lateinit var adapter: AutoRefreshDelegationAdapter

    /**
     * Handle from the keyboard registration in setupView; onDestroyView releases it so the
     * listener does not outlive the view.
     */
    private var unregister: KeyboardVisibilityEvent.Unregister? = null

    /**
     * Both sheet accessors read through the parent fragment on every access and give null when the
     * parent is not a MapFragment.
     */
    private val bottomSheetView: View?
        get() = (parentFragment as? MapFragment)?.bottomSheetView

    private val bottomSheetBehavior: CustomBottomSheetBehavior<View>?
        get() = (parentFragment as? MapFragment)?.bottomSheetBehavior

    /**
     * A closed keyboard is passed on as height 0, which resizeLayout treats as restoring the full
     * height.
     */
    private val keyboardAppearanceListener = KeyboardVisibilityEventListener { isOpen, height ->
        resizeLayout(if (isOpen) height else 0)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Starting a drag on the results takes focus away from the input and hides the
            // keyboard.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                searchInputView.clearFocus()
                hideKeyboard()
            }
        }
    }

    private val searchActionListener =
        TextView.OnEditorActionListener { textView: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The watcher below has usually sent this same text already, so pressing search
                // sends the current query again.
                textView.text?.let {
                    val query = it.toString()
                    presenter.search(query)
                }
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        }

    private val searchQueryListener = object : TextWatcher {
        override fun afterTextChanged(input: Editable?) {
            // Every edit triggers a new search with the whole current text, including clearing
            // through the clear button.
            presenter.search(input.toString())
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // The clear button is looked up from the view on each change and is made invisible
            // rather than gone, so it keeps its space while the field is empty.
            this@MapSearchFragment.view?.findViewById<ImageButton>(R.id.clearButton)?.visibility =
                if (text?.toString().orEmpty().isNotEmpty()) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Posted with a delay from onStart and removed in onStop, so a pending run cannot fire after
     * the fragment stops.
     */
    private val requestFocusRunnable = Runnable {
        searchInputView.requestFocus()
        showKeyboard()
    }

    @OnClick(R.id.backButton)
    fun onBackButtonClick() {
        onBackPressed()
    }

    @OnClick(R.id.clearButton)
    fun onClearButtonClick() {
        searchInputView.setText("")
    }

    override fun fragmentLayout(): Int = R.layout.fragment_map_search

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupSearchView()
        setupRecyclerView()
        // The sheet is configured only when the parent supplies both the view and its behavior.
        if (bottomSheetView != null && bottomSheetBehavior != null)
            setupBottomSheet(bottomSheetView!!, bottomSheetBehavior!!)
        // activity!! throws if the fragment has no activity at this point.
        unregister = KeyboardVisibilityEvent.registerEventListener(activity!!, keyboardAppearanceListener)
    }

    private fun setupBottomSheet(
        bottomSheetView: View,
        bottomSheetBehavior: CustomBottomSheetBehavior<View>
    ) {
        val layoutParams = bottomSheetView.layoutParams
        // The sheet is stretched to fill its parent, then set to the collapsed state with
        // isSkipCollapsed enabled.
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        bottomSheetView.layoutParams = layoutParams
        bottomSheetBehavior.isSkipCollapsed = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun setupSearchView() {
        searchInputView.hint = getString(R.string.search_airnav_objects_hint)
        searchInputView.isFocusable = true
        searchInputView.isFocusableInTouchMode = true
        searchInputView.addTextChangedListener(searchQueryListener)
        searchInputView.setOnEditorActionListener(searchActionListener)
    }

    private fun setupRecyclerView() {
        searchResultList.layoutManager = LinearLayoutManager(activity!!)
        (searchResultList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        searchResultList.addOnScrollListener(scrollListener)
        val itemDecoration = HorizontalDividerDecoration(context)
        // The divider is inset from the start by the start_offset dimension, truncated from float
        // pixels to an int.
        itemDecoration.setStartOffset(resources.getDimension(R.dimen.start_offset).toInt())
        searchResultList.addItemDecoration(itemDecoration)
        // Section rows and aeronautical object rows each have their own delegate, and the manager
        // picks one per item.
        val delegatesManager = AdapterDelegatesManager()
            .addDelegate(SectionAdapterDelegate())
            .addDelegate(AeronauticalObjectItemAdapterDelegate())
        adapter = AutoRefreshDelegationAdapter(delegatesManager)
        // Auto refresh is turned off; items reach the list through setItems in showSearchResult.
        adapter.setAutoRefresh(false)
        searchResultList.adapter = adapter
    }

    // Shrinks the empty/hint container so it stays above the keyboard
    private fun resizeLayout(keyboardHeight: Int) {
        // Only the empty or hint state is resized; while results are shown, the container is left
        // as it is.
        val container =
            if (emptyView.isVisible || searchHint.isVisible) resizableContainer else null
        container?.let {
            val location = IntArray(2)
            container.getLocationOnScreen(location)
            // location[1] is the container's top edge in screen pixels.
            val viewTop = location[1]
            val layoutParams = container.layoutParams
            // Example: keyboard height 800 and container top 200 give a height of 600; a keyboard
            // height of 0 restores MATCH_PARENT.
            layoutParams.height =
                if (keyboardHeight == 0) ConstraintLayout.LayoutParams.MATCH_PARENT
                else (keyboardHeight - viewTop)
            container.layoutParams = layoutParams
            container.requestLayout()
        }
    }

    override fun onStart() {
        super.onStart()
        // Focus and keyboard are requested 250 ms after start rather than at once.
        searchInputView.postDelayed(requestFocusRunnable, 250)
    }

    override fun onStop() {
        super.onStop()
        searchInputView.removeCallbacks(requestFocusRunnable)
        // Removing the pending runnable first keeps it from reopening the keyboard after it is
        // hidden here.
        searchInputView.clearFocus()
        hideKeyboard()
    }

    fun showKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // toggleSoftInput toggles the soft keyboard rather than only showing it.
        imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Hiding uses the input field's window token; flags 0 ask for no special hiding behavior.
        imm?.hideSoftInputFromWindow(searchInputView.windowToken, 0)
    }

    /**
     * Each show method sets all four views explicitly, so the last call alone decides what is
     * visible.
     */
    override fun showSearchResult(results: List<AeronauticalObjectItem>) {
        searchResultList.isVisible = true
        emptyView.isVisible = false
        searchHint.isVisible = false
        searchProgress.isVisible = false
        adapter.setItems(results)
    }

    override fun showHintView() {
        searchHint.isVisible = true
        emptyView.isVisible = false
        searchResultList.isVisible = false
        searchProgress.isVisible = false
    }

    override fun showEmptyView() {
        emptyView.isVisible = true
        searchHint.isVisible = false
        searchResultList.isVisible = false
        searchProgress.isVisible = false
    }

    override fun onDestroyView() {
        // Releasing the listener before the view goes away stops resizeLayout from touching
        // destroyed views.
        unregister?.unregister()
        super.onDestroyView()
    }
}

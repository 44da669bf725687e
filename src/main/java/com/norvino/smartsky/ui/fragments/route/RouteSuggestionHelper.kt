/*
 * Controls a suggestions strip shown above the on-screen keyboard. The strip appears when the
 * keyboard shows and hides when it hides. It displays either a hint or a horizontal list of flight
 * plan suggestions. The caller feeds in keyboard events and suggestion results, and receives
 * tapped suggestions back through the selection listener.
 */
package com.norvino.smartsky.ui.fragments.route

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvino.smartsky.extensions.android.pushAboveKeyboard
import com.norvino.smartsky.models.fpl.FlightPlanSuggestion
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.BaseDelegationAdapter
import com.norvino.smartsky.ui.adapters.delegates.SuggestionsAdapterDelegate

class RouteSuggestionHelper(
    private val context: Context,
    rootView: View?,
    suggestionsContainerId: Int,
    hintGroupId: Int,
    suggestionsRecyclerViewId: Int
) {
    private var initialized = false
    /**
     * With a null rootView or a missing id these views are null, and every call that uses them
     * does nothing.
     */
    private val suggestionsContainer = rootView?.findViewById<FrameLayout>(suggestionsContainerId)
    private val suggestionsHint = rootView?.findViewById<Group>(hintGroupId)
    private val suggestionsRecyclerView = rootView?.findViewById<RecyclerView>(suggestionsRecyclerViewId)
    private var selectedSuggestionListener: ((FlightPlanSuggestion) -> Unit)? = null

    /**
     * The adapter delegate reads selectedSuggestionListener at click time, so a listener set or
     * replaced later still receives taps.
     */
    private val suggestionsAdapter: BaseDelegationAdapter<FlightPlanSuggestion> = BaseDelegationAdapter(
        AdapterDelegatesManager().addDelegate(
            SuggestionsAdapterDelegate { item ->
                selectedSuggestionListener?.invoke(item)
            }
        )
    )

    fun onKeyboardAppear(keyboardHeight: Int) {
        // The list is set up on the first keyboard appearance rather than in the constructor.
        initSuggestionsRecyclerView()
        suggestionsContainer?.visibility = View.VISIBLE
        suggestionsContainer?.pushAboveKeyboard(keyboardHeight)
    }

    fun onKeyboardHide() {
        suggestionsContainer?.visibility = View.GONE
    }

    fun showSuggestionsHint() {
        suggestionsHint?.visibility = View.VISIBLE
        suggestionsRecyclerView?.visibility = View.GONE
        suggestionsAdapter.setItems(emptyList())
    }

    fun showSuggestions(items: List<FlightPlanSuggestion>) {
        // An empty result falls back to the hint instead of showing an empty list.
        if (items.isEmpty()) {
            showSuggestionsHint()
            return
        }
        suggestionsHint?.visibility = View.GONE
        suggestionsRecyclerView?.visibility = View.VISIBLE
        suggestionsAdapter.setItems(items)
        suggestionsAdapter.notifyDataSetChanged()
    }

    fun setSelectedSuggestionListener(listener: ((FlightPlanSuggestion) -> Unit)?) {
        selectedSuggestionListener = listener
    }

    private fun initSuggestionsRecyclerView() {
        val recyclerView = suggestionsRecyclerView
        // The initialized flag stops a second divider decoration being added on each keyboard
        // appearance; if the recycler view is missing, the flag stays false.
        if (!initialized && recyclerView != null) {
            recyclerView.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL))
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = suggestionsAdapter
            initialized = true
        }
    }
}

/*
 * Base for map info panels that show a row of action items and, when a bottom sheet and its
 * behavior are supplied, drive that sheet. The sheet is sized to three quarters of the display
 * height, its drag handle icon switches between the arrow and the handle, and a header tap reopens
 * it from hidden. setupView wires the sheet once, and setupActionsBar rebuilds the action row and
 * sets the peek height on the sheet's next layout. A scroll listener, added in onStart and removed
 * in onStop, shows the collapsed header once content leaves the top. The sheet callback shares
 * isBottomSheetCollapsed and bottomSheetPrevState with these methods.
 */
package com.norvino.smartsky.ui.fragments.map.info

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.ui.custom.ActionItem
import com.norvino.smartsky.ui.custom.CustomActionBarBuilder
import com.norvino.smartsky.ui.custom.behavior.CustomBottomSheetBehavior

// Bottom sheet states used below: 1 = dragging, 2 = settling, 4 = collapsed, 5 = hidden
abstract class ActionsBarPanelFragment : SidePanelFragment(), ActionsView {

    /**
     * Computed on first read, in setupBottomSheet; a 1920 px display yields 1920 * 3 / 4 = 1440
     * px.
     */
    private val infoViewHeight by lazy {
        DisplayUtils.getDisplayHeight(context) * 3 / 4
    }

    /**
     * Records which icon was last set, so setDragHandlerIcon skips repeats; starting false, a
     * first call with false changes nothing.
     */
    private var isBottomSheetCollapsed = false
    /**
     * Last settled state; dragging and settling are never stored, so onStateChanged knows where a
     * settle began.
     */
    private var bottomSheetPrevState = 0

    /**
     * Held in a field so the same instance can be removed in onStop.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        collapseHeaderIfNeeded()
    }

    abstract val headerCollapsed: View
    abstract val dragHandler: ImageView?

    abstract val actionsContainer: LinearLayout
    abstract val bottomSheetBehavior: CustomBottomSheetBehavior<*>?
    abstract val bottomSheet: View?
    abstract val nestedScrollView: NestedScrollView
    abstract val childScrollView: RecyclerView
    abstract val header: View


    override fun onStart() {
        super.onStart()
        nestedScrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    override fun onStop() {
        super.onStop()
        nestedScrollView.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
    }

    /**
     * canScrollVertically(-1) is true once content is scrolled down from the top, so the compact
     * header appears only then.
     */
    private fun collapseHeaderIfNeeded() {
        headerCollapsed.visibility =
                if (nestedScrollView.canScrollVertically(-1)) View.VISIBLE
                else View.INVISIBLE
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        super.setupView(view, savedInstanceState)
        // Both the sheet view and its behavior must be present; otherwise all bottom-sheet setup
        // is skipped.
        bottomSheet?.apply sheet@{
            bottomSheetBehavior?.apply {
                setupBottomSheet(this@sheet, this)
            }
        }
    }

    protected open fun onBottomSheetStateChanged() {}

    protected open fun setupBottomSheet(bottomSheetView: View, bottomSheetBehavior: CustomBottomSheetBehavior<*>) {
        // Reassigning layoutParams makes the view request a layout with the new height.
        bottomSheetView.layoutParams = bottomSheetView.layoutParams.apply {
            height = infoViewHeight
        }
        bottomSheetBehavior.apply {
            skipCollapsed = false
            // Seeded with the current state so the first settle is judged against it.
            bottomSheetPrevState = state
            setDragView(headerCollapsed)
            // Hidden (5) selects the arrow icon; any other state leaves the handle.
            setDragHandlerIcon(state == 5)

            addBottomSheetCallback(bottomSheetCallback)
        }

        // Brings a hidden sheet back to collapsed; in other states the tap does nothing.
        header.setOnClickListener {
            if (bottomSheetBehavior.state == 5) {
                bottomSheetBehavior.state = 4
            }
        }
    }

    private fun setDragHandlerIcon(collapsed: Boolean) {
        // Avoids reloading the same drawable on every slide frame.
        if (isBottomSheetCollapsed == collapsed) return
        val iconResource =
                if (collapsed) R.drawable.ic_drag_arrow_up
                else R.drawable.ic_drag_handler
        dragHandler?.setImageResource(iconResource)
        isBottomSheetCollapsed = collapsed
    }

    override fun setupActionsBar(actions: List<ActionItem>) {
        actionsContainer.removeAllViews()
        val sheetBehavior = bottomSheetBehavior
        if (sheetBehavior != null) {
            // Peek height needs measured heights, so it is computed once on the sheet's next
            // layout and the listener removes itself; each call adds a fresh one-shot listener.
            bottomSheet?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    bottomSheet?.removeOnLayoutChangeListener(this)
                    // E.g. header 120, actions 80 and handle 24 give a 224 px peek; a missing
                    // dragHandler counts as 0.
                    sheetBehavior.peekHeight = header.height + actionsContainer.height + (dragHandler?.height ?: 0)
                }
            })
        }

        if (actions.isEmpty()) {
            actionsContainer.visibility = View.GONE
        } else {
            actionsContainer.visibility = View.VISIBLE
            // Phones lay actions across the full display width; other devices use the fixed
            // side-panel width.
            val builder = CustomActionBarBuilder(
                    actionsContainer,
                    if (DisplayUtils.isPhone(context))
                        DisplayUtils.getDisplayWidth(activity!!.windowManager)
                    else resources.getDimensionPixelSize(R.dimen.mapSidePanelWidth)
            )
            actions.forEach {
                builder.addAction(it)
            }
        }
    }

    override fun onDestroyView() {
        // Unregisters the callback added in setupBottomSheet before the view is torn down.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        super.onDestroyView()
    }

    private val bottomSheetCallback = object : CustomBottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Non-positive offsets select the arrow icon, positive ones the handle.
            setDragHandlerIcon(slideOffset <= 0)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // When a settle starts from anything but hidden, the inner list stops and content
            // jumps back to the top.
            if (newState == 2 && bottomSheetPrevState != 5) {
                childScrollView.stopScroll()
                nestedScrollView.scrollTo(0, 0)
            }
            val collapsed = newState == 5
            // Only the resting states collapsed and hidden update the icon and notify subclasses.
            if (collapsed || newState == 4) {
                setDragHandlerIcon(collapsed)
                onBottomSheetStateChanged()
            }
            // E.g. collapsed, then dragging, then settling leaves the value at 4 while the settle
            // is checked.
            if (newState != 1 && newState != 2) {
                bottomSheetPrevState = newState
            }
        }
    }
}

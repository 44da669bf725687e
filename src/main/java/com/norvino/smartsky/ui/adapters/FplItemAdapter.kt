/*
 * Shows flight-plan cells as rows in a RecyclerView, plus an editable input row called the cursor
 * that sits among them. The Cursor helper holds that row's position and visibility and sends
 * change notifications. editFplItem marks a cell being edited, so the input row takes that cell's
 * place instead of adding a row. Adapter positions are turned back into dataList indices by
 * skipping the cursor row. Adds, removes, edits and drag moves change dataList and are reported
 * through FplItemListener, and highlighting dims every row but one.
 */
package com.norvino.smartsky.ui.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.norvino.smartsky.R
import com.norvino.smartsky.extensions.format
import com.norvino.smartsky.extensions.android.getColorCompat
import com.norvino.smartsky.extensions.android.getDrawableCompat
import com.norvino.smartsky.extensions.navdata.format
import com.norvino.smartsky.models.fpl.FPLItem
import com.norvino.smartsky.models.fpl.FPLItemCell
import com.norvino.smartsky.models.fpl.SpeedAltitudeFplItem
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.ui.adapters.gestures.ItemTouchHelperAdapter
import com.norvino.smartsky.ui.adapters.gestures.ItemTouchHelperViewHolder
import com.norvino.smartsky.ui.custom.FlightPlanEditText

class FplItemAdapter(
    private val inputListener: FlightPlanEditText.InputEventsListener,
    private val fplItemListener: FplItemListener,
    private val inputFocusChangeListener: View.OnFocusChangeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    companion object {
        private const val INPUT_VIEW_TYPE = 10
    }

    /**
     * Rows are built from this list; data exposes it read-only.
     */
    private val dataList = mutableListOf<FPLItemCell>()
    val data: List<FPLItemCell> get() = dataList
    private val cursor = Cursor()
    /**
     * Holds the index and original cell of the item being edited. While it is set, the input row
     * sits in that item's place, so getItemCount adds no row for the cursor.
     */
    private var editFplItem: Pair<Int, FPLItemCell>? = null
    val cursorPosition get() = cursor.position

    //------ view holder ---------------------------------------------------------------------------
    inner class FplItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {
        @BindView(R.id.elementName)
        var name: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Called when a drag starts on a point row, and reported to the listener as a long press.
         */
        override fun onItemSelected() {
            fplItemListener.onLongPress()
        }

        /**
         * Reports a finished drag only when both ends are valid positions (-1 means none) and the
         * item actually moved; onItemMove has already reordered dataList.
         */
        override fun onItemClear(fromPosition: Int, toPosition: Int) {
            if (fromPosition != -1 && toPosition != -1) {
                if (fromPosition != toPosition) {
                    fplItemListener.onMove(fromPosition, toPosition)
                }
            }
        }
    }

    inner class InputViewHolder(val input: FlightPlanEditText): RecyclerView.ViewHolder(input), ItemTouchHelperViewHolder{

        fun setInputListener(listener: FlightPlanEditText.InputEventsListener) {
            input.setInputListener(listener)
        }

        override fun onItemSelected() {
        }

        override fun onItemClear(fromPosition: Int, toPosition: Int) {
        }
    }
    //------ init ----------------------------------------------------------------------------------
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        // Input rows get the input layout and a background drawable tinted with a fixed colour;
        // every other view type gets a plain point row.
        return if (viewType == INPUT_VIEW_TYPE) {
            var view = LayoutInflater.from(parent.context).inflate(R.layout.item_fpl_inputview, parent, false) as FlightPlanEditText
            val color = Color.parseColor("#26FFFFFF")
            view.background = view.context.getDrawableCompat(R.drawable.fpl_item_background, color)
            InputViewHolder(view)
        } else {
            var view = LayoutInflater.from(parent.context).inflate(R.layout.item_fpl_point, parent, false)
            FplItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FplItemViewHolder) {
            // Rows after the cursor row are shifted back by one to get the dataList index: with
            // data [A, B, C] and the cursor shown at 1, row 2 binds index 1 (B).
            val pos = if (isNeedOffsetPosition(position)) position - 1 else position
            holder.setupFplItemStyle(pos)
        } else if (holder is InputViewHolder) {
            holder.setInputListener(inputListener)
        }
    }

    /**
     * The shared focus listener is set only while the input row is attached and is removed on
     * detach, so off-screen or recycled inputs report no focus changes.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is InputViewHolder) {
            holder.input.onFocusChangeListener = inputFocusChangeListener
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is InputViewHolder) {
            holder.input.onFocusChangeListener = null
        }
    }

    override fun getItemCount(): Int {
        // An extra row is counted only when the cursor is shown as its own row. While editing, the
        // cursor replaces the edited item, so the count stays at dataList.size.
        return if (editFplItem != null || !cursor.isDisplayed) dataList.size else dataList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the shown cursor row uses INPUT_VIEW_TYPE; super returns 0 for all others.
        return if (position == cursorPosition && cursor.isDisplayed) {
            INPUT_VIEW_TYPE
        } else {
            super.getItemViewType(position)
        }
    }

    //------ drag n drop ---------------------------------------------------------------------------
    override fun onItemDismiss(position: Int) {
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Moves the cell within dataList at each drag step, using adapter positions as indices,
        // and returns true to accept the move.
        dataList.removeAt(fromPosition).also { dataList.add(toPosition, it) }
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun isDragEnable(holder: RecyclerView.ViewHolder): Boolean {
        // Only point rows can be dragged; the input row stays in place.
        return holder is FplItemViewHolder
    }


    //------ setup fpl item style ------------------------------------------------------------------
    private fun FplItemViewHolder.setupFplItemStyle(position: Int) {
        val context = itemView.context
        val element = dataList.getOrNull(position) ?: return
        // While an item is highlighted, every other row drops to 20% opacity; with no highlight
        // (-1) all rows are opaque.
        val alpha = if (highlightedItem != -1 && position != highlightedItem) 0.2f else 1f
        var color = context.getColorCompat(element.color)
        // The highlighted row's colour is converted to HSV, its value component is set to 255f,
        // and it is converted back.
        if (position == highlightedItem) {
            color = FloatArray(3).apply {
                Color.colorToHSV(color, this)
                this[2] = 255f
            }.let { Color.HSVToColor(it) }
        }

        name!!.alpha = alpha
        name!!.background = context.getDrawableCompat(R.drawable.fpl_item_background, color)
        // A waypoint shows its name plus " (speed/alt)" when either value is set. A speed-altitude
        // item shows only that text, which may be empty. Other cells show their name.
        name!!.text = when (element) {
            is Waypoint -> displaySpeedAltitude(context, element.speed, element.altitude).let {
                val suffix = if (it.isNotEmpty()) " ($it)" else it
                element.displayName + suffix
            }
            is SpeedAltitudeFplItem -> displaySpeedAltitude(context, element.speed, element.altitude)
            else -> element.displayName
        }

        // The position is read at click time, not bind time, because insertions or cursor moves
        // may have shifted the row since; the same cursor offset is applied.
        itemView.setOnClickListener { _ ->
            val adapterPosition = getAdapterPosition()
            val dataPosition = if (isNeedOffsetPosition(adapterPosition)) adapterPosition - 1 else adapterPosition
            fplItemListener.onClick(dataPosition, element) }
    }

    private fun displaySpeedAltitude(context: Context, speed: Airspeed?, altitude: Altitude?): String {
        val speedText = speed.format(context.resources)
        val altitudeText = altitude.format(context.resources)
        // Joins the formatted values that are non-null with a slash; if neither is present, the
        // result is an empty string.
        return when {
            speedText != null && altitudeText != null -> "$speedText/$altitudeText"
            speedText != null -> speedText
            altitudeText != null -> altitudeText
            else -> ""
        }
    }

    //------ data tools ----------------------------------------------------------------------------
    fun setData(fplItems: List<FPLItem>) {
        // Replaces all cells and rebinds every row; the cursor and edit state are left unchanged.
        dataList.clear()
        dataList.addAll(fplItems)
        notifyDataSetChanged()
    }

    /**
     * Places the cell at the cursor. It replaces the edited item when the cursor sits on it and
     * otherwise inserts there. Either way the cursor ends one past the cell so the next entry
     * follows it, and edit mode ends.
     */
    fun add(cell: FPLItemCell) {
        val position = cursorPosition // cursor position save before notify method
        cursor.moveOnNextPosition()
        notifyItemInserted(position)
        // Example: editing index 1 of [A, B, C] and adding X gives [A, X, C], with the cursor row
        // at 2 after X.
        if (editFplItem != null && position == editFplItem?.first) {
            dataList[position] = cell
            fplItemListener.onEdit(position, cell)
        } else {
            dataList.add(position,cell)
            fplItemListener.onAdd(position, cell)
        }
        editFplItem = null
    }

    fun addTo(fplItemCell: FPLItemCell, position: Int) {
        // Moves and shows the cursor at position first, so add inserts there.
        cursor.moveOnPosition(position)
        add(fplItemCell)
    }

    fun update(position: Int, cell: FPLItemCell) {
        // Replaces the cell in place without moving the cursor or calling the listener.
        dataList[position] = cell
        notifyItemChanged(position)
    }

    fun remove(position: Int) {
        // Does nothing on an empty list or a negative position. Otherwise the cursor steps back
        // one, never below 0.
        if (dataList.isNotEmpty() && position >= 0) {
            dataList.removeAt(position)
            cursor.moveOnPrevPosition()
            notifyItemRemoved(position)
            fplItemListener.onRemove(position)
        }
    }

    fun edit(position: Int): FPLItemCell {
        // Throws IndexOutOfBoundsException for a position outside dataList. Marks the cell as
        // edited and moves the cursor onto it, so the input row replaces it until add or
        // hideCursor ends editing.
        val cell = dataList[position]
        editFplItem = position to cell
        cursor.moveOnPosition(position)
        return cell
    }

    fun hideCursor() {
        editFplItem = null
        cursor.hide()
    }

    fun showCursor() {
        cursor.show()
    }

    fun moveCursor(position: Int) {
        cursor.moveOnPosition(position)
    }

    fun isDisplayedCursor() = cursor.isDisplayed

    /**
     * True when the cursor is shown after the last cell.
     */
    fun isNeedDisplayCursor() = cursor.isDisplayed && cursorPosition == dataList.size

    /**
     * Rows need shifting only when the cursor has a row of its own and lies before them.
     */
    private fun isNeedOffsetPosition(position: Int) = cursor.isDisplayed && editFplItem == null && position > cursorPosition

    //------ cursor helper class -------------------------------------------------------------------
    private inner class Cursor {
        var position = 0
        val isDisplayed get() = displayCursor
        private var displayCursor = false

        /**
         * Showing always puts the cursor after the last cell and refreshes rows from its old
         * position onward.
         */
        fun show() {
            displayCursor = true
            val position = this.position
            this.position = dataList.size
            notifyItemRangeChanged(position, itemCount)
        }

        /**
         * Hiding resets the position to 0. itemCount is read after the flag is cleared, so when no
         * cells remain the old input row is reported as removed.
         */
        fun hide() {
            displayCursor = false
            val position = this.position
            this.position = 0
            if (itemCount == 0) {
                notifyItemRemoved(position)
            } else {
                notifyItemRangeChanged(position, itemCount)
            }
        }

        fun moveOnPosition(position: Int) {
            displayCursor = true
            // -1 maps to 0 and positions past the list are clamped to dataList.size; with 3 cells,
            // 7 becomes 3. Rows are refreshed from the lower of the old and new positions.
            val cursorPosition = when {
                position == -1 -> 0
                position > dataList.size -> dataList.size
                else -> position
            }
            val start = minOf(this.position, cursorPosition)
            this.position = cursorPosition
            notifyItemRangeChanged(start, itemCount)
        }

        fun moveOnPrevPosition() {
            // Never goes below 0.
            if (position != 0) position--
        }

        fun moveOnNextPosition() {
            position++
        }
    }

    //------ listener ------------------------------------------------------------------------------
    interface FplItemListener {
        fun onAdd(position: Int, fplItem: FPLItemCell)
        fun onEdit(position: Int, fplItem: FPLItemCell)
        fun onClick(position: Int, fplItem: FPLItemCell)
        fun onLongPress()
        fun onMove(fromPosition: Int, toPosition: Int)
        fun onRemove(position: Int)
    }

    //------ highlight item ------------------------------------------------------------------------

    private var highlightedItem = -1

    /**
     * Every row's alpha depends on the highlight, so all rows are rebound.
     */
    fun highlightItem(itemPosition: Int) {
        highlightedItem = itemPosition
        notifyDataSetChanged()
    }

    fun clearHighlight() {
        highlightedItem = -1
        notifyDataSetChanged()
    }
}

/*
 * Shows a Realm result list of airports as swipeable rows, each row drawn in one of two modes. A
 * row is in download mode while the task-state map has an entry under the airport's uuid; it then
 * shows a progress bar and a cancel button. Otherwise the row is in default mode: an icon and
 * colour show whether the airport is downloaded and current, expired, updatable, available or
 * locked, next to the text from its active time slice. The owner passes in task states, access
 * rights and four click callbacks through the setters. All four callbacks must be set before any
 * row is clicked.
 */
package com.norvino.smartsky.ui.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.norvino.smartsky.Logger
import com.norvino.smartsky.R
import com.norvino.smartsky.extensions.getActiveTimeSlice
import com.norvino.smartsky.extensions.isAvailable
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.models.AiracUtils
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.user.DownloadableDataAccess

import io.realm.RealmRecyclerViewAdapter
import io.realm.RealmResults

import ru.rambler.libs.swipe_layout.SwipeLayout

class AirportsAdapter(data: RealmResults<Airport>?, private val context: Context) :
    RealmRecyclerViewAdapter<Airport, AirportsAdapter.AirportViewHolder>(data, false) {

    /**
     * Replaced as a whole by setTaskStates. A key's presence, not its value, decides which mode
     * setViewState draws.
     */
    private var taskStates: Map<String, TaskState> = hashMapOf()
    /**
     * Read by isAvailable only for airports that are not yet downloaded, to choose between the
     * AVAILABLE and LOCKED icons.
     */
    private var airportsAccessMap: Map<String, DownloadableDataAccess> = hashMapOf()
    /**
     * These four callbacks have no default. A click that fires before its setter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onStartDownloadClickListener: (Airport) -> Unit
    private lateinit var onCancelDownloadListener: (Airport) -> Unit
    private lateinit var onDeleteButtonClickListener: (View) -> Unit
    private lateinit var onStarButtonClickListener: (View) -> Unit

    // Icon ↔ Colors Map
    private val iconResourcesMap: Map<IconState, Pair<Int, Int>>
        get() = mapOf(
            IconState.ACTUAL to Pair(R.drawable.ic_check_circle_white_24dp, R.color.colorAccentSecondary),
            IconState.UPDATE to Pair(R.drawable.ic_cached_white_24dp, R.color.yellow_700),
            IconState.EXPIRE to Pair(R.drawable.ic_cached_white_24dp, R.color.colorAlertAccent),
            IconState.AVAILABLE to Pair(R.drawable.ic_file_download_black_24dp, R.color.textColorPrimary),
            IconState.LOCKED to Pair(R.drawable.ic_lock_white_24dp, R.color.textColorSecondary)
        )

    private enum class IconState {
        ACTUAL, UPDATE, EXPIRE, AVAILABLE, LOCKED
    }

    /**
     * A null result list counts as an empty list.
     */
    override fun getItemCount(): Int = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AirportViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching it here as
        // well would make it throw.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_airport_heliport, parent, false)
        return AirportViewHolder(root)
    }

    override fun onBindViewHolder(holder: AirportViewHolder, position: Int) {
        // The item must exist at this position; a null item throws here.
        val airport = getItem(position)!!
        // The position is captured when the row is bound. The redraw after the callback uses that
        // value even if rows have moved since then.
        holder.downloadableItem.setOnClickListener {
            onStartDownloadClickListener.invoke(airport)
            notifyItemChanged(position)
        }
        // In download mode this is the only place that sets swipe. In default mode
        // setTimeSliceIndicator sets the same value again.
        holder.swipeLayout.setSwipeEnabled(airport.isExist())
        // The ICAO code is appended only when it is present. For example, name "Central" with code
        // "ABCD" shows "Central ABCD", and with no code it shows "Central".
        holder.title.text = airport.icaoName?.let { "${airport.name} $it" } ?: airport.name
        holder.subtitle.text = airport.district?.name
        holder.stared.setOnClickListener {
            onStarButtonClickListener.invoke(holder.itemView)
        }
        holder.deleteButton.setOnClickListener {
            onDeleteButtonClickListener.invoke(holder.itemView)
            // The cast assumes the button's direct parent is the SwipeLayout. Resetting it closes
            // the revealed delete panel.
            val parent = it.parent
            (parent as SwipeLayout).animateReset()
        }
        setViewState(holder, airport)
    }

    /**
     * The star is drawn in both modes. Then a key in taskStates selects the download mode, and no
     * key selects the default mode.
     */
    private fun setViewState(holder: AirportViewHolder, airport: Airport) {
        setStared(airport.localState.isStared, holder)
        if (taskStates.containsKey(airport.uuid)) {
            setDownloadState(airport, holder)
        } else {
            setDefaultState(airport, holder)
        }
    }

    /**
     * A filled star tinted with the primary text colour means starred; an outlined star with the
     * secondary colour means not starred.
     */
    private fun setStared(stared: Boolean, holder: AirportViewHolder) {
        val drawable = when (stared) {
            true -> context.resources.getDrawable(R.drawable.ic_star_black_24dp)
            false -> context.resources.getDrawable(R.drawable.ic_star_border_black_24dp)
        }
        val color = if (stared) context.resources.getColor(R.color.textColorPrimary)
        else context.resources.getColor(R.color.textColorSecondary)
        DrawableCompat.setTint(drawable, color)
        holder.stared.setImageDrawable(drawable)
    }

    /**
     * Устанавливает состояние элемента, если не идет скачивание аэропорта (загрузка пакета)
     */
    private fun setDefaultState(airport: Airport, holder: AirportViewHolder) {
        // скрытие прогрессбара и сброс слушателя
        holder.progressBar.visibility = View.INVISIBLE
        // Holders are reused. This clears the cancel handler and clickability that a previous
        // download-mode bind may have left on the indicator.
        holder.expireIndicator.setOnClickListener(null)
        holder.expireIndicator.isClickable = false
        setTimeSliceIndicator(airport, holder)
    }

    /**
     * A downloaded airport gets a status icon and can swipe to delete. A missing one shows
     * AVAILABLE or LOCKED, from the access map, and cannot swipe.
     */
    private fun setTimeSliceIndicator(airport: Airport, holder: AirportViewHolder) {
        if (airport.isExist()) {
            setDownloadedStateIndicators(airport, holder)
            holder.swipeLayout.setSwipeEnabled(true) // делаю активным
        } else {
            if (airport.isAvailable(airportsAccessMap)) {
                setIconIndicator(holder, IconState.AVAILABLE)
                holder.swipeLayout.setSwipeEnabled(false)
            } else {
                setIconIndicator(holder, IconState.LOCKED)
                holder.swipeLayout.setSwipeEnabled(false)
            }
        }
        // отображение времени, действия наборов, к которым принадлежит аэропорт
        val timeSlice = airport.remotes.getActiveTimeSlice()
        // With no active time slice the AIRAC text is hidden. Otherwise it shows the value
        // computed from the slice's start.
        if (timeSlice == null) {
            holder.airac.visibility = View.GONE
        } else {
            holder.airac.visibility = View.VISIBLE
            // A failed AIRAC calculation is logged and shown as empty text, so the row still
            // binds.
            holder.airac.text = try {
                val airac = AiracUtils.calculateAirac(timeSlice.beginPosition)
                airac
            } catch (e: AiracUtils.AiracException) {
                Logger.logError(e)
                ""
            }
        }
    }

    private fun setDownloadedStateIndicators(airport: Airport, holder: AirportViewHolder) {
        // The checks run in order, so an expired airport shows EXPIRE even if it also has updates.
        when { // определение отображаемой пиктограммы и цвета (информация о загруженном аэропорте)
            airport.isExpired() -> setIconIndicator(holder, IconState.EXPIRE)
            airport.getHasUpdates() -> setIconIndicator(holder, IconState.UPDATE)
            else -> setIconIndicator(holder, IconState.ACTUAL)
        }
    }

    private fun setIconIndicator(holder: AirportViewHolder, iconState: IconState) {
        // The getter builds a new map on each read. Every IconState has an entry, so the early
        // return is not reached with the current enum.
        val iconColors = iconResourcesMap[iconState] ?: return // будем считать null = ничего не делать
        // Drawables from the same resource can share state. mutate() keeps this colour filter from
        // tinting the same icon in other rows.
        val drawable = context.resources.getDrawable(iconColors.first).mutate()
        val color = context.resources.getColor(iconColors.second)
        // MULTIPLY multiplies the icon pixels by the colour, so a white icon takes the colour
        // fully.
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
        holder.expireIndicator.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        // The AIRAC text uses the same colour as the icon, so both show the same status.
        holder.airac.setTextColor(color)
    }

    /**
     * Устанавливает состояние элемента, при условии, что выполняется скачивание аэропорта
     */
    private fun setDownloadState(airport: Airport, holder: AirportViewHolder) {
        // выведу прогрессбар и поставлю кнопку прерывания скачивания
        holder.progressBar.visibility = View.VISIBLE
        holder.airac.visibility = View.VISIBLE
        // The close icon replaces the status icon that setIconIndicator drew, and no colour filter
        // is set on it.
        holder.expireIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_close_black_24dp, 0, 0, 0)
        holder.expireIndicator.isClickable = true
        holder.expireIndicator.isEnabled = true
        holder.expireIndicator.isFocusable = true
        holder.expireIndicator.setOnClickListener {
            onCancelDownloadListener.invoke(airport)
        }
        updateProgress(holder, airport)
    }

    private fun updateProgress(holder: AirportViewHolder, airport: Airport) {
        // Without a task state the progress views are left as they are.
        taskStates[airport.uuid]?.apply {
            setDownloadProgress(holder, this)
        }
    }

    private fun setDownloadProgress(holder: AirportViewHolder, taskState: TaskState) {
        val stage = taskState.stage
        val progress = taskState.progress
        // Stage 0 shows an indeterminate bar and a "preparing" text. Stage 1 shows measured
        // progress. Any other stage leaves the bar and texts as they were.
        when (stage) {
            0 -> {
                holder.progressBar.isIndeterminate = true
                holder.subtitle.text = context.getString(R.string.downloads_prepere)
            }
            // Type 0 reads the extension sizes; other types convert the Long byte counts to Int.
            // For example, 3 of 10 gives max 10, progress 3, and the percent value as the AIRAC
            // text.
            1 -> {
                // update progress bar
                val currentSize =
                    if (taskState.type == 0) progress.currentSizeExtension else progress.currentSize.toInt()
                val totalSize =
                    if (taskState.type == 0) progress.totalSizeExtension else progress.totalSize.toInt()
                holder.progressBar.isIndeterminate = false
                // The max is set before the progress, because ProgressBar clamps progress to the
                // current max.
                holder.progressBar.max = totalSize
                holder.progressBar.progress = currentSize
                // update text indicator
                holder.airac.text = "${progress.percent}%"
                // Type 0 passes the sizes as strings together with the extension. Other types pass
                // the Int sizes to the unpacking text.
                holder.subtitle.text =
                    if (taskState.type == 0)
                        context.getString(
                            R.string.download_in_progress,
                            currentSize.toString(),
                            totalSize.toString(),
                            progress.extension
                        ) else
                        context.getString(R.string.unpack_in_progress, currentSize, totalSize)
            }
        }
    }

    /**
     * As an inner class, the holder keeps a reference to the adapter.
     */
    inner class AirportViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.swipe_layout)
        lateinit var swipeLayout: SwipeLayout
        @BindView(R.id.deleteButton)
        lateinit var deleteButton: Button
        @BindView(R.id.downloadable_item)
        lateinit var downloadableItem: View
        @BindView(R.id.downloads_item_name)
        lateinit var title: TextView
        @BindView(R.id.downloads_item_state)
        lateinit var subtitle: TextView
        @BindView(R.id.airac)
        lateinit var airac: TextView
        @BindView(R.id.expire_indicator)
        lateinit var expireIndicator: TextView
        @BindView(R.id.progress_bar)
        lateinit var progressBar: ProgressBar
        @BindView(R.id.stared)
        lateinit var stared: ImageView

        init {
            // Fills every field from this row's views. The layout must contain all nine ids.
            ButterKnife.bind(this, view)
        }
    }

    /**
     * None of these setters redraws rows. The caller must notify the adapter for the new state to
     * show.
     */
    fun setTaskStates(taskStates: Map<String, TaskState>) {
        this.taskStates = taskStates
    }

    fun setOnStartDownloadClickListener(onStartDownloadClickListener: (Airport) -> Unit) {
        this.onStartDownloadClickListener = onStartDownloadClickListener
    }

    fun setOnDeleteButtonClickListener(onDeleteButtonClickListener: (View) -> Unit) {
        this.onDeleteButtonClickListener = onDeleteButtonClickListener
    }

    fun setOnCancelDownloadListener(onCancelDownloadListener: (Airport) -> Unit) {
        this.onCancelDownloadListener = onCancelDownloadListener
    }

    fun setOnStarButtonClickListener(onStarButtonClickListener: (View) -> Unit) {
        this.onStarButtonClickListener = onStarButtonClickListener
    }

    fun setAirportAccessMap(airportsAccessMap: Map<String, DownloadableDataAccess>) {
        this.airportsAccessMap = airportsAccessMap
    }
}

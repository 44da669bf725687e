/*
 * Renders each navigation-data entry as a swipeable list row that shows either live task progress
 * or a status derived from the data itself. bind looks up the entry's uuid in downloadTasks: with
 * a task it turns the indicator into a cancel button and shows stage progress, without one it
 * picks one of five icon states. Those states cover installed and actual, having updates, expired,
 * available to download, or locked. Row, delete and cancel taps are forwarded to the three
 * constructor callbacks with the bound NavData.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import butterknife.BindView

import com.norvino.smartsky.Logger
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.navdata.NavData
import com.norvino.smartsky.extensions.getActiveTimeSlice
import com.norvino.smartsky.extensions.getTimeSlicesToDownload
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.models.AiracUtils
import com.norvino.smartsky.models.loading.BytesUnits
import com.norvino.smartsky.models.procedures.utility.TimeSlice
import com.norvino.smartsky.ui.adapters.base.SwipeableItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.SwipeableViewHolder
import com.norvino.smartsky.ui.adapters.items.ListItem

import io.reactivex.disposables.Disposable

import ru.rambler.libs.swipe_layout.SwipeLayout

class NavDataDownloadItemAdapter(
    val fileUtils: FileUtils,
    val onItemClick: (NavData) -> Unit,
    val onCancelClick: (NavData) -> Unit,
    val onDeleteClick: (NavData) -> Unit
) : SwipeableItemAdapterDelegate<NavDataDownloadableItem>() {

    /**
     * Keyed by NavData.uuid and read only inside bind, so replacing it changes what a row shows
     * only once that row is bound again.
     */
    var downloadTasks: Map<String, TaskState> = emptyMap()

    /**
     * Each state maps to an icon drawable and a color resource. The color tints both the icon and
     * the airac text, and all five IconState values have an entry.
     */
    private val iconResourcesMap = mapOf(
        IconState.ACTUAL to Pair(R.drawable.ic_check_circle_white_24dp, R.color.colorAccentSecondary),
        IconState.UPDATE to Pair(R.drawable.ic_cached_white_24dp, R.color.yellow_700),
        IconState.EXPIRE to Pair(R.drawable.ic_cached_white_24dp, R.color.colorAlertAccent),
        IconState.AVAILABLE to Pair(R.drawable.ic_file_download_black_24dp, R.color.textColorPrimary),
        IconState.LOCKED to Pair(R.drawable.ic_lock_white_24dp, R.color.textColorSecondary)
    )

    override fun isForViewType(item: Any): Boolean = item is NavDataDownloadableItem

    override fun onCreateViewHolder(parent: ViewGroup): SwipeableViewHolder<NavDataDownloadableItem> =
        ViewHolder(parent, R.layout.item_maps_downloads)

    /**
     * An inner class so holders can reach the adapter's callbacks, downloadTasks and
     * iconResourcesMap.
     */
    inner class ViewHolder(container: ViewGroup, @LayoutRes layout: Int) :
        SwipeableViewHolder<NavDataDownloadableItem>(container, layout) {

        override var listItem: ListItem? = null

        @BindView(R.id.swipe_layout)
        override lateinit var swipeLayout: SwipeLayout

        @BindView(R.id.deleteButton)
        lateinit var deleteButton: Button

        @BindView(R.id.downloadable_item)
        lateinit var item: View

        @BindView(R.id.downloads_item_name)
        lateinit var name: TextView

        @BindView(R.id.downloads_item_state)
        lateinit var state: TextView

        @BindView(R.id.airac)
        lateinit var airac: TextView

        @BindView(R.id.expire_indicator)
        lateinit var expireIndicator: TextView

        @BindView(R.id.progress_bar)
        lateinit var progressBar: ProgressBar

        private var disposable: Disposable? = null

        @Suppress("LongMethod")
        override fun bind(item: NavDataDownloadableItem) {
            listItem = item

            val navData = item.navData

            this.name.text = navData.name
            // Listeners are set again on every bind because holders are reused for different
            // entries.
            this.item.setOnClickListener { onItemClick(navData) }
            this.deleteButton.setOnClickListener { onDeleteClick(navData) }

            // run is inline, so the return inside it leaves bind itself: the default state is
            // shown and setDownloadState is skipped when no task exists for this uuid.
            val state = downloadTasks[navData.uuid] ?: run {
                setDefaultState(navData)
                return
            }

            setDownloadState(navData, state)
        }

        // Makes expire_indicator a close button that cancels the task, and forces the airac text
        // to white because setIconIndicator may have tinted it on an earlier bind.
        private fun setDownloadState(navData: NavData, taskState: TaskState) {
            progressBar.visibility = View.VISIBLE
            expireIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_close_black_24dp, 0, 0, 0
            )
            expireIndicator.isClickable = true
            expireIndicator.isEnabled = true
            expireIndicator.isFocusable = true
            expireIndicator.setOnClickListener { onCancelClick(navData) }
            airac.setTextColor(Color.WHITE)
            airac.visibility = View.VISIBLE

            updateProgressState(taskState)
        }

        // Stage 0 is preparation, stage 1 is progress; type 0 is a download, anything else unpacking
        @Suppress("NestedBlockDepth")
        private fun updateProgressState(taskState: TaskState) {
            // A stage other than 0 or 1 changes nothing, so the row keeps whatever the previous
            // update displayed.
            val stage = taskState.stage
            val progress = taskState.progress
            when (stage) {
                0 -> {
                    progressBar.isIndeterminate = true
                    state.text = context.getString(R.string.downloads_prepere)
                }
                1 -> {
                    // For type 0 the sizes come from the *Extension values and are labelled with
                    // progress.extension. Other types use the raw sizes converted to Int.
                    val currentSize =
                        if (taskState.type == 0) {
                            progress.currentSizeExtension
                        } else {
                            progress.currentSize.toInt()
                        }
                    val totalSize =
                        if (taskState.type == 0) {
                            progress.totalSizeExtension
                        } else {
                            progress.totalSize.toInt()
                        }

                    progressBar.isIndeterminate = false
                    // max and progress are set from the same pair, so the bar's fill is their
                    // ratio. For example, a max of 200 and a progress of 50 fills a quarter. The
                    // percent text comes separately from progress.percent.
                    progressBar.max = totalSize
                    progressBar.progress = currentSize
                    airac.text = "${progress.percent}%"
                    state.text = if (taskState.type == 0) {
                        context.getString(
                            R.string.download_in_progress,
                            currentSize.toString(),
                            totalSize.toString(),
                            progress.extension
                        )
                    } else {
                        context.getString(R.string.unpack_in_progress, currentSize, totalSize)
                    }
                }
                else -> {
                }
            }
        }

        // Removing the listener and clickability undoes the cancel button that setDownloadState
        // may have set on this reused holder.
        private fun setDefaultState(navData: NavData) {
            progressBar.visibility = View.INVISIBLE
            this.expireIndicator.setOnClickListener(null)
            this.expireIndicator.isClickable = false

            setAiracIndicators(navData)
        }

        // Only installed data can be swiped to reveal the delete button. Available data shows the
        // size still to download, and locked data shows a fixed message.
        private fun setAiracIndicators(navData: NavData) {
            if (navData.isExist()) {
                setDownloadedStateIndicators(navData)
                swipeLayout.setSwipeEnabled(true)
            } else {
                if (navData.isAvailable()) {
                    setIconIndicator(IconState.AVAILABLE)
                    this.state.text =
                        getFormattedStringState(navData, R.string.download_source_available)
                    swipeLayout.setSwipeEnabled(false)
                } else {
                    setIconIndicator(IconState.LOCKED)
                    this.state.setText(R.string.download_source_not_available)
                    swipeLayout.setSwipeEnabled(false)
                }
            }

            // Without an active time slice the airac label is hidden. If the AIRAC cannot be
            // computed, the error is logged and the label stays visible but empty.
            val activeTimeSlice = navData.timeSlices.getActiveTimeSlice()
            if (activeTimeSlice == null) {
                this.airac.visibility = View.GONE
            } else {
                this.airac.visibility = View.VISIBLE
                val airacText =
                    try {
                        AiracUtils.calculateAirac(activeTimeSlice.beginPosition)
                    } catch (e: AiracUtils.AiracException) {
                        Logger.logError(e)
                        ""
                    }

                this.airac.text = airacText
            }
        }

        private fun setDownloadedStateIndicators(navData: NavData) {
            // Expiry is checked first, so expired data that also has updates shows the EXPIRE
            // state.
            if (navData.isExpired()) {
                setIconIndicator(IconState.EXPIRE)
                this.state.text =
                    getFormattedStringState(navData, R.string.download_source_expired)
            } else if (navData.hasUpdates) {
                setIconIndicator(IconState.UPDATE)
                this.state.text =
                    getFormattedStringState(navData, R.string.download_source_has_updates)
            } else {
                setIconIndicator(IconState.ACTUAL)
                this.state.setText(R.string.download_source_actual)
            }
        }

        override fun onViewDetachedFromWindow() {
            disposable?.dispose()
        }

        private fun setIconIndicator(iconState: IconState) {
            // Returns early when the state has no entry. Because every enum value is mapped, the
            // !! below does not fail.
            iconResourcesMap[iconState]
                ?: return

            val (drawableId, colorId) = iconResourcesMap[iconState]!!

            // mutate() gives this row its own drawable state, so the color filter does not tint
            // other places that load the same icon. MULTIPLY tints the icon's pixels with the
            // chosen color.
            val icon = context.resources.getDrawable(drawableId).mutate()
            val color = context.resources.getColor(colorId)

            icon.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY))
            this.expireIndicator.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

            this.airac.setTextColor(color)
        }

        private fun getFormattedStringState(navData: NavData, @StringRes res: Int): String {
            // Sums the sizes of the time slices that still need downloading, starting from 0L, so
            // an empty list gives 0 bytes.
            val downloadSize = navData.timeSliceStates
                .getTimeSlicesToDownload()
                .fold(0L) { acc: Long, timeSlice: TimeSlice -> acc + timeSlice.size }

            val formattedSize = getSize(downloadSize)

            return context.getString(res, formattedSize)
        }

        // Values above 1024 MB switch to GB. Both toLong() and toInt() drop fractions, so the
        // result is always a whole number rounded down. The unit is printed through the BytesUnits
        // value's string form.
        private fun getSize(bytes: Long, needShowExtension: Boolean = true): String {

            var size = BytesUnits.BYTE.toMegaBytes(bytes)
            var units: BytesUnits = BytesUnits.MB

            if (size > 1024) {
                units = BytesUnits.GB
                size = BytesUnits.MB.toGigaBytes(size.toLong())
            }

            val formattedSize = size.toInt().toString()

            return if (needShowExtension) {
                "$formattedSize $units"
            } else {
                formattedSize
            }
        }
    }

    /**
     * Selects the icon and tint pair in iconResourcesMap for a row that has no running task.
     */
    private enum class IconState {
        ACTUAL,
        UPDATE,
        EXPIRE,
        AVAILABLE,
        LOCKED
    }
}

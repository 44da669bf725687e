/*
 * Binds rows of a downloadable-map list. Each row shows the map name, an airac label, a status
 * line and a tinted icon. When taskStates holds a stream for the map's uuid, the row subscribes to
 * it to drive a progress bar and a cancel icon. When that stream ends, the row returns to the
 * default indicators. bind always drops the previous animation and subscription first. Detaching
 * disposes the subscription and records whether it was still live, so reattaching binds the same
 * item again and resubscribes.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import com.norvino.smartsky.Logger
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.installManagers.managers.ObservableTask
import com.norvino.smartsky.installManagers.managers.TaskStatus
import com.norvino.smartsky.mbtiles.MBTilesSource
import com.norvino.smartsky.models.loading.BytesUnits
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.ui.adapters.Downloadable
import com.norvino.smartsky.ui.adapters.base.SwipeableItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.SwipeableViewHolder
import com.norvino.smartsky.ui.adapters.items.ListItem
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.log
import kotlin.math.roundToInt
import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * Each callback receives the row's MapBox. onCancelClick is wired to the indicator icon only while
 * a download is shown; onDeleteClick is wired to deleteButton.
 */
class MapDownloadableItemAdapterDelegate(val fileUtils: FileUtils,
                                         val onItemClick: (MapBox) -> Unit,
                                         val onCancelClick: (MapBox) -> Unit,
                                         val onDeleteClick: (MapBox) -> Unit) : SwipeableItemAdapterDelegate<MapDownloadableItem>() {

    /**
     * Keyed by map uuid. It is read only in bind, so replacing it changes a row only when that row
     * is bound again or reattached.
     */
    var taskStates: Map<String,Observable<ObservableTask.State>> = emptyMap()

    /**
     * UPDATE and EXPIRE share one drawable and differ only in tint colour. Every IconState has an
     * entry here.
     */
    private val iconResourcesMap = mapOf(
            IconState.ACTUAL to Pair(R.drawable.ic_check_circle_white_24dp, R.color.colorAccentSecondary),
            IconState.UPDATE to Pair(R.drawable.ic_cached_white_24dp, R.color.yellow_700),
            IconState.EXPIRE to Pair(R.drawable.ic_cached_white_24dp, R.color.colorAlertAccent),
            IconState.AVAILABLE to Pair(R.drawable.ic_file_download_black_24dp, R.color.textColorPrimary),
            IconState.LOCKED to Pair(R.drawable.ic_lock_white_24dp, R.color.textColorSecondary)
            )

    override fun isForViewType(item: Any): Boolean = item is MapDownloadableItem

    override fun onCreateViewHolder(parent: ViewGroup): SwipeableViewHolder<MapDownloadableItem> =
            ViewHolder(parent, R.layout.item_maps_downloads)

    inner class ViewHolder(container: ViewGroup, layout: Int) : SwipeableViewHolder<MapDownloadableItem>(container, layout) {
        @BindView(R.id.downloadable_item) lateinit var item: View
        @BindView(R.id.downloads_item_name) lateinit var name: TextView
        @BindView(R.id.downloads_item_state) lateinit var state: TextView
        @BindView(R.id.airac) lateinit var airac: TextView
        @BindView(R.id.expire_indicator) lateinit var expireIndicator: TextView
        @BindView(R.id.progress_bar) lateinit var progressBar: ProgressBar
        @BindView(R.id.deleteButton) lateinit var deleteButton: Button
        @BindView(R.id.swipe_layout) override lateinit var swipeLayout: SwipeLayout

        override var listItem: ListItem? = null
        private var progressAnimator: Animator? = null
        private var disposable: Disposable? = null
        // Set to true only when a detach cut a subscription that was still live; a row with no
        // subscription stays false.
        private var stoppedOnDetach = false

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Rebinds the stored item to restart the progress subscription that the detach
                    // disposed.
                    if (stoppedOnDetach) {
                        stoppedOnDetach = false
                        (listItem as? MapDownloadableItem)?.let { bind(it) }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        // Stops progress updates for a row that is no longer on screen. Reattaching or the next
        // bind subscribes again.
        override fun onViewDetachedFromWindow() {
            progressAnimator?.cancel()
            // This is false when disposable is null or already disposed, so only an active
            // download triggers a rebind on reattach.
            stoppedOnDetach = disposable?.isDisposed == false
            disposable?.dispose()
        }

        override fun bind(item: MapDownloadableItem) {
            // A recycled holder must stop its old animation and updates before showing another
            // map, or the previous map's task would keep writing into this row.
            progressAnimator?.cancel()
            disposable?.dispose()
            listItem = item
            val map = item.rasterMap
            this.name.text = map.name

            this.item.setOnClickListener{onItemClick.invoke(map)}
            deleteButton.setOnClickListener{onDeleteClick.invoke(map)}

            // A stream is present only while a task for this uuid is known, and its presence alone
            // selects the download layout.
            val observableTask = taskStates.get(map.uuid)
            if(observableTask != null) {
                setDownloadState(map, observableTask)
            } else {
                setDefaultState(map)
            }
        }

        private fun setDownloadState(map: MapBox, taskState: Observable<ObservableTask.State>) {
            progressBar.visibility = View.VISIBLE
            // Swiping to delete is blocked while a download runs. setAiracIndicators turns it back
            // on where allowed.
            swipeLayout.setSwipeEnabled(false)
            expireIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_close_black_24dp,0,0,0)
            expireIndicator.isClickable = true
            expireIndicator.isEnabled = true
            expireIndicator.isFocusable = true
            expireIndicator.setOnClickListener{onCancelClick.invoke(map)}
            airac.setTextColor(-1)

            // throttleFirst passes the first state in each 500 ms window and drops the rest.
            // doOnTerminate resets the row on completion or error, even if the final state was
            // dropped.
            disposable = taskState
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOnMainThread()
                    .doOnTerminate {setDefaultState(map)}
                    .subscribe({updateDownloadProgress(it, map)},{
                        // Only MBTilesSource.Error is logged, but every error shows the toast.
                        if (it is MBTilesSource.Error) Logger.logError(it)
                        showDownloadError()
                    })
        }

        private fun showDownloadError() {
            Toast.makeText(context, R.string.error_downloading_file, Toast.LENGTH_LONG).show()
        }

        private fun updateDownloadProgress(taskState: ObservableTask.State, map: MapBox) {
            // Cancelling first keeps two animators from fighting over the bar. The new one starts
            // from the bar's current value.
            progressAnimator?.cancel()
            val context = airac.context

            if(taskState.status == TaskStatus.IN_PROGRESS) {
                val progress = taskState.progress
                progressBar.isIndeterminate = false
                // The progress bar counts in kilobytes
                progressBar.max = (progress.total / 1024).toInt()
                val currentProgress = (progress.current / 1024).toInt()
                val animator = ObjectAnimator.ofInt(progressBar, "progress", currentProgress)
                animator.interpolator = DecelerateInterpolator()
                animator.duration = 300L
                animator.start()
                progressAnimator = animator

                airac.text = "${progress.percents}%"
                // The current size is written without a unit and the total with one.
                state.text = context.getString(R.string.download_in_progress,getSizeFormatted(progress.current, false),
                        getSizeFormatted(progress.total, true), "")
            } else if (taskState.status == TaskStatus.WAITING) {
                progressBar.isIndeterminate = true
                state.text = context.getString(R.string.downloads_prepere)
            } else if (taskState.status == TaskStatus.COMPLETE) {
                setDefaultState(map)
            }
        }

        private fun setDefaultState(map: MapBox) {
            // INVISIBLE rather than GONE keeps the row's layout stable.
            progressBar.visibility = View.INVISIBLE
            expireIndicator.setOnClickListener(null)
            expireIndicator.isClickable = false
            setAiracIndicators(map)
        }

        private fun setAiracIndicators(map: MapBox) {
            // With a null state, nothing below runs, so the row keeps whatever text and icon it
            // already had.
            if(map.state != null) {
                // The getAirac fallback is used only outside the downloaded case.
                val airac = getAirac(map)
                if(map.isExist()) {
                    setDownloadedStateIndicators(map)
                    swipeLayout.setSwipeEnabled(true)
                } else if(map.isAvailable()){
                    this.airac.text = airac
                    setIconIndicator(IconState.AVAILABLE)
                    state.text = getFormattedStringState(map, R.string.download_source_available)
                    // A map that is available but not downloaded can be swiped only when a partial
                    // file exists for this airac, so that file can be deleted.
                    swipeLayout.setSwipeEnabled(getMbtilesFile(map, airac).exists())
                } else {
                    this.airac.text = airac
                    setIconIndicator(IconState.LOCKED)
                    state.setText(R.string.download_source_not_available)
                    swipeLayout.setSwipeEnabled(false)
                }
            }
        }

        private fun setDownloadedStateIndicators(map: MapBox) {
            // map.airac is preferred and state.downloadedAirac is the fallback. This text must be
            // set before getFormattedStringState, which reads it.
            airac.text = map.airac?: map.state?.downloadedAirac

            // Expired is checked first, so an expired map with updates shows the EXPIRE icon.
            if (map.isExpired()) {
                setIconIndicator(IconState.EXPIRE)
                state.text = getFormattedStringState(map, R.string.download_source_expired)

            } else {
                if (map.hasUpdates()) {
                    setIconIndicator(IconState.UPDATE)
                    state.text = getFormattedStringState(map, R.string.download_source_has_updates)
                } else {
                    setIconIndicator(IconState.ACTUAL)
                    state.setText(R.string.download_source_actual)
                }
            }
        }

        private fun setIconIndicator(iconState: IconState) {
            val iconRes = iconResourcesMap[iconState] ?: return
            // mutate gives this row its own drawable state, so the colour filter does not tint the
            // same icon in other rows.
            val icon = context.resources.getDrawable(iconRes.first).mutate()
            val color = context.resources.getColor(iconRes.second)
            // MULTIPLY scales the white icon's channels by the colour, so the icon takes on that
            // colour.
            icon.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
            expireIndicator.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            airac.setTextColor(color)
        }

        private fun getAirac(downloadable: Downloadable): String {
            // The current airac wins, then the update airac, then an empty string.
            return downloadable.getAirac() ?: downloadable.getAiracUpdate() ?: ""
        }

        private fun getFormattedStringState(map: MapBox, stringRes: Int): String {
            val context = itemView.context
            // The airac value comes from the label, so every caller sets airac.text first. The
            // file path below depends on it.
            val s = airac.text.toString()
            // An unknown total size gives an empty status line.
            val totalSize = map.getTotalSize() ?: return ""
            val s1 = getSizeFormatted(totalSize.toLong())

            val mbtilesFile = getMbtilesFile(map, s)
            return when {
                mbtilesFile.exists() -> context.getString(R.string.download_source_downloaded_part,
                        getSizeFormatted(mbtilesFile.length(), (BytesUnits.BYTE.toMegaBytes(totalSize.toLong()) > 1024) != (BytesUnits.BYTE.toMegaBytes(mbtilesFile.length()) > 1024)), s1)
                else -> context.getString(stringRes, s1)
            }
        }

        private fun getSizeFormatted(bytes: Long, withExtension: Boolean = true): String {
            val bytesInMb = BytesUnits.BYTE.toMegaBytes(bytes)
            var unit = BytesUnits.MB
            val value: String
            // For example, 1536 MB is above 1024 and gives 1.50 with the GB unit. String.format
            // uses the default locale, so the decimal separator can vary.
            if(bytesInMb > 1024) {
                unit = BytesUnits.GB
                value = String.format("%.2f", bytesInMb/1024)
            } else {
                // For example, 300.6 MB rounds to 301.
                value = bytesInMb.roundToInt().toString()
            }

            return if(withExtension) "$value $unit" else value
        }

        // The path depends on both uuid and airac, so a partial file belongs to one airac value.
        private fun getMbtilesFile(map: MapBox, airac: String) = File(fileUtils.getMapMbtilesPath(map.uuid, airac))
    }

    /**
     * Keys for iconResourcesMap. Each value picks the icon and colour shown on the indicator.
     */
    private enum class IconState {
        ACTUAL,
        UPDATE,
        EXPIRE,
        AVAILABLE,
        LOCKED
    }
}

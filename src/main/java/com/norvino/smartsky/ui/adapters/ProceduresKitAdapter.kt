/*
 * Displays procedure kits in a RecyclerView, drawing each row in one of two modes chosen by
 * whether the kit's uuid is a key in the active-downloads map. Idle rows show date-range chips, a
 * tinted status icon and the total size of the shown slices. Downloading rows show a progress bar
 * and a percentage. The caller supplies `data` and the downloads map and then notifies the
 * adapter, and can push live events into a bound holder through setProgress. Completion and error
 * events call notifyDataSetChanged, which rebinds the whole list and re-checks the map.
 */
package com.norvino.smartsky.ui.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.models.procedures.ProceduresKit
import com.norvino.smartsky.services.NewDownloadService
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.TimeZone

import kotlin.math.pow
import kotlin.math.roundToInt

import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * The three callbacks receive the kit of the row that was tapped, and the cancel callback is not
 * invoked anywhere in this adapter.
 */
class ProceduresKitAdapter(
    private val context: Context,
    private val onItemClick: (ProceduresKit) -> Unit,
    private val onCancelClick: (ProceduresKit) -> Unit,
    private val onDeleteClick: (ProceduresKit) -> Unit
) : RecyclerView.Adapter<ProceduresKitAdapter.ViewHolder>() {

    /**
     * Assigning this does not notify the adapter, so the caller must trigger a rebind afterwards.
     */
    var data: List<ProceduresKit> = emptyList()
    /**
     * This is keyed by kit uuid, and a row renders its download state only when its uuid is a key
     * here.
     */
    private var activeDownloads = mapOf<String, NewDownloadService.DownloadTaskEvent>()

    /**
     * Dates use a two-digit year and are formatted in UTC, so a slice starting at midnight UTC
     * shows that UTC day whatever the device's zone is.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yy").also { it.timeZone = TimeZone.getTimeZone("UTC") }
    private val iconResourcesMap = mapOf(
        IconState.ACTUAL to Pair(R.drawable.ic_check_circle_white_24dp, R.color.colorAccentSecondary),
        IconState.UPDATE to Pair(R.drawable.ic_cached_white_24dp, R.color.yellow_700),
        IconState.EXPIRE to Pair(R.drawable.ic_cached_white_24dp, R.color.colorAlertAccent),
        IconState.AVAILABLE to Pair(R.drawable.ic_file_download_black_24dp, R.color.textColorPrimary),
        IconState.LOCKED to Pair(R.drawable.ic_lock_white_24dp, R.color.textColorSecondary)
    )
    /**
     * This holds at most one completion animator per kit uuid, so a newer event for the same kit
     * can cancel the animation still running.
     */
    private val animators = mutableMapOf<String, ObjectAnimator>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_procedures_downloads, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val proceduresKit = data[position]

        holder.name.text = proceduresKit.name

        // After the click callback runs, the whole list is rebound so that any change the callback
        // made to kit state is drawn.
        holder.item.setOnClickListener {onItemClick(proceduresKit); notifyDataSetChanged()}
        // The swipe is reset after deleting so that a recycled row does not appear already swiped
        // open.
        holder.deleteBtn.setOnClickListener { onDeleteClick(proceduresKit); holder.swipeLayout.animateReset() }

        if (activeDownloads.containsKey(proceduresKit.uuid)) {
            setDownloadState(proceduresKit, holder)
        } else {
            setDefaultState(proceduresKit, holder)
        }

    }

    /**
     * This reuses the TextView children already in the timeSlices container. The number of chips
     * shown is capped by the child count, and slices beyond it are neither drawn nor added to the
     * size.
     */
    private fun setDefaultState(proceduresKit: ProceduresKit, holder: ViewHolder) {
        var totalSize: Long = 0

        holder.timeSlices.visibility = View.VISIBLE
        holder.expireIndicator.visibility = View.VISIBLE

        holder.progressBar.visibility = View.INVISIBLE
        holder.progressState.visibility = View.INVISIBLE

        // If the layout has no chip children, no indicator is set and the size reads 0 Кб.
        if (holder.timeSlices.childCount > 0) {
            for (i in 0 until holder.timeSlices.childCount) {
                val child = holder.timeSlices.getChildAt(i) as TextView
                // With 3 children and 2 slices, children 0 and 1 are shown and child 2 is hidden.
                child.visibility = if (i < proceduresKit.timeSlices.size) View.VISIBLE else View.GONE
                if (child.visibility == View.VISIBLE) {
                    val timeSlice = proceduresKit.timeSlices[i]
                    child.text = (dateFormat.format(timeSlice.beginPosition) +
                            " - " +
                            (if (timeSlice.endPosition != null) dateFormat.format(timeSlice.endPosition) else "UNL"))

                    if (timeSlice.size != null) {
                        totalSize += timeSlice.size!!
                    }

                    // This runs for every visible chip, and each call recolours the shared status
                    // icon and size text with the same kit-level state.
                    setIndicatorColor(holder, proceduresKit, child)
                }
            }
            // With no slices, the first child is coloured even though it is GONE, so the status
            // icon and size colour still reflect the kit.
            if (proceduresKit.timeSlices.isEmpty()) {
                setIndicatorColor(holder, proceduresKit, holder.timeSlices.getChildAt(0) as TextView)
            }
        }

        // Show megabytes when the total rounds to at least 1 MB, otherwise kilobytes
        val size: String = if ((totalSize / 1024.0.pow(2.0)).roundToInt() > 0)
                        "${(totalSize / 1024.0.pow(2.0)).roundToInt()} Мб"
                    else
                        "${(totalSize / 1024.0F).roundToInt()} Кб"

        // For 3,000,000 bytes the value 2.86 rounds to 3, giving "3 Мб". For 400,000 bytes, 0.38
        // rounds to 0, so it falls back to 390.6 rounded up to "391 Кб".
        holder.size.text = size
    }

    /**
     * A kit that exists takes precedence over one that is only available. Swipe-to-delete is
     * enabled only for kits that exist on the device.
     */
    private fun setIndicatorColor(holder: ViewHolder, proceduresKit: ProceduresKit, timeSliceView: TextView) {

        if (proceduresKit.isExist) {
            setDownloadedStateIndicators(holder, proceduresKit, timeSliceView)
            holder.swipeLayout.setSwipeEnabled(true)
        } else if (proceduresKit.isAvailable) {
            setIconIndicator(holder, timeSliceView, IconState.AVAILABLE)
            holder.swipeLayout.setSwipeEnabled(false)
        } else {
            setIconIndicator(holder, timeSliceView, IconState.LOCKED)
            holder.swipeLayout.setSwipeEnabled(false)
        }
    }

    /**
     * Expiry wins over pending updates, so an expired kit with updates still shows EXPIRE.
     */
    private fun setDownloadedStateIndicators(holder: ViewHolder, proceduresKit: ProceduresKit, timeSliceView: TextView) {
        if (proceduresKit.isExpired) {
            setIconIndicator(holder, timeSliceView, IconState.EXPIRE)
        } else {
            if (proceduresKit.hasUpdates()) {
                setIconIndicator(holder, timeSliceView, IconState.UPDATE)
            } else {
                setIconIndicator(holder, timeSliceView, IconState.ACTUAL)
            }
        }

    }

    /**
     * The icon is tinted with MULTIPLY, and the same colour is applied to the size text and to a
     * rounded chip background behind white-on-colour slice text.
     */
    private fun setIconIndicator(holder: ViewHolder, timeSliceView: TextView, iconState: IconState) {
        val iconResources = iconResourcesMap[iconState] ?: return
        val icon = iconResources.first
        val iconColor = iconResources.second
        // mutate() gives this drawable its own state, so the colour filter does not leak to other
        // users of the same resource.
        val drawable = context.resources.getDrawable(icon).mutate()
        val indicatorColor = context.resources.getColor(iconColor)
        drawable.colorFilter = PorterDuffColorFilter(indicatorColor, PorterDuff.Mode.MULTIPLY)
        holder.expireIndicator.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        holder.size.setTextColor(indicatorColor)

        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = DisplayUtils.convertDpToPx(24F).toFloat()
        shape.setColor(indicatorColor)
        // An alpha of 191 out of 255 makes the chip background about 75% opaque.
        shape.alpha = 191
        timeSliceView.setTextColor(context.resources.getColor(R.color.contentBackground))
        timeSliceView.background = shape
    }

    /**
     * This hides the state label and status icon, while setProgress hides the chips and fills in
     * the bar and percentage.
     */
    private fun setDownloadState(proceduresKit: ProceduresKit, holder: ViewHolder) {
        val context = holder.itemView.context

        holder.state.visibility = View.INVISIBLE
        holder.progressBar.visibility = View.VISIBLE
        holder.progressState.visibility = View.VISIBLE
        holder.expireIndicator.visibility = View.INVISIBLE
        holder.size.setTextColor(context.resources.getColor(R.color.textColorPrimary))

        // The map value is present here because onBindViewHolder entered this branch only after
        // containsKey returned true.
        setProgress(holder, activeDownloads[proceduresKit.uuid])
    }


    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * This can be called from outside with an already bound holder to update a row live. It
     * requires a non-null event, because `!!` throws otherwise.
     */
    fun setProgress(holder: ViewHolder, progressEvent: NewDownloadService.DownloadTaskEvent?) {
        holder.timeSlices.visibility = View.INVISIBLE
        holder.progressBar.visibility = View.VISIBLE
        holder.progressState.visibility = View.VISIBLE

        // Any earlier completion animation for this kit is cancelled first. On Android, cancelling
        // an animator also fires onAnimationEnd, which rebinds the list.
        animators.remove(progressEvent!!.uuid)?.cancel()

        val progress = progressEvent.progress

        // Complete animates the bar from its current value to 100 over 500 ms and rebinds when
        // done, and Error rebinds at once. Any other state leaves the views as they are.
        if (progressEvent.state != NewDownloadService.State.Progress && progressEvent.state != NewDownloadService.State.Unzip) {
            if (progressEvent.state == NewDownloadService.State.Complete) {
                holder.progressBar.isIndeterminate = false
                val animator = ObjectAnimator.ofInt(holder.progressBar, "progress", holder.progressBar.progress, 100).apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The rebind re-runs onBindViewHolder, so the row returns to its idle
                            // look only once the caller has removed its uuid from the downloads
                            // map.
                            notifyDataSetChanged()
                        }

                    } )
                    // While animating, the size field shows the animated percentage, for example
                    // "73%".
                    addUpdateListener {valueAnimator: ValueAnimator -> holder.size.text = "${valueAnimator.animatedValue}%"}
                    interpolator = LinearInterpolator()
                    duration = 500
                    start()
                }
                animators.put(progressEvent.uuid, animator)
            } else if (progressEvent.state == NewDownloadService.State.Error) {
                notifyDataSetChanged()
            }
        } else {
            // At 0%, a pending download shows an indeterminate bar, while unzipping shows an empty
            // determinate bar.
            if (progress == 0) {
                holder.progressBar.progress = 0
                holder.progressBar.isIndeterminate = progressEvent.state == NewDownloadService.State.Progress
                holder.progressState.text = if (progressEvent.state == NewDownloadService.State.Progress) "Ожидает загрузки..." else "Распаковка ..."
                holder.size.text = "$progress%"
            } else {
                holder.progressBar.isIndeterminate = false
                holder.progressState.text = if (progressEvent.state == NewDownloadService.State.Progress) "Загрузка..." else "Распаковка ..."
                holder.size.text = "$progress%"
                holder.progressBar.progress = progress
            }
        }
    }

    /**
     * This replaces the map reference without notifying, so rows change mode only on their next
     * bind.
     */
    fun setActiveDownloads(activeDownloads: Map<String, NewDownloadService.DownloadTaskEvent>) {
        this.activeDownloads = activeDownloads
    }

    private enum class IconState {
        ACTUAL, UPDATE, EXPIRE, AVAILABLE, LOCKED
    }

    /**
     * Views are assigned through the BindView fields, and all row content is set by the adapter's
     * bind helpers rather than by bind().
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder<ProceduresKit>(itemView) {

        @BindView(R.id.swipe_layout)
        lateinit var swipeLayout: SwipeLayout

        @BindView(R.id.downloadable_item)
        lateinit var item: View

        @BindView(R.id.timeSlices)
        lateinit var timeSlices: ViewGroup

        @BindView(R.id.downloads_item_name)
        lateinit var name: TextView
        @BindView(R.id.downloads_item_state)
        lateinit var state: TextView
        @BindView(R.id.size)
        lateinit var size: TextView
        @BindView(R.id.deleteButton)
        lateinit var deleteBtn: Button
        @BindView(R.id.expire_indicator)
        lateinit var expireIndicator: TextView
        @BindView(R.id.downloadProgressBar)
        lateinit var progressBar: ProgressBar
        @BindView(R.id.download_progress_state)
        lateinit var progressState: TextView


        override fun bind(proceduresKit: ProceduresKit) {}
    }
}

/*
 * Shows navigation data regions in a RecyclerView as section headers (view type 0) and
 * downloadable rows (view type 1), taken from the public data list. Each row binding looks up the
 * item's uuid in the task-state map supplied through setTaskStates. With no entry, the row shows
 * availability, expiry and update status with a tinted icon, AIRAC label and size text. With an
 * entry, it shows a progress bar and turns the indicator into a cancel control. Row clicks, delete
 * and cancel are forwarded to lambdas that the three listener setters must install before any row
 * is tapped.
 */
package com.norvino.smartsky.ui.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.norvino.smartsky.Logger
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.navdata.NavData
import com.norvino.smartsky.extensions.getActiveTimeSlice
import com.norvino.smartsky.extensions.getTimeSlicesToDownload
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.models.AiracUtils
import com.norvino.smartsky.models.listitems.BaseListItem
import com.norvino.smartsky.models.listitems.ListItem
import com.norvino.smartsky.models.listitems.ListSection
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.loading.BytesUnits

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import ru.rambler.libs.swipe_layout.SwipeLayout

class NavDataDownloadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Task states keyed by NavData uuid. It starts empty, so rows bound before setTaskStates is
     * called all show their idle status.
     */
    private var downloadTasks: Map<String, TaskState> = mapOf()
    /**
     * Each entry carries type 0 (section) or 1 (item); null counts as an empty list. Assigning it
     * does not notify the adapter.
     */
    var data: List<BaseListItem<*>>? = null
    @Inject
    lateinit var fileUtils: FileUtils
    /**
     * Being lateinit, a row click before setItemClickListener throws
     * UninitializedPropertyAccessException; the cancel and delete lambdas below behave the same
     * way.
     */
    private lateinit var itemClickListener: (NavData) -> Unit
    private lateinit var cancelListener: (NavData) -> Unit
    private lateinit var deleteListener: (NavData) -> Unit

    init {
        SmartSkyApp.getNavDataDownloadComponent().inject(this)
    }

    /**
     * With no data list, every position reports type 0.
     */
    override fun getItemViewType(position: Int): Int = data?.get(position)?.type ?: 0

    /**
     * Types other than 0 and 1 throw, so every entry in data must carry one of these two types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> SectionViewHolder(inflater.inflate(R.layout.item_downloads_title, parent, false))
            1 -> ItemViewHolder(inflater.inflate(R.layout.item_maps_downloads, parent, false))
            else -> throw IllegalStateException("unsupported item type")
        }
    }

    /**
     * The casts rely on the view type: a SectionViewHolder is only created for type 0, so its
     * entry must be a ListSection. An item whose payload is not NavData leaves the row as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder)
            (data?.get(position) as ListSection?)?.let { section -> setupSectionView(holder, section.data) }
        else if (holder is ItemViewHolder) {
            (data?.get(position) as ListItem<*>?)?.data.let {
                if (it is NavData) setupItemView(holder, it)
            }
        }
    }

    private fun setupSectionView(holder: SectionViewHolder, data: Any) {
        holder.headerTitle.setText((data as Section).title)
    }

    /**
     * Listeners are set again on each bind because holders are recycled across rows. The delete
     * handler forwards the item and then resets the swipe layout.
     */
    private fun setupItemView(holder: ItemViewHolder, data: NavData) {
        holder.name.text = holder.airac.context.getString(R.string.region) + " " + data.name
        holder.item.setOnClickListener { itemClickListener(data) }
        holder.deleteBtn.setOnClickListener {
            deleteListener(data)
            holder.swipeLayout.animateReset()
        }

        val uuid = data.uuid
        // An entry in the task map switches the row to progress display; without one, the row
        // shows its stored status.
        val state = downloadTasks[uuid]
        if (state == null)
            setDefaultState(data, holder)
        else
            setDownloadState(data, state, holder)
    }

    override fun getItemCount(): Int = data?.size ?: 0

    /**
     * Undoes what setDownloadState sets on a recycled holder: it hides the progress bar and
     * removes the cancel click from the indicator.
     */
    private fun setDefaultState(navData: NavData, holder: ItemViewHolder) {
        holder.progressBar.visibility = View.INVISIBLE

        holder.expireIndicator.setOnClickListener(null)
        holder.expireIndicator.isClickable = false

        setAiracIndicators(navData, holder)
    }

    private fun setAiracIndicators(navData: NavData, holder: ItemViewHolder) {
        val context = holder.itemView.context
        val drawable: Drawable
        val color: Int
        val state: String

        // Status is chosen in this order. Not available gives a lock. Available but not on disk
        // gives a download icon plus the size to fetch. On disk but expired gives the alert color.
        // On disk with updates gives yellow. Otherwise the row gets a check mark with no size.
        if (navData.isAvailable()) {
            if (!navData.isExist()) {
                drawable = context.resources.getDrawable(R.drawable.ic_file_download_black_24dp)
                color = context.resources.getColor(R.color.textColorPrimary)
                state = getFormattedStringState(navData, holder, R.string.download_source_available)
            } else {
                if (navData.isExpired()) {
                    drawable = context.resources.getDrawable(R.drawable.ic_cached_white_24dp)
                    color = context.resources.getColor(R.color.colorAlertAccent)
                    state = getFormattedStringState(navData, holder, R.string.download_source_expired)
                } else {
                    if (navData.hasUpdates) {
                        drawable = context.resources.getDrawable(R.drawable.ic_cached_white_24dp)
                        color = context.resources.getColor(R.color.yellow_700)
                        state = getFormattedStringState(navData, holder, R.string.download_source_has_updates)
                    } else {
                        drawable = context.resources.getDrawable(R.drawable.ic_check_circle_white_24dp)
                        color = context.resources.getColor(R.color.colorAccentSecondary)
                        state = context.getString(R.string.download_source_actual)
                    }
                }
            }
        } else {
            drawable = context.resources.getDrawable(R.drawable.ic_lock_white_24dp)
            color = context.resources.getColor(R.color.textColorSecondary)
            state = context.getString(R.string.download_source_not_available)
        }

        // mutate() gives this drawable its own state, so the color filter does not tint other uses
        // of the same resource.
        val tintedDrawable = drawable.mutate()
        tintedDrawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
        holder.expireIndicator.setCompoundDrawablesWithIntrinsicBounds(tintedDrawable, null, null, null)
        holder.state.text = state

        // The AIRAC label takes the indicator's color. If AiracUtils rejects the begin position,
        // the error is logged and the label shows empty text. With no active time slice, the label
        // is removed from layout.
        val timeSlice = navData.timeSlices.getActiveTimeSlice()
        if (timeSlice != null) {
            holder.airac.visibility = View.VISIBLE
            holder.airac.text = try {
                AiracUtils.calculateAirac(timeSlice.beginPosition)
            } catch (exception: AiracUtils.AiracException) {
                Logger.logError(exception)
                ""
            }
            holder.airac.setTextColor(color)
        } else {
            holder.airac.visibility = View.GONE
        }
    }

    /**
     * Adds up the sizes of the time slices still to download and passes the formatted total as the
     * string's format argument; with none left, the total is 0.
     */
    private fun getFormattedStringState(navData: NavData, holder: ItemViewHolder, stringId: Int): String {
        val context = holder.itemView.context
        var size: Long = 0
        navData.timeSliceStates.getTimeSlicesToDownload().forEach { timeSlice ->
            size += timeSlice.size
        }
        return context.getString(stringId, getSize(size))
    }

    /**
     * Sizes up to 1024 MB stay in MB; above that, the MB value is truncated to a whole number and
     * converted to GB. toInt() then drops any fraction, so 1.9 GB shows as 1.
     */
    private fun getSize(bytes: Long, needShowExtension: Boolean = true): String {
        var bytesInMbs: Double = BytesUnits.BYTE.toMegaBytes(bytes)
        var units: BytesUnits = BytesUnits.MB

        if (bytesInMbs > 1024) {
            bytesInMbs = BytesUnits.MB.toGigaBytes(bytesInMbs.toLong())
            units = BytesUnits.GB
        }

        val appendix = units.toString()

        return if (needShowExtension)
            "${bytesInMbs.toInt()} $appendix"
        else
            "${bytesInMbs.toInt()}"
    }

    /**
     * Switches the row to its in-progress form: a visible progress bar, a close icon on the
     * indicator that calls cancelListener, and a white AIRAC label cleared until a progress update
     * writes the percentage.
     */
    private fun setDownloadState(navData: NavData, state: TaskState, holder: ItemViewHolder) {
        holder.progressBar.visibility = View.VISIBLE

        // Replaces the tinted status icon from setAiracIndicators with the close icon on the start
        // side.
        holder.expireIndicator.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_close_black_24dp, 0, 0, 0)
        holder.expireIndicator.isClickable = true
        holder.expireIndicator.isEnabled = true
        holder.expireIndicator.isFocusable = true
        holder.expireIndicator.setOnClickListener { cancelListener(navData) }

        holder.airac.setTextColor(Color.WHITE)
        holder.airac.visibility = View.VISIBLE
        holder.airac.text = ""

        updateProgressState(holder, state)
    }

    /**
     * Any stage other than 0 or 1 leaves the progress bar and state text as they were.
     */
    private fun updateProgressState(holder: ItemViewHolder, state: TaskState) {
        val context = holder.airac.context
        val stage = state.stage
        val progress = state.progress

        // stage 0: preparing, stage 1: in progress; type 0: download, otherwise unpacking
        when (stage) {
            0 -> {
                holder.progressBar.isIndeterminate = true
                holder.state.text = context.getString(R.string.downloads_prepere)
            }
            1 -> {
                // Type 0 uses the *SizeExtension values and shows progress.extension beside them;
                // other types truncate the Long sizes to Int. The bar's max and progress use the
                // same pair, so the fill matches the text.
                val currentProgress = if (state.type == 0) progress.currentSizeExtension else progress.currentSize.toInt()
                val totalProgress = if (state.type == 0) progress.totalSizeExtension else progress.totalSize.toInt()

                holder.progressBar.isIndeterminate = false
                holder.progressBar.max = totalProgress
                holder.progressBar.progress = currentProgress
                holder.airac.text = "${progress.percent}%"
                if (state.type == 0)
                    holder.state.text = context.getString(R.string.download_in_progress, currentProgress.toString(), totalProgress.toString(), progress.extension)
                else
                    holder.state.text = context.getString(R.string.unpack_in_progress, currentProgress, totalProgress)
            }
        }
    }

    /**
     * Binds downloads_title the same way SectionViewHolder does.
     */
    inner class HintViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.downloads_title)
        lateinit var headerTitle: TextView

        init {
            ButterKnife.bind(this, view)
        }
    }

    /**header holder*/
    inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.downloads_title)
        lateinit var headerTitle: TextView

        init {
            ButterKnife.bind(this, view)
        }
    }

    /**item holder*/
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.swipe_layout)
        lateinit var swipeLayout: SwipeLayout
        @BindView(R.id.deleteButton)
        lateinit var deleteBtn: Button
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

        init {
            ButterKnife.bind(this, view)
        }

    }

    fun setItemClickListener(itemClickListener: (NavData) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    fun setDeleteListener(deleteListener: (NavData) -> Unit) {
        this.deleteListener = deleteListener
    }

    fun setOnCancelDownloadListener(cancelListener: (NavData) -> Unit) {
        this.cancelListener = cancelListener
    }

    /**
     * Keeps a reference to the caller's map rather than a copy, so states put into it later appear
     * on the next bind; triggering that rebind is left to the caller.
     */
    fun setTaskStates(taskStates: ConcurrentHashMap<String, TaskState>) {
        downloadTasks = taskStates
    }
}

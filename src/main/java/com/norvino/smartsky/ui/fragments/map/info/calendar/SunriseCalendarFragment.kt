/*
 * Shows sunrise and sunset data for one point in a full-screen dialog, with a collapsible calendar
 * for picking the date. init hands the point from the arguments to the presenter. The presenter
 * then calls back through setDate, setSunriseSunsetData and setTitle. Calendar picks and month
 * scrolls go to the presenter. App bar offset changes post one shared task that hides or shows the
 * calendar and refreshes the title. The offset listener is added in onStart and removed in onStop,
 * along with any task still queued.
 */
package com.norvino.smartsky.ui.fragments.map.info.calendar

import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import butterknife.BindView
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.material.appbar.AppBarLayout
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.norvino.smartsky.R
import com.norvino.smartsky.extensions.date.dayOfMonth
import com.norvino.smartsky.extensions.date.month
import com.norvino.smartsky.extensions.date.year
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.listitems.BaseListItem
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.custom.dialog.fullscreen.FullScreenDialog
import com.norvino.smartsky.ui.fragments.map.info.SidePanelFragment

import java.util.Calendar
import kotlin.math.abs

class SunriseCalendarFragment : SidePanelFragment(), SunriseCalendarView {
    @InjectPresenter
    lateinit var presenter: SunriseCalendarPresenter

    @BindView(R.id.calendarView)
    lateinit var calendarView: MaterialCalendarView

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.todayButton)
    lateinit var todayButton: ImageButton

    @BindView(R.id.shadow)
    lateinit var shadow: View

    @BindView(R.id.app_bar_layout)
    lateinit var appBar: AppBarLayout

    @BindView(R.id.sunriseSunsetRecyclerView)
    lateinit var sunriseSunsetRecyclerView: RecyclerView

    private lateinit var adapter: SunriseInfoAdapter

    private val handler = Handler()
    /**
     * One runnable is reused for every offset change: the listener overwrites verticalOffset
     * before each post, so a queued run reads the latest value.
     */
    private val setupCalendarStateTask = object : Runnable {
        var verticalOffset = 0
        override fun run() {
            val offset = abs(verticalOffset)
            // The calendar is hidden once the app bar is fully collapsed
            val collapsed = offset - appBar.totalScrollRange == 0
            if (collapsed) {
                calendarView.visibility = View.GONE
                shadow.visibility = View.VISIBLE
                // Moves the displayed month back to the selected date, so the calendar opens on
                // that month when the app bar expands again.
                returnCurrentDate()
            } else {
                calendarView.visibility = View.VISIBLE
                shadow.visibility = View.GONE
            }
            // When collapsed, the title follows the selected date; when expanded, it follows the
            // month on screen. The !! assumes a date was already selected, for example by setDate.
            val currentDate = if (collapsed) calendarView.selectedDate!! else calendarView.currentDate
            presenter.setDateTitle(currentDate.year, currentDate.month, currentDate.day, collapsed)
        }
    }

    override fun fragmentLayout(): Int
        = R.layout.fragment_sunrise_calendar

    override fun init(args: Bundle) {
        // The "geopoint" key must match the one the caller puts in the arguments; a missing entry
        // reaches the presenter as null.
        val point = args.getParcelable<Coordinates>("geopoint")
        presenter.init(point)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FullScreenDialog(context)
    }

    override fun onStart() {
        super.onStart()
        appBar.addOnOffsetChangedListener(listener)
    }

    override fun onStop() {
        super.onStop()
        appBar.removeOnOffsetChangedListener(listener)
        // Drops a queued state task so it cannot touch the views after the fragment stops.
        handler.removeCallbacks(setupCalendarStateTask)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupCalendarView()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        sunriseSunsetRecyclerView.layoutManager = LinearLayoutManager(activity)
        val divider = HorizontalDividerDecoration(sunriseSunsetRecyclerView.context)
        sunriseSunsetRecyclerView.addItemDecoration(divider)

        (sunriseSunsetRecyclerView.itemAnimator as SimpleItemAnimator)
                .supportsChangeAnimations = false
        adapter = SunriseInfoAdapter()
        sunriseSunsetRecyclerView.adapter = adapter
    }

    @OnClick(R.id.backButton)
    internal fun onBackClicked() = onBackPressed()

    @OnClick(R.id.todayButton)
    internal fun onTodayButtonClicked() = presenter.setToday()

    private val listener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        setupCalendarStateTask.verticalOffset = verticalOffset
        handler.post(setupCalendarStateTask)
    }

    override fun setDate(calendar: Calendar) {
        // The +1 converts the Calendar month field, which counts January as 0, to the month number
        // CalendarDay.from takes.
        val day = CalendarDay.from(calendar.year, calendar.month + 1,  calendar.dayOfMonth)
        calendarView.selectedDate = day
        calendarView.currentDate = day
        // Greys out the today button whenever the presenter sets a date.
        setActiveTodayButton(false)
    }

    private fun returnCurrentDate() {
        val currentDate = calendarView.selectedDate!!
        checkDateToday(currentDate)
        calendarView.setCurrentDate(currentDate, false)
    }

    private fun checkDateToday(day: CalendarDay) {
        // The today button stays active only while a day other than today is selected.
        if (day != CalendarDay.today())
            setActiveTodayButton(true)
        else
            setActiveTodayButton(false)
    }

    override fun setSunriseSunsetData(data: List<BaseListItem<*>>) {
        // Every call replaces the whole list and redraws all rows.
        adapter.setData(data)
        adapter.notifyDataSetChanged()
    }

    override fun setTitle(name: String) {
        this.title.text = name
    }

    private fun setupCalendarView() {
        calendarView.setTopbarVisible(false)
        calendarView.setOnMonthChangedListener { widget, day ->
            setActiveTodayButton(true)
            // The title follows the browsed month and is always marked not collapsed.
            presenter.setDateTitle(day.year, day.month, day.day, false)
        }
        calendarView.setOnDateChangedListener { widget, date, selected ->
            checkDateToday(date)
            // The presenter loads data for the picked date and may call back setSunriseSunsetData.
            presenter.onDateChanged(date.year, date.month, date.day)
        }
    }


    private fun setActiveTodayButton(value: Boolean) {
        // Active is white and inactive uses disabledColor. SRC_IN tints only the icon's opaque
        // pixels.
        val colorFilter = if (value) resources.getColor(R.color.white) else resources.getColor(R.color.disabledColor)
        todayButton.colorFilter = PorterDuffColorFilter(colorFilter, PorterDuff.Mode.SRC_IN)
    }


}

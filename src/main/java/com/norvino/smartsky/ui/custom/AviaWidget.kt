/*
 * Shows one flight value chosen by a WidgetType as a caption and a formatted text, or an add
 * button when the type is EMPTY. setWidgetType picks a transformer function from
 * getWidgetValueTransformer, and each FlightParams passed to setFlightParams runs through it to
 * write the value view. The last FlightParams is kept so that a type change or a switch of
 * useMagneticCourses redraws at once, without waiting for new data. TIME_UTC ignores flight data
 * and is driven by its own one-second Rx timer, which is disposed on the next type change or on
 * detach.
 */
package com.norvino.smartsky.ui.custom

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator
import com.norvino.smartsky.R
import com.norvino.smartsky.models.Coordinate
import com.norvino.smartsky.models.map.settings.WidgetType
import com.norvino.smartsky.models.navigation.FlightParams
import com.norvino.smartsky.models.units.LengthUnit
import com.norvino.smartsky.utils.GeoUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

class AviaWidget : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The property initializers have already run before this body, so type is EMPTY here and
     * utcTimeZone and formatter are set. transformer has no initializer, so it must be assigned
     * here before setWidgetType reads or replaces it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_default, this)
        ButterKnife.bind(this)

        transformer = this.getWidgetValueTransformer(type)
        setWidgetType(type)
    }

    @BindView(R.id.widgetNameTv)
    lateinit var name: TextView
    @BindView(R.id.widgetValueTv)
    lateinit var value: TextView
    @BindView(R.id.addWidgetButton)
    lateinit var addWidgetButton: ImageView

    private var type = WidgetType.EMPTY
    private var lastUpdate: FlightParams? = null
    private var disposable: Disposable? = null
    /**
     * Changing this replays the stored FlightParams through the current transformer, so
     * bearing-type widgets switch between true and magnetic text at once.
     */
    var useMagneticCourses: Boolean = false
        set(value) {
            field = value
            lastUpdate?.also { transformer.invoke(it) }
        }
    /**
     * These four types produce text with a newline. The flag sets two lines with a smaller font in
     * setWidgetType and a two-line placeholder in setUndefinedValue.
     */
    private val isTwoLineWidget: Boolean
        get() = type == WidgetType.COORDINATES
                || type == WidgetType.SUNRISE_SUNSET_TIME
                || type == WidgetType.DESTINATION_SUNRISE_SUNSET
                || type == WidgetType.DESTINATION_DAWN_TWILIGHT

    /**
     * This is declared above formatter because formatter's initializer reads it, and initializers
     * run in declaration order.
     */
    private val utcTimeZone = TimeZone.getTimeZone("UTC")

    /**
     * Packs the superclass state together with the caption and value text into a Bundle.
     * onRestoreInstanceState reads the same keys back.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()

        val state = Bundle()
        state.putParcelable("superState", superState)
        state.putCharSequence("name", name.text)
        state.putCharSequence("value", value.text)
        state.putIntArray("relativeDrawables", value.drawableState)
        state.putCharSequence("value", value.text)

        return state
    }

    /**
     * Reads the caption and value text back, using an empty string when a key is absent, then
     * passes the nested superclass state up.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            name.text = state.getCharSequence("name", "")
            value.text = state.getCharSequence("value", "")

            super.onRestoreInstanceState(state.getParcelable("superState"))
        }
    }

    /**
     * Holds the per-type rendering function. It is replaced on every setWidgetType call and
     * invoked for each new or replayed FlightParams.
     */
    private var transformer: ((FlightParams) -> Unit)

    /**
     * Each branch returns a function that writes value through updateValue or setUndefinedValue.
     * Only CROSS_TRACK_ERROR writes the text directly, because it also sets arrow drawables.
     */
    private fun getWidgetValueTransformer(type: WidgetType): (FlightParams) -> Unit {
        return when (type) {
            WidgetType.EMPTY -> {{ }}
            WidgetType.COORDINATES -> {{
                updateValue(
                    "${GeoUtils.formatCoordinate(it.location.latitude, Coordinate.LATITUDE)}\n${GeoUtils.formatCoordinate(it.location.longitude, Coordinate.LONGITUDE)}"
                )
            }}
            // Rounds altitude to whole units. For example, 1234.6 becomes "1235" followed by the
            // meter sign.
            WidgetType.ALTITUDE -> {{ updateValue("${it.altitude.roundToInt()} ${LengthUnit.M.getSign(context)}") }}
            WidgetType.TRACK -> { {
                if (useMagneticCourses) {
                    updateValue(GeoUtils.formatMagneticBearing(it.magneticTrack.toDouble()))
                } else {
                    updateValue(GeoUtils.formatBearing(it.track.toDouble()))
                }
            }}
            // Multiplies by 3600 and divides by 1000 to go from per-second to per-hour units with
            // no decimals. For example, 50 gives "180".
            WidgetType.GROUND_SPEED -> {{ updateValue("${String.format(Locale.US, "%.0f", it.groundSpeed * 3600 / 1000)} \u043a\u043c/\u0447") }}
            WidgetType.MAGNETIC_DECLINATION -> {{ updateValue("${String.format(Locale.US, "%d\u00b0", it.declination.toInt())}") }}
            WidgetType.BEARING_NEXT -> {{
                if (useMagneticCourses) {
                    updateValue(GeoUtils.getMagneticBearing(it.bearingNext.toDouble(), it.declination.toDouble()))
                } else {
                    updateValue(GeoUtils.formatBearing(it.bearingNext.toDouble()))
                }
            }}
            // The error is scaled by 0.001 and shown with one decimal, so 1234 gives "1.2". The
            // arrow pair shows the side: orientation 1 grays the left arrow, and any other value
            // grays the right one.
            WidgetType.CROSS_TRACK_ERROR -> {{
                val xte = it.crossTrackError
                if (!xte.isUndefined) {
                    value.text = "${String.format(Locale.US, "%.1f %s", xte.error * 0.001f, "\u043a\u043c")}"

                    val left: Int
                    val right: Int
                    if (xte.orientation == 1) {
                        left = R.drawable.ic_navigation_previous_item_grayed
                        right = R.drawable.ic_navigation_next_item
                    } else {
                        left = R.drawable.ic_navigation_previous_item
                        right = R.drawable.ic_navigation_next_item_grayed
                    }
                    // The padding is set to 0 so the arrows sit tight against the text.
                    value.compoundDrawablePadding = 0
                    value.setCompoundDrawablesWithIntrinsicBounds(left, 0, right, 0)
                } else {
                    setUndefinedValue()
                }
            }}
            WidgetType.DISTANCE_TO_NEXT -> {{
                // -1.0f marks an undefined distance. Other values are divided by 1000 before
                // formatting in KM, so 2500 is passed as 2.5.
                if (it.distanceNext != -1.0f) {
                    updateValue(GeoUtils.formatDistance((it.distanceNext / 1000).toDouble(), LengthUnit.KM, context))
                } else {
                    setUndefinedValue()
                }
            }}
            // The course comes from the route's active leg. For the magnetic form, the declination
            // is derived from the leg's start coordinates rather than from the aircraft's
            // declination.
            WidgetType.COURSE -> {{
                val leg = it.route.activeLeg
                if (leg != null) {
                    val course = if (useMagneticCourses) {
                        GeoUtils.getMagneticBearing(leg.bearing, leg.from.coordinates)
                    } else {
                        GeoUtils.formatBearing(leg.bearing)
                    }
                    updateValue(course)
                } else {
                    setUndefinedValue()
                }
            }}
            WidgetType.TIME_TO_NEXT -> {{ updateValue(GeoUtils.formatEnRouteTime(it.timeNext)) }}
            WidgetType.TIME_TO_NEXT_UTC -> {{ updateValue(GeoUtils.formatArrivalTime(it.timeNext)) }}
            WidgetType.DEST_DISTANCE -> {{
                if (it.destDistance != -1.0f) {
                    updateValue(GeoUtils.formatDistance((it.destDistance / 1000).toDouble(), LengthUnit.KM, context))
                } else {
                    setUndefinedValue()
                }
            }}
            WidgetType.DEST_TIME_UTC -> {{ updateValue(GeoUtils.formatArrivalTime(it.destTime)) }}
            WidgetType.DEST_TIME -> {{ updateValue(GeoUtils.formatEnRouteTime(it.destTime)) }}
            // Official sunrise and sunset for today's UTC date at the aircraft's current position,
            // shown as two "HH UTC" lines. If either time is null, the placeholder is shown
            // instead.
            WidgetType.SUNRISE_SUNSET_TIME -> {{
                val location = com.luckycatlabs.sunrisesunset.dto.Location(it.location.latitude, it.location.longitude)

                val calculator = SunriseSunsetCalculator(location, utcTimeZone)
                val gCal = GregorianCalendar.getInstance(utcTimeZone)

                val sunrise = calculator.getOfficialSunriseCalendarForDate(gCal)
                val sunset = calculator.getOfficialSunsetCalendarForDate(gCal)

                if (sunrise != null && sunset != null) {
                    val text = GeoUtils.timeFormatter.format(sunrise.time) + " UTC\n" + GeoUtils.timeFormatter.format(sunset.time) + " UTC"

                    updateValue(text)
                } else {
                    setUndefinedValue()
                }
            }}
            // The labeled lambda lets an empty route return early with the placeholder. Otherwise
            // the terminal point of the last waypoint is used as the position.
            WidgetType.DESTINATION_SUNRISE_SUNSET -> { widget@{
                val route = it.route
                if (route.isEmpty) {
                    setUndefinedValue()
                    return@widget
                }

                val destinationLocation = route.wayPoints.last().terminalPoint

                val location = com.luckycatlabs.sunrisesunset.dto.Location(destinationLocation.coordinates.latitude, destinationLocation.coordinates.longitude)

                val calculator = SunriseSunsetCalculator(location, utcTimeZone)
                val gCal = GregorianCalendar.getInstance(utcTimeZone)

                val sunrise = calculator.getOfficialSunriseCalendarForDate(gCal)
                val sunset = calculator.getOfficialSunsetCalendarForDate(gCal)

                if (sunrise != null && sunset != null) {
                    val text = GeoUtils.timeFormatter.format(sunrise.time) + " UTC\n" + GeoUtils.timeFormatter.format(sunset.time) + " UTC"
                    updateValue(text)
                } else {
                    setUndefinedValue()
                }
            }}
            // This works the same way as DESTINATION_SUNRISE_SUNSET, except that it uses civil
            // sunrise and sunset times instead of official ones.
            WidgetType.DESTINATION_DAWN_TWILIGHT -> { widget@{
                val route = it.route
                if (route.isEmpty) {
                    setUndefinedValue()
                    return@widget
                }

                val destinationLocation = route.wayPoints.last().terminalPoint

                val location = com.luckycatlabs.sunrisesunset.dto.Location(destinationLocation.coordinates.latitude, destinationLocation.coordinates.longitude)

                val calculator = SunriseSunsetCalculator(location, utcTimeZone)
                val gCal = GregorianCalendar.getInstance(utcTimeZone)

                val sunrise = calculator.getCivilSunriseCalendarForDate(gCal)
                val sunset = calculator.getCivilSunsetCalendarForDate(gCal)

                if (sunrise != null && sunset != null) {
                    val text = GeoUtils.timeFormatter.format(sunrise.time) + " UTC\n" + GeoUtils.timeFormatter.format(sunset.time) + " UTC"
                    updateValue(text)
                } else {
                    setUndefinedValue()
                }
            }}
            else -> { {} } // e.g. TIME_UTC, which is refreshed by its own timer
        }
    }

    /**
     * Disposes any earlier timer so that at most one subscription is writing to value. Drawables
     * are cleared because only the cross-track branch sets them.
     */
    fun setWidgetType(type: WidgetType) {
        disposable?.dispose()

        this.type = type
        value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        name.text = type.abbreviation

        if (this.type == WidgetType.EMPTY) {
            name.visibility = View.GONE
            value.visibility = View.GONE
            addWidgetButton.visibility = View.VISIBLE
        } else {
            name.visibility = View.VISIBLE
            value.visibility = View.VISIBLE
            addWidgetButton.visibility = View.GONE
        }

        if (isTwoLineWidget) {
            value.maxLines = 2
            value.textSize = 14.0f
        } else {
            value.maxLines = 1
            value.textSize = 22.0f
        }

        // Replays the stored FlightParams through the new transformer, or shows the placeholder
        // when nothing has arrived yet. For TIME_UTC the transformer does nothing, so the
        // placeholder stays until the timer's first tick.
        transformer = getWidgetValueTransformer(type)

        lastUpdate?.also { transformer.invoke(it) } ?: setUndefinedValue()

        // The interval emits at once and then every second. distinctUntilChanged passes a string
        // only when the HH:mm text changes, and the view is updated on the main thread.
        if (type == WidgetType.TIME_UTC) {
            disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .map { formatter.format(Date()) }
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { value ->
                        this.value.setText(value)
                    }
        }
    }

    fun getType(): WidgetType {
        return type
    }

    /**
     * Stores the parameters before rendering so that later type or magnetic-course changes can
     * redraw from them.
     */
    fun setFlightParams(flightParams: FlightParams) {
        lastUpdate = flightParams
        transformer.invoke(flightParams)
    }

    /**
     * The number of dash lines matches the widget's line count, so the view height stays stable.
     * Drawables are cleared so no stale arrows remain.
     */
    private fun setUndefinedValue() {
        value.text = if (isTwoLineWidget)
            "----\n----"
        else
            "----"

        value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Stops the one-second timer so it no longer writes to the view after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        disposable?.also { it.dispose() }

        super.onDetachedFromWindow()
    }

    /**
     * Clears compound drawables on each plain update, so arrows left by a cross-track reading
     * disappear when the widget shows other text.
     */
    private fun updateValue(newValue: String) {
        value.text = newValue
        value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Formats wall-clock time as HH:mm in UTC for the TIME_UTC timer.
     */
    private val formatter: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.US).also {
        it.timeZone = utcTimeZone
    }
}

/*
 * Shows a flight plan route as a navlog list, one row per waypoint, with one cell per child of the
 * header layout. The tag on each header child decides what that cell shows. The caller supplies
 * the route, the latest flight params and the magnetic-course flag through setters, none of which
 * refreshes the list, so the caller has to request a redraw. During a drag, rows move only on
 * screen; the final from/to pair is reported through onMoveListener when the drag ends, and then
 * the whole list is rebound. Each row's swipe offset is saved by waypoint uuid when the row
 * detaches and restored when it is bound, so an opened delete button survives recycling.
 */
package com.norvino.smartsky.ui.fragments.route.navlog

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.extensions.android.getColorCompat
import com.norvino.smartsky.extensions.android.getDrawableByPath
import com.norvino.smartsky.extensions.android.getDrawableCompat
import com.norvino.smartsky.models.fpl.FlightMode
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.navigation.FlightParams
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.profile.fuel.FuelUnit
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.LengthUnit
import com.norvino.smartsky.models.units.SpeedUnits
import com.norvino.smartsky.ui.adapters.gestures.ItemTouchHelperAdapter
import com.norvino.smartsky.ui.adapters.gestures.ItemTouchHelperViewHolder
import com.norvino.smartsky.utils.GeoUtils
import com.norvino.smartsky.utils.animation.SimpleAnimationListener

import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * navlogHeader is read on every bind. Each of its children must carry a
 * NavlogHeaderProvider.NavlogTitleSettings tag, otherwise the cast in bind throws.
 */
class NavlogAdapter(
        private val navlogHeader: LinearLayout,
        private val onClickListener: (position: Int) -> Unit,
        private val onDeleteClickListener: (position: Int) -> Unit,
        private val onMoveListener: (fromPosition: Int, toPosition: Int) -> Unit) :

        RecyclerView.Adapter<NavlogAdapter.NavlogViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Stays null until setFlightParams is called. While it is null the formatters fall back to
     * planned leg values or to "----".
     */
    private var flightParams: FlightParams? = null
    private var route: FplRoute? = null
    /**
     * Picks both the live bearing source and the formatter, magnetic or true, in formatBearing.
     */
    private var useMagneticCourses = false

    // swipe offsets of the rows, kept by waypoint uuid
    private val offsets = HashMap<String, Int>()

    /**
     * adapterPosition may be NO_POSITION (-1) or out of range after the route changes, so the
     * offset is saved only for a valid index.
     */
    override fun onViewDetachedFromWindow(holder: NavlogViewHolder) {
        val route = this.route ?: return
        val position = holder.adapterPosition
        if (position >= 0 && position < route.wayPoints.size) {
            val uuid = route.wayPoints[position].uuid
            this.offsets[uuid] = holder.swipeLayout.offset
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavlogViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_navlog, parent, false)
        return NavlogViewHolder(view)
    }

    override fun getItemCount(): Int {
        // With no route set the list stays empty.
        return route?.wayPoints?.size ?: 0
    }

    override fun onBindViewHolder(holder: NavlogViewHolder, position: Int) {
        // If no route is set, the holder is left with whatever it showed before.
        route?.let {
            holder.bind(it, position)
        }
    }

    /**
     * Only animates the row on screen and leaves the route's waypoint order unchanged; the caller
     * learns of the move through onMoveListener in onItemClear.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * Does not notify the adapter, so the caller must trigger a rebind.
     */
    fun setRoute(route: FplRoute) {
        this.route = route
    }

    fun setFlightParams(flightParams: FlightParams) {
        this.flightParams = flightParams
    }

    fun setUseMagneticCourses(useMagneticCourses: Boolean) {
        this.useMagneticCourses = useMagneticCourses
    }

    /**
     * Every row can be dragged, including a direct-to row.
     */
    override fun isDragEnable(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    /**
     * Swipe-to-dismiss does nothing; rows are deleted only through the delete button.
     */
    override fun onItemDismiss(position: Int) {

    }

    inner class NavlogViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemTouchHelperViewHolder {

        @BindView(R.id.swipe_layout)
        lateinit var swipeLayout: SwipeLayout

        @BindView(R.id.navlog_item)
        lateinit var item: View

        @BindView(R.id.waypointImage)
        lateinit var waypointImage: ImageView

        @BindView(R.id.waypointName)
        lateinit var waypointName: TextView

        @BindView(R.id.navlogInfoContainer)
        lateinit var navlogInfoContainer: LinearLayout

        @BindView(R.id.deleteButton)
        lateinit var deleteButton: TextView


        init {
            // Must run before any bound view field is used, since those fields are lateinit.
            ButterKnife.bind(this, view)
        }

        private val context: Context
            get() = itemView.context

        /**
         * Lifts the dragged row: primary colour, extra elevation on API 21 and above, and a 2%
         * scale-up around the centre that fillAfter keeps in place.
         */
        override fun onItemSelected() {

            itemView.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemView.elevation = context.resources.getDimension(R.dimen.list_item_elevation_top)
            }

            val animation = ScaleAnimation(1.0f, 1.02f, 1.0f, 1.02f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.fillAfter = true
            animation.duration = 200
            itemView.startAnimation(animation)
        }

        /**
         * The scale-down starts at 1.01, not at the 1.02 used by onItemSelected. When it ends, the
         * whole list is rebound so that the positions captured in click lambdas match the new
         * order. The move is reported only when both positions are valid and differ, so dragging
         * row 2 back onto row 2 reports nothing.
         */
        override fun onItemClear(fromPosition: Int, toPosition: Int) {
            itemView.setBackgroundColor(context.resources.getColor(R.color.contentBackground))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemView.elevation = 0.0f
            }

            val animation = ScaleAnimation(1.01f, 1.0f, 1.01f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.fillAfter = true
            animation.duration = 200

            animation.setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    notifyDataSetChanged()
                }
            })

            itemView.startAnimation(animation)

            if (fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION &&
                    fromPosition != toPosition) {
                onMoveListener(fromPosition, toPosition)
            }
        }

        fun bind(route: FplRoute, position: Int) {
            restoreSwipeLayoutState(route, position)

            // Holders are recycled, so the old cells must be removed first; otherwise each bind
            // would add another set of columns.
            navlogInfoContainer.removeAllViews()

            setItemBackground(itemView, position, route.nextWayPointIndex)
            setWayPointTitle(route, position)

            val header = navlogHeader
            // Each cell takes its header column's weight, which keeps the cells aligned under the
            // header.
            for (i in 0..header.childCount - 1) {
                val tv = header.getChildAt(i)
                val settings = tv.tag as NavlogHeaderProvider.NavlogTitleSettings
                val column = getColumnContent(settings, route, position)
                val columnView = buildColumn(settings.weight, column)
                navlogInfoContainer.addView(columnView)
            }

            // The position is captured at bind time and stays correct only until the next rebind,
            // which onItemClear forces after a move.
            deleteButton.setOnClickListener { onDeleteClickListener(position) }

            // The direct-to row is not clickable.
            if (isDctPosition(route, position)) {
                item.setOnClickListener(null)
            } else {
                item.setOnClickListener { onClickListener(position) }
            }
        }

        /**
         * A waypoint with no saved offset starts with the swipe closed (offset 0).
         */
        private fun restoreSwipeLayoutState(route: FplRoute, position: Int) {
            val uuid = route.wayPoints[position].uuid
            swipeLayout.offset = offsets[uuid] ?: 0
        }

        private fun setItemBackground(item: View, position: Int, nextWpIndex: Int?) {
            // No next waypoint means the route is not being flown, so every row is shown normally.
            // Otherwise, passed waypoints are dimmed to 60%, the next one is highlighted, and
            // later ones are shown normally.
            val (alpha, backgroundResource) = if (nextWpIndex == null) {
                1f to R.color.contentBackground
            } else if (position > nextWpIndex) {
                1f to R.color.contentBackground
            } else if (position < nextWpIndex) {
                0.6f to R.color.contentBackground
            } else {
                1f to R.color.colorPrimary
            }

            item.alpha = alpha
            item.setBackgroundResource(backgroundResource)
        }

        /**
         * The direct-to row gets a fixed icon and colour. Any other row loads its icon from
         * pointInfo.iconPath, or from "geo" when that is missing.
         */
        private fun setWayPointTitle(route: FplRoute, position: Int) {
            val wayPoint = route.wayPoints[position].terminalPoint
            val (waypointImageResId, waypointTextResId) = if (isDctPosition(route, position)) {
                context.getDrawableCompat(R.drawable.ic_direct_to_white_24dp) to
                        context.getColorCompat(R.color.direct_to_color)
            } else {
                context.getDrawableByPath(wayPoint.pointInfo?.iconPath ?: "geo") to
                        context.getColorCompat(R.color.white)
            }
            waypointImage.setImageDrawable(waypointImageResId)
            waypointName.setTextColor(waypointTextResId)
            waypointName.text = wayPoint.displayName
        }

        private fun getColumnContent(
                columnSettings: NavlogHeaderProvider.NavlogTitleSettings, route: FplRoute, position: Int): String? {

            // Because this when is used as an expression, it must cover every setting, so adding a
            // new setting needs a branch here.
            return when (columnSettings) {

                NavlogHeaderProvider.NavlogTitleSettings.DISTANCE_LEG -> {
                    formatLegDistance(route, position)
                }

                NavlogHeaderProvider.NavlogTitleSettings.DISTANCE_REMAINING -> {
                    formatRemainingDistance(route, position)
                }

                NavlogHeaderProvider.NavlogTitleSettings.BEARING -> {
                    formatBearing(route, position)
                }

                NavlogHeaderProvider.NavlogTitleSettings.ESTIMATED_TIME_ENROUTE -> {
                    formatETE(route, position)
                }

                NavlogHeaderProvider.NavlogTitleSettings.ESTIMATED_TIME_ARRIVAL -> {
                    formatETA(route, position)
                }

                NavlogHeaderProvider.NavlogTitleSettings.ALTITUDE -> {
                    formatAltitude(route, position)
                }

                NavlogHeaderProvider.NavlogTitleSettings.AIRSPEED -> {
                    formatAirspeed(route, position)
                }

                NavlogHeaderProvider.NavlogTitleSettings.FUEL_LEG -> {
                    formatFuelLeg(route, position)
                }
            }
        }

        private fun buildColumn(columnWeight: Double, text: String?): TextView {
            // The cell is inflated without a parent, so its layout params are set here: full width
            // shared by weight, with 4 dp added above and below.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = columnWeight.toFloat()
            val inflater = LayoutInflater.from(context)
            val textView = inflater.inflate(R.layout.item_navlog_cell, null, false) as TextView

            textView.text = text
            textView.setPadding(textView.paddingLeft, DisplayUtils.convertDpToPx(4f), textView.paddingRight,
                    DisplayUtils.convertDpToPx(4f))
            textView.textSize = 16f
            textView.layoutParams = layoutParams

            return textView
        }

        /**
         * Row 0 has no incoming leg. Row i ends leg i-1, whose length is passed as kilometres. For
         * the next waypoint, the live distanceNext is divided by 1000, so 12500 becomes 12.5 km;
         * this falls back to the planned leg length when it is null.
         */
        private fun formatLegDistance(route: FplRoute, position: Int): String {
            return if (position == 0) {
                "----"
            } else {
                val nextWpIndex = route.nextWayPointIndex
                val distanceToWp = if (nextWpIndex == null || position != nextWpIndex) {
                    route.legs[position - 1].length
                } else {
                    flightParams?.distanceNext?.toDouble()?.div(1000) ?: route.legs[position - 1].length
                }
                GeoUtils.formatDistance(distanceToWp, LengthUnit.KM, context)
            }
        }

        private fun formatRemainingDistance(route: FplRoute, position: Int): String? {
            val nextWpIndex = route.nextWayPointIndex
            // Rows before the next waypoint, and every row when there is no next waypoint, show
            // "----"; the route computes the value for the rest.
            return if (nextWpIndex == null || position < nextWpIndex) {
                "----"
            } else {
                GeoUtils.formatDistance(route.calculateRemainingDistanceTo(flightParams, position), LengthUnit.KM, context)
            }
        }

        private fun formatBearing(route: FplRoute, position: Int): String {
            if (position == 0) {
                return "----"
            }

            val leg = route.legs[position - 1]
            val nextWayPointIndex = route.nextWayPointIndex
            // The planned leg bearing is used everywhere except on the next waypoint's row, which
            // takes the live magnetic bearing or bearingNext depending on the flag, with the leg
            // bearing as fallback.
            val bearing = if (nextWayPointIndex == null || position != nextWayPointIndex) {
                leg.bearing
            } else {
                if (useMagneticCourses) {
                    flightParams?.magneticBearing?.toDouble() ?: leg.bearing
                } else {
                    flightParams?.bearingNext?.toDouble() ?: leg.bearing
                }
            }
            return if (useMagneticCourses) GeoUtils.formatMagneticBearing(bearing) else GeoUtils.formatBearing(bearing)
        }

        private fun formatETE(route: FplRoute, position: Int): String {

            val nextWayPointIndex = route.nextWayPointIndex
            // ETE is hidden on row 0, on passed rows and when there is no next waypoint. A null
            // result from calculateEteTo also shows "----".
            if (nextWayPointIndex == null || position == 0 || position < nextWayPointIndex) {
                return "----"
            }

            val enrouteSeconds = route.calculateEteTo(flightParams, position) ?: return "----"

            return GeoUtils.formatEnRouteTime(enrouteSeconds.toLong())
        }

        private fun formatETA(route: FplRoute, position: Int): String {
            val nextWayPointIndex = route.nextWayPointIndex
            if (nextWayPointIndex == null || position == 0 || position < nextWayPointIndex) {
                return "----"
            }

            // Adds up calculateEteTo for every index from the next waypoint through this row, with
            // null counting as 0. For example, with next = 2 and position = 4, the ETEs of 2, 3
            // and 4 are summed.
            var enrouteSeconds = 0.0
            for (i in nextWayPointIndex..position) {
                enrouteSeconds += route.calculateEteTo(flightParams, i) ?: 0.0
            }

            // A total of zero means no usable ETE, so "----" is shown instead of a time.
            if (enrouteSeconds == 0.0) {
                return "----"
            }

            // When no estimated departure time is set, 0 is passed as the start time.
            val timeCalculationStartTime = route.estimatedTimeDeparture?.time ?: 0

            return GeoUtils.formatArrivalTime(enrouteSeconds.toLong(), timeCalculationStartTime)
        }

        private fun formatAltitude(route: FplRoute, position: Int): String? {
            // On an active route every row shows the same current altitude, taken from flight
            // params in metres; otherwise the row shows the planned altitude of its waypoint.
            val altitude = if (route.isActive) {
                flightParams?.let { Altitude(it.altitude.toInt(), AltitudeUnits.M) }
            } else {
                route.findWayPointAltitude(position)
            }

            return altitude?.let {
                // This return exits formatAltitude itself, so an altitude with a null value shows
                // "----".
                val alt = it.value?.toDouble() ?: return "----"
                GeoUtils.formatAltitude(alt, it.unit, context)
            } ?: "----"
        }

        private fun formatAirspeed(route: FplRoute, position: Int): String? {
            val airspeed = if (route.isActive) {
                // On an active route groundSpeed is multiplied by 3600 and divided by 1000, then
                // truncated and shown in km/h, so 50 becomes 180. Otherwise the planned waypoint
                // airspeed is used.
                flightParams?.let { Airspeed((it.groundSpeed * 3600 / 1000).toInt(), SpeedUnits.KM_H) }
            } else {
                route.findWayPointAirspeed(position)
            }

            return airspeed?.let { GeoUtils.formatAirspeed(it.value.toDouble(), it.unit, context) } ?: "----"
        }

        /**
         * Row 0, a route without fuel consumption and a null ETE each show "----".
         */
        private fun formatFuelLeg(route: FplRoute, position: Int): String {
            if (position == 0) {
                return "----"
            }

            val fuelConsumption = route.fuelConsumption
            if (fuelConsumption == null) {
                return "----"
            } else {

                val enrouteSeconds = route.calculateEteTo(flightParams, position) ?: return "----"

                //convert seconds to hours
                //multiplying by how much fuel we spend per hour
                // and knowing how much fuel we've spend to this wp
                // we calculate how much fuel we will need
                val fuelToThisWp = enrouteSeconds / 3600 * fuelConsumption.value

                val fuelUnit = try {
                    // Looks up the FuelUnit whose name equals the part of the consumption unit's
                    // name before the first '_'. When no constant matches, valueOf throws and the
                    // cell shows "----".
                    FuelUnit.valueOf(fuelConsumption.uom.name.substringBefore('_'))
                } catch (t: Exception) {
                    null
                } ?: return "----"

                return GeoUtils.formatFuel(fuelToThisWp, fuelUnit, context)
            }
        }

        private fun isDctPosition(route: FplRoute, position: Int): Boolean {
            // True only for the next waypoint's row while the route is flown in DirectTo mode.
            return route.flightMode is FlightMode.DirectTo &&
                    route.nextWayPointIndex != null &&
                    position == route.nextWayPointIndex!!
        }
    }
}

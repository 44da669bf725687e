/*
 * Represents an airway leg of the flight plan. updatePoints resolves the points between the
 * entries on either side of it, and isValid, color, path, start and end all follow from that
 * result. Until updatePoints runs, points is null and the item counts as invalid.
 */
package com.norvino.smartsky.models.fpl

import com.norvino.smartsky.R
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo
import java.util.UUID

class AirwayFplItem(
    override val id: String,
    val airway: Airway,
    private var points: List<PointInfo>?,
    var start: FPLItem?,
    var end: FPLItem?
) : FPLItem {
    /**
     * A new item gets a random id and has no points.
     */
    constructor(airway: Airway) : this(UUID.randomUUID().toString(), airway, null, null, null)

    override val designator: String = airway.designator
    override val userInput: String = designator

    val isValid: Boolean get() = points?.isNotEmpty() == true

    /**
     * start and end are kept only when the airway yields at least one intermediate point;
     * otherwise both are cleared, so both are set whenever isValid is true.
     */
    fun updatePoints(startFplItem: FPLItem?, endFplItem: FPLItem?) {
        points = airway.findWayPoints(startFplItem?.designator, endFplItem?.designator)

        if (isValid) {
            start = startFplItem
            end = endFplItem
        } else {
            start = null
            end = null
        }
    }

    override val displayName: String
        get() = airway.designator

    override val color: Int
        get() = if (isValid) {
            R.color.airway_color
        } else {
            R.color.fpl_error_color
        }

    override val path: List<RouteElement>
        get() {
            // Each point becomes a Waypoint tagged with this item's id as parentUuid.
            return points?.map { RouteElement(Waypoint(it, parentUuid = id)) }.orEmpty()
        }

    override val actions: List<FplItemAction>
        get() = listOf(
            FplItemAction.MoveCursorForward,
            FplItemAction.MoveCursorBackward,
            FplItemAction.Edit,
            FplItemAction.Delete
        )

    /**
     * Equality ignores id, start and end. Airway does not override equals, so two airways match
     * only when they are the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AirwayFplItem

        if (airway != other.airway) return false
        if (points != other.points) return false
        if (designator != other.designator) return false
        if (userInput != other.userInput) return false

        return true
    }

    override fun hashCode(): Int {
        var result = airway.hashCode()
        result = 31 * result + (points?.hashCode() ?: 0)
        result = 31 * result + designator.hashCode()
        result = 31 * result + userInput.hashCode()
        return result
    }
}

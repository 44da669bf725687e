/*
 * A flight-plan item holding a typed speed and altitude, plus a validity state that can be changed
 * later. It adds nothing to the route path, has an empty designator and display name, and always
 * offers cursor-move, edit and delete actions.
 */
package com.norvino.smartsky.models.fpl

import com.norvino.smartsky.R
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import java.util.UUID

class SpeedAltitudeFplItem(
    override val id: String,
    override val userInput: String,
    private var fplItemState: FplItemState,
    val speed: Airspeed?,
    val altitude: Altitude?
) : FPLItem {
    /**
     * Gives each new item a random UUID string as its id.
     */
    constructor(userInput: String, state: FplItemState, speed: Airspeed?, altitude: Altitude?) :
            this(UUID.randomUUID().toString(), userInput, state, speed, altitude)

    override val path: List<RouteElement> get() = emptyList()

    override val designator: String get() = ""
    override val displayName: String get() = ""
    /**
     * Only the VALID state uses the disabled color; every other state uses the error color.
     */
    override val color: Int get() = if (getState() == FplItemState.VALID) R.color.disabledColor else R.color.fpl_error_color
    override val actions: List<FplItemAction> get() {
        return listOf(
            FplItemAction.MoveCursorForward,
            FplItemAction.MoveCursorBackward,
            FplItemAction.Edit,
            FplItemAction.Delete
        )
    }

    fun getState(): FplItemState {
        return fplItemState
    }

    fun updateState(state: FplItemState) {
        fplItemState = state
    }

    /**
     * Equality and hash read only userInput and state, so items with different ids, speeds or
     * altitudes can be equal. Because updateState changes the state, it also changes hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SpeedAltitudeFplItem
        if (userInput != other.userInput) return false
        if (fplItemState != other.fplItemState) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userInput.hashCode()
        result = 31 * result + fplItemState.hashCode()
        return result
    }
}

/*
 * Actions offered as list items for a flight plan entry, each pairing a drawable resource with a
 * string resource. Actions with no target are singleton objects, while the others are classes that
 * carry their target, such as a feature, an airport, an airport plan item or a waypoint. Being a
 * sealed class, the set of actions is closed, so a when over them can cover every case.
 */
package com.norvino.smartsky.models.fpl

import com.norvino.smartsky.R
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirportHeliportInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.FeatureInfo
import com.norvino.smartsky.ui.adapters.items.ListItem

sealed class FplItemAction(val icon: Int, val text: Int) : ListItem {
    object MoveCursorForward : FplItemAction(R.drawable.ic_move_cursor_forwar, R.string.move_cursor_forward)

    object MoveCursorBackward : FplItemAction(R.drawable.ic_move_cursor_back, R.string.move_cursor_backward)

    object Edit : FplItemAction(R.drawable.ic_edit_outlined, R.string.edit)

    object Delete : FplItemAction(R.drawable.ic_backspace_reversed_24dp, R.string.delete)

    class Details(val feature: FeatureInfo) : FplItemAction(
        R.drawable.ic_info_outline_black_24dp,
        R.string.details
    )

    class Charts(val airportHeliportInfo: AirportHeliportInfo) : FplItemAction(
        R.drawable.ic_chart_plate_outline,
        R.string.charts
    )

    class AddChartPlateOnMap(val airportHeliportInfo: AirportHeliportInfo) : FplItemAction(
        R.drawable.ic_filter_white_24dp,
        R.string.action_show_scheme_at_map
    )

    class Procedures(val airportPoint: com.norvino.smartsky.models.fpl.AirportFplItem) : FplItemAction(
        R.drawable.ic_procedures,
        R.string.procedures
    )

    class DirectTo(val wayPoint: Waypoint) : FplItemAction(
        R.drawable.ic_direct_to_white_24dp,
        R.string.direct_to
    )

    /**
     * Returns the runtime class name, so every instance of one action kind shares one id. For
     * example, two Details actions for different features both yield the Details class name.
     */
    override fun getItemId(): Any {
        return this.javaClass.name
    }
}

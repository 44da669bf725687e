/*
 * Lists the vertical speed units, each carrying a string resource for its full name and one for
 * its abbreviation.
 */
package com.norvino.smartsky.models.profile.airspeed

import com.norvino.smartsky.R
import com.norvino.smartsky.models.profile.DisplayableEnum

/**
 * Both values are string resource ids, so they must be resolved through a Context to get text.
 */
enum class VerticalAirspeedUnit (override val displayRes: Int, val abbreviation: Int) : DisplayableEnum {
    FT_SEC(R.string.unit_feet_sec, R.string.unit_abbreviation_feet_sec),
    FT_MIN(R.string.unit_feet_min, R.string.unit_abbreviation_feet_min),
    M_SEC(R.string.unit_meter_sec, R.string.unit_abbreviation_meter_sec),
    M_MIN(R.string.unit_meter_min, R.string.unit_abbreviation_meter_min);

}

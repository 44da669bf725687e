/*
 * Converts speeds in knots, kilometers per hour or Mach to meters per second through a fixed
 * factor per unit, and gives a localized label for each.
 */
package com.norvino.smartsky.models.units

import android.content.Context
import androidx.annotation.StringRes
import com.norvino.smartsky.R
import com.norvino.smartsky.models.profile.DisplayableEnum

enum class SpeedUnits(val multiplier: Double, @StringRes override val displayRes: Int) : DisplayableEnum {
    KNOT(
        0.514444,
        R.string.knot
    ),
    KM_H(
        0.277778,
        R.string.kmh
    ),


    MACH(
        343.0, // meters per second
        R.string.mach
    );

    /**
     * Mach uses a fixed 343 m/s, so MACH with 2.0 gives 686.0.
     */
    fun inMetersPerSecond(value: Double): Double {
        return value * multiplier
    }

    fun getSign(context: Context): String {
        return context.getString(displayRes)
    }
}

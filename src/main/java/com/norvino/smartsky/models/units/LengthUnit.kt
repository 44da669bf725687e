/*
 * Converts lengths in feet, meters, kilometers or nautical miles to meters through a per-unit
 * factor, and finds a unit from its stored integer index through a lookup map filled once when the
 * companion loads. Each unit also gives a localized label.
 */
package com.norvino.smartsky.models.units

import android.content.Context
import androidx.annotation.StringRes
import com.norvino.smartsky.R
import com.norvino.smartsky.models.profile.DisplayableEnum

enum class LengthUnit(val index: Int, val multiplier: Double, @StringRes override val displayRes: Int) :
    DisplayableEnum {
    FT(0, 0.3048, R.string.ft),
    M(1, 1.0, R.string.m),
    KM(2, 1000.0, R.string.km),
    NM(3, 1852.0, R.string.nm);

    /**
     * The factor is meters per unit, so FT.toMeters(10.0) gives 3.048.
     */
    fun toMeters(value: Double): Double {
        return value * multiplier
    }

    fun getSign(context: Context): String {
        return context.getString(displayRes)
    }

    companion object {
        private val map: MutableMap<Int, LengthUnit> = HashMap()

        init {
            for (unit in LengthUnit.values()) {
                map[unit.index] = unit
            }
        }

        /**
         * Returns null when no constant has that index, such as 4.
         */
        fun getUnitByIndex(index: Int): LengthUnit? {
            return map[index]
        }

        /**
         * Divides meters by the NM factor of 1852, so 3704.0 gives 2.0.
         */
        fun toNauticalMiles(valueInMeters: Double): Double {
            return valueInMeters / NM.multiplier
        }
    }
}

package com.norvino.smartsky.models.units

import android.content.Context
import androidx.annotation.StringRes
import com.norvino.smartsky.R
import com.norvino.smartsky.models.profile.DisplayableEnum

/**
 * index is the stable key that Altitude stores; the constant names are what the JSON, SQLite and
 * Room converters store. FL is a flight level: its sign goes before the number (FL100).
 */
enum class AltitudeUnits(val index: Int, @StringRes override val displayRes: Int) : DisplayableEnum {
    FT(0, R.string.ft),
    M(1, R.string.m),
    FL(2, R.string.fl);

    fun getSign(context: Context): String {
        return context.getString(displayRes)
    }

    companion object {
        private val map: MutableMap<Int, AltitudeUnits> = HashMap()

        init {
            for (unit in AltitudeUnits.values()) {
                map[unit.index] = unit
            }
        }

        /**
         * Returns null for any index no constant declares.
         */
        @JvmStatic
        fun getUnitByIndex(index: Int): AltitudeUnits? {
            return map[index]
        }
    }
}

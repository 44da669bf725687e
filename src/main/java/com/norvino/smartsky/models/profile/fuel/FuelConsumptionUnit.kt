/*
 * Lists per-hour fuel consumption units; displayRes holds the full-name resource and abbreviation
 * holds the short one, which getSign resolves into text.
 */
package com.norvino.smartsky.models.profile.fuel

import android.content.Context

import com.norvino.smartsky.R
import com.norvino.smartsky.models.profile.DisplayableEnum

enum class FuelConsumptionUnit (override val displayRes: Int, val abbreviation: Int) : DisplayableEnum {
    GAL_H(R.string.unit_gallon_hour, R.string.unit_abbreviation_gallon_hour),
    L_H(R.string.unit_liter_hour, R.string.unit_abbreviation_liter_hour),
    LB_H(R.string.unit_pound_hour, R.string.unit_abbreviation_pound_hour),
    KG_H(R.string.unit_kg_h, R.string.unit_abbreviation_kg_h);


    /**
     * Resolves the abbreviation resource through the given Context, so the result follows the
     * app's current resources.
     */
    fun getSign(context: Context): String {
        return context.getString(abbreviation)
    }

}

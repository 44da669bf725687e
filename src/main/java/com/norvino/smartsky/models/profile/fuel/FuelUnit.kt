/*
 * Lists fuel quantity units, each with a full-name and an abbreviation string resource; getSign
 * turns the abbreviation into text.
 */
package com.norvino.smartsky.models.profile.fuel

import android.content.Context

import com.norvino.smartsky.R
import com.norvino.smartsky.models.profile.DisplayableEnum

enum class FuelUnit  (override val displayRes: Int, val abbreviation: Int) : DisplayableEnum {
    GAL(R.string.unit_gallon, R.string.unit_abbreviation_gallon),
    L(R.string.unit_liter, R.string.unit_abbreviation_liter),
    LB(R.string.unit_pound, R.string.unit_abbreviation_pound),
    KG(R.string.unit_kg, R.string.unit_abbreviation_kg);


    /**
     * Resolves abbreviation through the Context, so the returned sign follows the app's resources.
     */
    fun getSign(context: Context): String {
        return context.getString(abbreviation)
    }
}

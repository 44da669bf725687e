/*
 * Lists fuel types, each with a string resource for its display name.
 */
package com.norvino.smartsky.models.profile.fuel

import com.norvino.smartsky.R
import com.norvino.smartsky.models.profile.DisplayableEnum

enum class FuelType (override val displayRes: Int) : DisplayableEnum {
    AVGAS(R.string.fuel_type_avgas),
    AVGAS_LL(R.string.fuel_type_avgas_ll),
    JET(R.string.fuel_type_jet),
    /**
     * TS1 and RT reuse JET's label, and A_92 shares one with A_95, so compare the constants rather
     * than displayRes.
     */
    TS1(R.string.fuel_type_jet),
    RT(R.string.fuel_type_jet),
    A_92(R.string.fuel_type_ai),
    A_95(R.string.fuel_type_ai),
    ALL(R.string.fuel_type_all);


}

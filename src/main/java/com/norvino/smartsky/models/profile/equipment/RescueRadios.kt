/*
 * Enumerates rescue radio codes, which RescueEquipment holds as a list.
 */
package com.norvino.smartsky.models.profile.equipment

enum class RescueRadios {
    E,
    U,  //        UHF
    V;  //        VHF

}

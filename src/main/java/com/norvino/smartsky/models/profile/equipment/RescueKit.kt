/*
 * Enumerates rescue kit codes, which RescueEquipment holds as a list.
 */
package com.norvino.smartsky.models.profile.equipment

enum class RescueKit {
    P,
    D,
    M,
    J
}

/*
 * Lists the two nearby search modes; NearbyParams stores the chosen one in the parcel by its name.
 */
package com.norvino.smartsky.ui.fragments.map.info.nearby

enum class NearbySearchMode {
    POINTS,
    ALL
}

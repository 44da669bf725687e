/*
 * Decides whether an airport may be used, from access records keyed by uuid: an unexpired record
 * for the airport itself wins, and otherwise the unexpired record for its district decides.
 */
package com.norvino.smartsky.extensions

import com.norvino.smartsky.extensions.date.isAfterNow
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.user.DownloadableDataAccess

fun Airport.isAvailable(airportsAccessMap: Map<String, DownloadableDataAccess?>): Boolean {
    val clubAccess = airportsAccessMap[uuid]
    if (clubAccess?.expireDate != null && clubAccess.expireDate.isAfterNow()
    ) return true
    // With no district or district uuid there is no fallback, so access is denied.
    if (district == null) return false
    val districtUuid = district?.districtUuid ?: return false
    val districtAccess = airportsAccessMap[districtUuid]
    return districtAccess?.expireDate != null &&
            districtAccess.expireDate.isAfterNow()
}

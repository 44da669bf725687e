package com.norvino.smartsky.database.sqlite.aeronautical.rowparsers

import android.database.Cursor

import com.norvino.smartsky.database.sqlite.aeronautical.requireField
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceActivationStatus
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceType
import com.norvino.smartsky.models.navdata.aeronautical.properties.ServiceInformationType

/**
 * Unlike AirspaceRowParser, this reads uuid and the four bounding-box columns, so the query must
 * select them.
 */
internal class AirspaceInfoRowParser() : CursorRowParser<AirspaceInfo> {

    override fun parseRow(
        cursor: Cursor
    ): AirspaceInfo {
        // uuid, designator and name may be null. SECTOR rows have a NULL designator from version 2
        // on.
        val uuid = cursor["uuid"]?.asString()
        val designator = cursor["designator"]?.asString()
        val name = cursor["name"]?.asString()
        val type = cursor["type"]?.asString()
            ?.let { runCatching { AirspaceType.valueOf(it) }.getOrNull() }
        val service = cursor["service"]?.asString()
            ?.let { runCatching { ServiceInformationType.valueOf(it) }.getOrNull() }
        val status = cursor["status"]?.asString()
            ?.let { runCatching { AirspaceActivationStatus.valueOf(it) }.getOrNull() }
        val volume = AeronauticalRowParserUtils.parseAirspaceVolume(cursor)
        // geom is kept as the raw stored string and is not converted to geometry here.
        val geometry = cursor["geom"]?.asString().requireField("geometry")
        // Throws if any corner column is NULL.
        val boundingBox = AeronauticalRowParserUtils.parseBoundingBox(cursor)
        return AirspaceInfo(
            uuid,
            designator,
            name,
            type,
            status,
            service,
            boundingBox,
            volume,
            geometry
        )
    }
}

/*
 * Turns a cursor row into a DesignatedPointInfo by converting the type and reportingAtc text
 * columns into enum values and reading coordinates through the shared helper.
 */
package com.norvino.smartsky.database.sqlite.aeronautical.rowparsers

import android.database.Cursor

import com.norvino.smartsky.database.sqlite.aeronautical.requireField
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.navdata.aeronautical.displayable.DesignatedPointInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.DesignatedPointType
import com.norvino.smartsky.models.navdata.aeronautical.properties.ReportingType

internal class DesignatedPointInfoRowParser : CursorRowParser<DesignatedPointInfo> {

    override fun parseRow(cursor: Cursor): DesignatedPointInfo {
        return DesignatedPointInfo(
            uuid = cursor["uuid"]?.asString().requireField("uuid"),
            designator = cursor["designator"]?.asString().requireField("designator"),
            type = cursor["type"]?.asString().let { try { DesignatedPointType.valueOf(it!!) } catch (e: Exception) { null } }.requireField("type"),
            reportingType = cursor["reportingAtc"]?.asString().let { try { ReportingType.valueOf(it!!) } catch (e: Exception) { null } }.requireField("reportingAtc"),
            coordinates = AeronauticalRowParserUtils.parseCoordinates(cursor)
        )
    }

}

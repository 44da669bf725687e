/*
 * Maps a cursor row to the displayable NavaidInfo: uuid, designator and type pass through
 * requireField, while name, channel, frequency and coordinates stay nullable.
 */
package com.norvino.smartsky.database.sqlite.aeronautical.rowparsers

import android.database.Cursor

import com.norvino.smartsky.database.sqlite.aeronautical.requireField
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.navdata.aeronautical.displayable.NavaidInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.NavaidType

internal class NavaidInfoRowParser : CursorRowParser<NavaidInfo> {

    override fun parseRow(cursor: Cursor): NavaidInfo {
        return NavaidInfo(
            uuid = cursor["uuid"]?.asString().requireField("uuid"),
            name = cursor["name"]?.asString(),
            designator = cursor["designator"]?.asString().requireField("designator"),
            type = cursor["type"]?.asString().let { try { NavaidType.valueOf(it!!) } catch (e: Exception) { null } }.requireField("type"),
            channel = cursor["channel"]?.asString(),
            frequencyValue = cursor["frequencyValue"]?.asDouble(),
            coordinates = AeronauticalRowParserUtils.parseCoordinates(cursor)
        )
    }

}

package com.norvino.smartsky.database.sqlite.aeronautical.rowparsers

import android.database.Cursor

import com.norvino.smartsky.database.sqlite.aeronautical.converter.OrganisationAuthorityConverter
import com.norvino.smartsky.database.sqlite.aeronautical.converter.RadioListConverter
import com.norvino.smartsky.database.sqlite.aeronautical.converter.TimesheetTypeConverter
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.navdata.aeronautical.Airspace
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceActivationStatus
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceType
import com.norvino.smartsky.models.navdata.aeronautical.properties.ControlType
import com.norvino.smartsky.models.navdata.aeronautical.properties.ServiceInformationType

/**
 * Reads neither uuid nor the bounding-box columns. It expects controltype, timesheet, radio and
 * organisationAuthority instead.
 */
internal class AirspaceRowParser() : CursorRowParser<Airspace> {

    override fun parseRow(
        cursor: Cursor
    ): Airspace {
        val name = cursor["name"]?.asString()
        val designator = cursor["designator"]?.asString()
        val type = cursor["type"]?.asString()
            ?.let { runCatching { AirspaceType.valueOf(it) }.getOrNull() }
        val status = cursor["status"]?.asString()
            ?.let{ runCatching { AirspaceActivationStatus.valueOf(it) }.getOrNull() }
        val controlType = cursor["controltype"]?.asString()
            ?.let{ runCatching { ControlType.valueOf(it) }.getOrNull() }
        val service = cursor["service"]?.asString()
            ?.let { runCatching { ServiceInformationType.valueOf(it) }.getOrNull() }
        // timesheet, radio and organisationAuthority hold JSON text. NULL values reach their
        // converters as null.
        val timesheets = TimesheetTypeConverter.fromJson(cursor["timesheet"]?.asString())
        val radios = RadioListConverter.fromJson(cursor["radio"]?.asString())
        val volume = AeronauticalRowParserUtils.parseAirspaceVolume(cursor)
        // The organisationAuthority column exists only from schema version 2 on.
        val organisationAuthority =
            OrganisationAuthorityConverter.fromJson(cursor["organisationAuthority"]?.asString())
        // Throws NullPointerException when geom yields null, so every airspace row must carry a
        // geometry.
        val geometry = cursor["geom"]?.asString()!!
        return Airspace(
            name, designator, type, status,
            controlType, service, timesheets, radios,
            organisationAuthority, volume, geometry
        )
    }
}

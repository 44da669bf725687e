/*
 * Converts a list of RouteEntity to and from a JSON array of route objects for Gson. write emits
 * one object per route, adds speed and altitude only when they are complete, and hands the
 * waypoint list to the injected WayPointsConverter. read walks the array and builds each entity
 * key by key in createRouteEntity, passing waypoints back to the same converter. The two unit
 * mappings, KM_H to "KMH" and FT to "F", are applied in the writers and reversed in parseSpeed and
 * parseAltitude, so both directions must change together.
 */
package com.norvino.smartsky.json.converters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.norvino.smartsky.data.route.WayPointElement
import com.norvino.smartsky.data.route.WayPointsConverter
import com.norvino.smartsky.database.sqlite.app.entity.RouteEntity
import com.norvino.smartsky.extensions.gson.putBoolean
import com.norvino.smartsky.extensions.gson.putInt
import com.norvino.smartsky.extensions.gson.putString
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.SpeedUnits
import com.norvino.smartsky.utils.JsonUtils
import java.util.Date

class RouteConverter(private val wayPointsConverter: WayPointsConverter) : TypeAdapter<List<RouteEntity>>() {
    override fun write(out: JsonWriter, fplRoutes: List<RouteEntity>) {
        out.beginArray()
        fplRoutes.forEach { route ->
            out.beginObject()
            out.putString("uuid", route.uuid)
            out.putString("name", route.name)
            out.putString("description", route.description)
            writeSpeed(out, route.airspeed)
            writeAltitude(out, route.altitude)
            out.putBoolean("isCompany", route.isCompany)
            out.putBoolean("deleted", route.isDeleted)
            out.putString("modified", JsonUtils.formatDate(route.updatedAt))
            // The waypoint converter writes into the still-open route object, so this call has to
            // stay before endObject.
            wayPointsConverter.format(route.elements, out)
            out.endObject()
        }
        out.endArray()
    }

    private fun writeSpeed(out: JsonWriter, airspeed: Airspeed?) {
        if (airspeed != null) {
            out.name("speed")
            out.beginObject()
            out.putInt("value", airspeed.value)
            // KM_H is written as "KMH" and every other unit as its enum name; parseSpeed maps
            // "KMH" back to KM_H.
            out.putString("unit", if (airspeed.unit == SpeedUnits.KM_H) "KMH" else airspeed.unit.name)
            out.endObject()
        }
    }

    private fun writeAltitude(out: JsonWriter, altitude: Altitude?) {
        // The key is left out unless value and unit are both present, and the !! below relies on
        // this check.
        if (altitude != null && altitude.value != null && altitude.unit != null) {
            out.name("altitude")
            out.beginObject()
            out.putInt("value", altitude.value!!)
            // FT is written as "F", so 3500 FT becomes {"value":3500,"unit":"F"}; parseAltitude
            // turns "F" back into FT.
            out.putString("unit", if (altitude.unit == AltitudeUnits.FT) "F" else altitude.unit.name)
            out.endObject()
        }
    }

    /**
     * Expects a JSON array at the reader's current position and keeps the routes in array order.
     */
    override fun read(jsonReader: JsonReader): List<RouteEntity> {
        val fplRoutes = mutableListOf<RouteEntity>()
        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            fplRoutes.add(createRouteEntity(jsonReader))
        }
        jsonReader.endArray()
        return fplRoutes
    }

    /**
     * Reads one route object. A key that is absent, or for which checkNull returns true, keeps its
     * default, so a route without "modified" gets the current time and one without "elements" gets
     * an empty list.
     */
    private fun createRouteEntity(jsonReader: JsonReader): RouteEntity {
        var uuid = ""
        var name: String? = null
        var description: String? = null
        var airspeed: Airspeed? = null
        var altitude: Altitude? = null
        var elements: List<WayPointElement> = emptyList()
        var isCompany = false
        var updatedAt = Date()

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            // Each known key is read only when JsonUtils.checkNull returns false, and empty name
            // and description strings become null. Unknown keys are consumed with skipValue, which
            // leaves the reader at the next name.
            when (jsonReader.nextName()) {
                "uuid" -> if (!JsonUtils.checkNull(jsonReader)) uuid = jsonReader.nextString()
                "name" -> if (!JsonUtils.checkNull(jsonReader)) name = jsonReader.nextString()?.takeIf { it.isNotEmpty() }
                "description" -> if (!JsonUtils.checkNull(jsonReader)) description = jsonReader.nextString()?.takeIf { it.isNotEmpty() }
                "elements" -> if (!JsonUtils.checkNull(jsonReader)) elements = wayPointsConverter.parse(jsonReader)
                "isCompany" -> if (!JsonUtils.checkNull(jsonReader)) isCompany = jsonReader.nextBoolean()
                "speed" -> if (!JsonUtils.checkNull(jsonReader)) airspeed = parseSpeed(jsonReader)
                "altitude" -> if (!JsonUtils.checkNull(jsonReader)) altitude = parseAltitude(jsonReader)
                "modified" -> if (!JsonUtils.checkNull(jsonReader)) updatedAt = JsonUtils.parseDate(jsonReader.nextString())
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return RouteEntity(uuid, name, description, altitude, airspeed, elements, updatedAt,isCompany)
    }

    /**
     * Returns an Airspeed only when both a value and a known unit were read. For example,
     * {"value":120,"unit":"KMH"} gives Airspeed(120, KM_H), while a missing value or an unknown
     * unit name gives null.
     */
    private fun parseSpeed(jsonReader: JsonReader): Airspeed? {
        var value: Int? = null
        var unit: SpeedUnits? = null

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "value" -> if (!JsonUtils.checkNull(jsonReader)) value = jsonReader.nextInt()
                "unit" -> if (!JsonUtils.checkNull(jsonReader)) {
                    val unitString = jsonReader.nextString()
                    // valueOf throws for a name not in SpeedUnits. The catch turns that into a
                    // null unit, so one bad unit does not fail the whole route list.
                    unit = try {
                        SpeedUnits.valueOf(if (unitString == "KMH") "KM_H" else unitString)
                    } catch (e : Exception) {
                        null
                    }
                }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return if (value != null && unit != null) Airspeed(value, unit) else null
    }

    private fun parseAltitude(jsonReader: JsonReader): Altitude? {
        var value: Int? = null
        var unit: AltitudeUnits? = null

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "value" -> if (!JsonUtils.checkNull(jsonReader)) value = jsonReader.nextInt()
                "unit" -> if (!JsonUtils.checkNull(jsonReader)) {
                    val unitString = jsonReader.nextString()
                    unit = try {
                        // Handled the same way as in parseSpeed, with "F" mapped to FT; an
                        // unrecognised unit makes the whole altitude null.
                        AltitudeUnits.valueOf(if (unitString == "F") "FT" else unitString)
                    } catch (e : Exception) {
                        null
                    }
                }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return if (value != null && unit != null) Altitude(value, unit) else null
    }
}

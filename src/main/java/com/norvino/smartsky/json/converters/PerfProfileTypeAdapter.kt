/*
 * Converts a PerformanceProfile to and from a JSON object using Gson's streaming JsonWriter and
 * JsonReader. write emits uuid, name, one nested object per flight phase, updatedAt as text from
 * AppDbHelper.TIME_FORMAT, and isDeleted. read accepts the same keys in any order and skips
 * unknown ones. Each phase object holds up to three {value, uom} members, and units travel by enum
 * constant name, so write's .name and read's enumValueOf must stay in step. Climb and descent are
 * optional both ways, while reading requires uuid, name and cruise.
 */
package com.norvino.smartsky.json.converters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.norvino.smartsky.database.sqlite.app.AppDbHelper
import com.norvino.smartsky.extensions.gson.putBoolean
import com.norvino.smartsky.extensions.gson.putString
import com.norvino.smartsky.extensions.gson.putValueUom
import com.norvino.smartsky.extensions.sqlite.allArgsNull
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeed
import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeedUnit
import com.norvino.smartsky.models.profile.fuel.FuelConsumption
import com.norvino.smartsky.models.profile.fuel.FuelConsumptionUnit
import com.norvino.smartsky.models.profile.performance.Climb
import com.norvino.smartsky.models.profile.performance.Cruise
import com.norvino.smartsky.models.profile.performance.Descent
import com.norvino.smartsky.models.profile.performance.PerformanceProfile
import com.norvino.smartsky.models.units.SpeedUnits
import com.norvino.smartsky.utils.JsonUtils
import java.util.Date

class PerfProfileTypeAdapter : TypeAdapter<PerformanceProfile>() {

    /**
     * Climb and descent go through safe calls, so a missing phase reaches putAttribute as all
     * nulls and its key is left out; cruise is non-null and always written.
     */
    override fun write(out: JsonWriter, profile: PerformanceProfile) {
        out.beginObject()
        out.putString("uuid", profile.uuid)
        out.putString("name", profile.name)
        putAttribute(out, "climb", profile.climb?.airspeed, profile.climb?.fuelConsumption, profile.climb?.verticalAirspeed)
        putAttribute(out, "cruise", profile.cruise.airspeed, profile.cruise.fuelConsumption)
        putAttribute(out, "descent", profile.descent?.airspeed, profile.descent?.fuelConsumption, profile.descent?.verticalAirspeed)
        out.putString("updatedAt", AppDbHelper.TIME_FORMAT.format(profile.updatedAt))
        out.putBoolean("isDeleted", profile.isDeleted)
        out.endObject()
    }

    /**
     * The cruise call leaves verticalAirspeed at its null default, so cruise never carries "rate";
     * each member is written only when non-null.
     */
    private fun putAttribute(out: JsonWriter, name: String, airspeed: Airspeed?, fuelConsumption: FuelConsumption?, verticalAirspeed: VerticalAirspeed? = null) {
        // Returning before name() avoids a key with no value, so a phase with nothing set is
        // omitted rather than written as {}.
        if (airspeed == null && fuelConsumption == null && verticalAirspeed == null) {
            return
        }
        with(out) {
            name(name)
            beginObject()
            airspeed?.let {
                putValueUom("trueAirspeed", it.value, it.unit.name)
            }
            fuelConsumption?.let {
                putValueUom("fuelPerHour", it.value, it.uom.name)
            }
            verticalAirspeed?.let {
                putValueUom("rate", it.value, it.uom.name)
            }
            endObject()
        }
    }

    /**
     * These defaults cover absent or null keys: updatedAt falls back to the current time and
     * isDeleted to false, while uid, name and cruise stay null until seen.
     */
    override fun read(reader: JsonReader): PerformanceProfile {
        var updatedAt = Date()
        var uid: String? = null
        var name: String? = null
        var climb: Climb? = null
        var cruise: Cruise? = null
        var descent: Descent? = null
        var isDelete = false

        with(reader) {
            beginObject()
            while (hasNext()) {
                when (nextName()) {
                    "uuid" -> if (!JsonUtils.checkNull(reader)) uid = nextString()
                    "name" -> if (!JsonUtils.checkNull(reader)) name = nextString()
                    "climb" -> if (!JsonUtils.checkNull(reader)) climb = parseClimb(reader)
                    "cruise" -> if (!JsonUtils.checkNull(reader)) cruise = parseCruise(reader)
                    "descent" -> if (!JsonUtils.checkNull(reader)) descent = parseDescent(reader)
                    "updatedAt" -> if (!JsonUtils.checkNull(reader)) updatedAt = AppDbHelper.TIME_FORMAT.parse(nextString())
                    "isDeleted" -> if (!JsonUtils.checkNull(reader)) isDelete = nextBoolean()
                    else -> skipValue()
                }
            }
            endObject()
        }
        // The !! checks make uuid, name and cruise mandatory; a document lacking any of them
        // throws here, after the whole object has been consumed, and climb, descent and isDeleted
        // are set after construction.
        return PerformanceProfile(uid!!, name!!, cruise!!, updatedAt).also {
            it.climb = climb
            it.descent = descent
            it.isDeleted = isDelete
        }
    }

    private fun parseClimb(jsonReader: JsonReader): Climb? {
        with(jsonReader) {
            var airSpeed: Pair<Int, SpeedUnits>? = null
            var fuelConsumption: Pair<Int, FuelConsumptionUnit>? = null
            var verticalAirspeed: Pair<Int, VerticalAirspeedUnit>? = null

            beginObject()
            while (hasNext()) {
                when (nextName()) {
                    "trueAirspeed" -> if (!JsonUtils.checkNull(jsonReader)) airSpeed = nextValueUom<SpeedUnits>()
                    "fuelPerHour" -> if (!JsonUtils.checkNull(jsonReader)) fuelConsumption = nextValueUom<FuelConsumptionUnit>()
                    "rate" -> if (!JsonUtils.checkNull(jsonReader)) verticalAirspeed = nextValueUom<VerticalAirspeedUnit>()
                    else -> skipValue()
                }
            }
            endObject()
            // A phase whose members were all absent, null or of unknown unit comes back as null,
            // so {"climb": {}} reads the same as no climb.
            if (allArgsNull(airSpeed,fuelConsumption, verticalAirspeed)) {
                return null
            }

            return Climb(airSpeed?.toAirSpeed(), fuelConsumption?.toFuelConsumption(), verticalAirspeed?.toVerticalAirspeed())
        }
    }


    /**
     * Unlike climb and descent, members are read without the null check, and both must yield a
     * pair.
     */
    private fun parseCruise(jsonReader: JsonReader): Cruise {
        with(jsonReader) {
            var airSpeed: Pair<Int, SpeedUnits>? = null
            var fuelConsumption: Pair<Int, FuelConsumptionUnit>? = null

            beginObject()
            while (hasNext()) {
                when (nextName()) {
                    "trueAirspeed" -> airSpeed = nextValueUom<SpeedUnits>()
                    "fuelPerHour" -> fuelConsumption = nextValueUom<FuelConsumptionUnit>()
                    else -> skipValue()
                }
            }
            endObject()
            // If either pair is missing or nextValueUom returned null, for instance on an
            // unrecognised uom, the !! throws and the whole profile read fails.
            return Cruise(airSpeed!!.toAirSpeed(), fuelConsumption!!.toFuelConsumption())
        }
    }


    private fun parseDescent(jsonReader: JsonReader): Descent? {
        with(jsonReader) {
            var airSpeed: Pair<Int, SpeedUnits>? = null
            var fuelConsumption: Pair<Int, FuelConsumptionUnit>? = null
            var verticalAirspeed: Pair<Int, VerticalAirspeedUnit>? = null

            beginObject()
            while (hasNext()) {
                when (nextName()) {
                    "trueAirspeed" -> if (!JsonUtils.checkNull(jsonReader)) airSpeed = nextValueUom<SpeedUnits>()
                    "fuelPerHour" -> if (!JsonUtils.checkNull(jsonReader)) fuelConsumption = nextValueUom<FuelConsumptionUnit>()
                    "rate" -> if (!JsonUtils.checkNull(jsonReader)) verticalAirspeed = nextValueUom<VerticalAirspeedUnit>()
                    else -> skipValue()
                }
            }
            endObject()
            if (allArgsNull(airSpeed,fuelConsumption, verticalAirspeed)) {
                return null
            }

            return Descent(airSpeed?.toAirSpeed(), fuelConsumption?.toFuelConsumption(), verticalAirspeed?.toVerticalAirspeed())
        }
    }

    // Reads {"value": <int>, "uom": "<enum name>"}; null when a part is missing or the unit is unknown
    private inline fun <reified T : Enum<T>> JsonReader.nextValueUom(): Pair<Int, T>? {
        // Both parts start null so that a missing key is still null after the loop.
        var value: Int? = null
        var uom: T? = null
        beginObject()
        while (hasNext()) {
            when (nextName()) {
                "value" -> value = nextInt()
                "uom" -> {
                    val unitName = nextString()
                    // enumValueOf throws for a name matching no constant; catching it makes the
                    // unit null, though a later "uom" key in the same object would overwrite it.
                    uom = try {
                        enumValueOf<T>(unitName)
                    } catch (e: Exception) {
                        null
                    }
                }
                else -> skipValue()
            }
        }
        endObject()
        // Example: {"value": 500} with no uom gives null and the caller keeps its field null.
        return if (value != null && uom != null) Pair(value, uom) else null
    }

    /**
     * The value goes first and the unit second into each model constructor.
     */
    private fun Pair<Int, SpeedUnits>.toAirSpeed() = Airspeed(first, second)

    private fun Pair<Int, FuelConsumptionUnit>.toFuelConsumption() = FuelConsumption(first, second)

    private fun Pair<Int, VerticalAirspeedUnit>.toVerticalAirspeed() = VerticalAirspeed(first, second)
}

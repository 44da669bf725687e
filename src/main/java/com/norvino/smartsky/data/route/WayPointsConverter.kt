/*
 * Converts a route's list of waypoint elements to and from a JSON array, using Gson's streaming
 * JsonReader and JsonWriter. Parsing walks the array one object at a time and sends the "speed",
 * "altitude", "point" and "segment" values to small helpers. Each helper consumes exactly one JSON
 * value and returns null when required fields are missing. Writing mirrors the same layout for
 * PointElement and SegmentElement, so output can be read back by the parser. Unit enums are
 * renamed at the boundary in both directions: KM_H is written as "KMH" and FT as "F". No state is
 * kept between calls.
 */
package com.norvino.smartsky.data.route

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.norvino.smartsky.extensions.gson.putDouble
import com.norvino.smartsky.extensions.gson.putInt
import com.norvino.smartsky.extensions.gson.putString
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.procedures.ProcedureType
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.SpeedUnits
import com.norvino.smartsky.utils.JsonUtils
import java.io.StringReader
import java.io.StringWriter

class WayPointsConverter {

    /**
     * The reader must be positioned just before the waypoint array itself, not before an enclosing
     * "elements" name. An empty array gives an empty list. Malformed JSON makes JsonReader throw,
     * and nothing here catches it.
     */
    fun parse(reader: JsonReader): List<WayPointElement> {
        return mutableListOf<WayPointElement>().apply {
            parseElements(reader, this)
        }
    }

    /**
     * The inner return exits the function directly, so the elvis fallback applies only when json
     * is null. A null input therefore yields an empty list instead of an exception.
     */
    fun parse(json: String?): List<WayPointElement> {
        return json?.let {
            val reader = JsonReader(StringReader(it))
            return mutableListOf<WayPointElement>().apply {
                parseElements(reader, this)
            }
        } ?: emptyList()
    }

    /**
     * The caller must already have opened an object on writer, because JsonWriter accepts name()
     * only inside an object. This overload writes the "elements" key, while format(List) emits the
     * bare array.
     */
    fun format(elements: List<WayPointElement>, writer: JsonWriter) {
        writer.name("elements")
        writeElements(writer, elements)
    }

    /**
     * An empty list gives null rather than "[]". Since parse(String?) turns null back into an
     * empty list, empty routes still round-trip.
     */
    fun format(elements: List<WayPointElement>): String? {
        return if (elements.isNotEmpty()) {
            val writer = StringWriter()
            JsonWriter(writer).also {
                writeElements(it, elements)
                it.close()
            }
            writer.buffer.toString().ifEmpty { null }
        } else {
            null
        }
    }

    /**
     * Each array entry is an object that may carry speed, altitude and one of point or segment. If
     * both point and segment appear, the one read later overwrites the other in wayPoint. Unknown
     * keys are skipped so the reader stays aligned with the next field.
     */
    private fun parseElements(jsonReader: JsonReader, wayPointList: MutableList<WayPointElement>) {
        var name: String?

        jsonReader.beginArray()

        while (jsonReader.hasNext()) {
            jsonReader.beginObject()

            // These locals are reset for every array entry, so a speed or altitude from one
            // element never carries over to the next.
            var wayPoint: WayPointElement? = null
            var airspeed: Airspeed? = null
            var altitude: Altitude? = null

            while (jsonReader.hasNext()) {
                name = jsonReader.nextName()

                when (name) {
                    "speed" -> {
                        if (!JsonUtils.checkNull(jsonReader)) {
                            airspeed = parseSpeed(jsonReader)
                        }
                    }

                    "altitude" -> {
                        if (!JsonUtils.checkNull(jsonReader)) {
                            altitude = parseAltitude(jsonReader)
                        }
                    }

                    "point" -> {
                        if (!JsonUtils.checkNull(jsonReader)) {
                            wayPoint = parsePoint(jsonReader)
                        }
                    }

                    "segment" -> {
                        if (!JsonUtils.checkNull(jsonReader)) {
                            wayPoint = parseSegment(jsonReader)
                        }
                    }

                    else -> jsonReader.skipValue()
                }
            }

            // Speed and altitude are attached only after the whole object is read, so their keys
            // may appear before or after "point". Entries with no usable point or segment are
            // dropped silently. On a segment, the speed and altitude are read but discarded.
            wayPoint?.let {
                wayPointList.add(
                    if (it is PointElement) {
                        it.copy(airspeed, altitude)
                    } else {
                        it
                    }
                )
            }

            jsonReader.endObject()
        }

        jsonReader.endArray()
    }

    /**
     * Returns null unless both an integer value and a recognised unit are present. For example,
     * {"value":250,"unit":"KMH"} becomes Airspeed(250, KM_H). A unit string matching no constant
     * makes valueOf throw IllegalArgumentException, which is caught here, so the whole speed
     * becomes null. A fractional value makes nextInt throw NumberFormatException, and that is not
     * caught.
     */
    private fun parseSpeed(jsonReader: JsonReader): Airspeed? {
        jsonReader.beginObject()
        var airspeed: Airspeed? = null

        var value: Int? = null
        var unit: SpeedUnits? = null
        var name: String?

        while (jsonReader.hasNext()) {
            name = jsonReader.nextName()

            when (name) {
                "value" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        value = jsonReader.nextInt()
                    }
                }

                "unit" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        val unitStr = jsonReader.nextString()
                        // KM_H is serialized as "KMH"
                        unit = if (unitStr == "KMH") {
                            try {
                                SpeedUnits.valueOf("KM_H")
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            try {
                                SpeedUnits.valueOf(unitStr)
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }
                }

                else -> jsonReader.skipValue()
            }
        }

        jsonReader.endObject()

        if (value != null && unit != null) {
            airspeed = Airspeed(
                value,
                unit
            )
        }

        return airspeed
    }

    /**
     * Works like parseSpeed. For example, {"value":3500,"unit":"F"} becomes Altitude(3500, FT),
     * while a missing or unknown unit gives null.
     */
    private fun parseAltitude(jsonReader: JsonReader): Altitude? {
        jsonReader.beginObject()
        var altitude: Altitude? = null

        var value: Int? = null
        var unit: AltitudeUnits? = null
        var name: String?

        while (jsonReader.hasNext()) {
            name = jsonReader.nextName()

            when (name) {
                "value" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        value = jsonReader.nextInt()
                    }
                }

                "unit" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        val unitStr = jsonReader.nextString()

                        // FT is serialized as "F"
                        unit = if (unitStr == "F") {
                            try {
                                AltitudeUnits.valueOf("FT")
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            try {
                                AltitudeUnits.valueOf(unitStr)
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }
                }

                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()

        if (value != null && unit != null) {
            altitude = Altitude(
                value,
                unit
            )
        }

        return altitude
    }

    /**
     * Only "geom" is required, and it is read as a single coordinate object rather than an array.
     * The key, SID and STAR are optional. A procedure that fails parseProcedure's checks is left
     * null, but the point itself is still built.
     */
    private fun parsePoint(jsonReader: JsonReader): WayPointElement? {
        jsonReader.beginObject()
        var wayPointElement: WayPointElement? = null

        var geom: Coordinates? = null
        var name: String?
        var pointId: String? = null
        var sid: ProcedureElement? = null
        var star: ProcedureElement? = null

        while (jsonReader.hasNext()) {
            name = jsonReader.nextName()

            when (name) {
                "key" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        pointId = jsonReader.nextString()
                    }
                }

                "geom" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        geom = parsePointCoordinates(jsonReader)
                    }
                }

                "standardInstrumentDeparture" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        sid = parseProcedure(jsonReader)
                    }
                }

                "standardInstrumentArrival" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        star = parseProcedure(jsonReader)
                    }
                }

                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()

        geom?.let {
            wayPointElement = PointElement(
                it,
                pointId,
                sid,
                star
            )
        }

        return wayPointElement
    }

    /**
     * Needs both the "name" string, stored as the segment key, and at least one valid coordinate.
     * Because parseListCoordinates returns null for an empty array, "geom":[] drops the segment
     * the same way a missing geom does.
     */
    private fun parseSegment(jsonReader: JsonReader): WayPointElement? {
        jsonReader.beginObject()
        var wayPointElement: WayPointElement? = null

        var geom: List<Coordinates>? = null
        var name: String?
        var segmentId: String? = null

        while (jsonReader.hasNext()) {
            name = jsonReader.nextName()

            when (name) {
                "name" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        segmentId = jsonReader.nextString()
                    }
                }

                "geom" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        geom = parseListCoordinates(jsonReader)
                    }
                }

                else -> jsonReader.skipValue()
            }
        }

        jsonReader.endObject()

        if (segmentId != null && geom != null) {
            wayPointElement = SegmentElement(
                geom,
                segmentId
            )
        }

        return wayPointElement
    }

    /**
     * All three fields are required. For example, a departure object without "point" returns null,
     * so that procedure is omitted from its PointElement.
     */
    private fun parseProcedure(jsonReader: JsonReader): ProcedureElement? {
        jsonReader.beginObject()
        var procedureElement: ProcedureElement? = null

        var geom: List<Coordinates>? = null
        var name: String?
        var procedureId: String? = null
        var pointId: String? = null

        while (jsonReader.hasNext()) {
            name = jsonReader.nextName()

            when (name) {
                "name" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        procedureId = jsonReader.nextString()
                    }
                }

                "geom" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        geom = parseListCoordinates(jsonReader)
                    }
                }

                "point" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        pointId = jsonReader.nextString()
                    }
                }

                else -> jsonReader.skipValue()
            }
        }

        jsonReader.endObject()

        if (procedureId != null && geom != null && pointId != null) {
            procedureElement = ProcedureElement(
                geom,
                procedureId,
                pointId
            )
        }

        return procedureElement
    }

    /**
     * Coordinate objects lacking latitude or longitude are skipped. For example,
     * [{"latitude":1.0,"longitude":2.0},{"latitude":3.0}] yields one coordinate. An empty result
     * is returned as null so callers can treat it as absent.
     */
    private fun parseListCoordinates(jsonReader: JsonReader): MutableList<Coordinates>? {
        val geom = mutableListOf<Coordinates>()

        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            val coord = parsePointCoordinates(jsonReader)
            coord?.let {
                geom.add(it)
            }
        }
        jsonReader.endArray()

        return if (geom.isEmpty()) null else geom
    }

    /**
     * Both fields must be present, otherwise the result is null. Extra keys inside the object are
     * skipped.
     */
    private fun parsePointCoordinates(jsonReader: JsonReader): Coordinates? {
        jsonReader.beginObject()

        var latitude: Double? = null
        var longitude: Double? = null
        var name: String?

        while (jsonReader.hasNext()) {
            name = jsonReader.nextName()

            when (name) {
                "latitude" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        latitude = jsonReader.nextDouble()
                    }
                }

                "longitude" -> {
                    if (!JsonUtils.checkNull(jsonReader)) {
                        longitude = jsonReader.nextDouble()
                    }
                }

                else -> jsonReader.skipValue()
            }
        }

        jsonReader.endObject()

        return if (latitude == null || longitude == null) {
            null
        } else {
            Coordinates(latitude, longitude)
        }
    }

    /**
     * The when has no else branch, so an element of any other subtype writes nothing and is absent
     * from the array.
     */
    private fun writeElements(
        out: JsonWriter,
        elements: List<WayPointElement>
    ) {
        out.beginArray()
        elements.forEach { element ->
            when (element) {
                is PointElement -> writeWayPoint(out, element)
                is SegmentElement -> writeSegment(out, element)
            }
        }
        out.endArray()
    }

    /**
     * Produces {"speed":…,"altitude":…,"point":{"key","geom",SID,STAR}}, which is the shape
     * parseElements and parsePoint expect. Speed, altitude and the procedures are omitted when
     * absent.
     */
    private fun writeWayPoint(
        out: JsonWriter,
        point: PointElement
    ) {

        out.beginObject()
        //speed
        writeSpeed(out, point.airspeed)
        //altitude
        writeAltitude(out, point.altitude)
        //point
        out.name("point")
        out.beginObject()
        out.putString("key", point.key)
        //point.geom
        out.name("geom")
        out.beginObject()
        // Only the first coordinate is written, because the parser reads a point's geom as a
        // single object. first() throws NoSuchElementException if geom is empty.
        val coord = point.geom.first()
        out.putDouble("latitude", coord.latitude)
        out.putDouble("longitude", coord.longitude)
        out.endObject()
        //SID
        writeProcedure(out, point.sid, ProcedureType.SID)
        //STAR
        writeProcedure(out, point.star, ProcedureType.STAR)

        // This closes the "point" object, and the next endObject closes the array entry. Dropping
        // either would leave the JSON unbalanced.
        out.endObject()

        out.endObject()
    }

    private fun writeSpeed(
        out: JsonWriter,
        airspeed: Airspeed?
    ) {
        // A null airspeed writes no "speed" key at all, and the parser then leaves the speed null.
        airspeed?.let { speed ->
            //SPEED
            out.name("speed")
            out.beginObject()

            out.putInt("value", speed.value)
            out.putString("unit", if (speed.unit == SpeedUnits.KM_H) { "KMH" } else { speed.unit.name })

            out.endObject()
        }
    }

    private fun writeAltitude(
        out: JsonWriter,
        altitude: Altitude?
    ) {
        // Nothing is written unless both value and unit are present. This matches parseAltitude,
        // which discards half-filled altitudes anyway.
        if (altitude?.value == null || altitude.unit == null) {
            return
        }
        //ALTITUDE
        out.name("altitude")
        out.beginObject()

        out.putInt("value", altitude.value)
        out.putString("unit", if (altitude.unit == AltitudeUnits.FT) { "F" } else { altitude.unit.name })

        out.endObject()
    }

    /**
     * The segment key is written under "name", the field parseSegment reads into segmentId. Unlike
     * a point, every coordinate is written.
     */
    private fun writeSegment(
        out: JsonWriter,
        segment: SegmentElement
    ) {

        out.beginObject()

        out.name("segment")
        out.beginObject()

        out.putString("name", segment.key)

        out.name("geom")
        out.beginArray()

        segment.geom.forEach { coord ->
            out.beginObject()

            out.putDouble("latitude", coord.latitude)
            out.putDouble("longitude", coord.longitude)

            out.endObject()
        }

        out.endArray()

        out.endObject()

        out.endObject()
    }

    /**
     * The procedure type selects the JSON key, and any type other than SID or STAR writes nothing.
     * A procedure whose key is null is also skipped entirely.
     */
    private fun writeProcedure(
        out: JsonWriter,
        procedure: ProcedureElement?,
        type: ProcedureType
    ) {

        val name = when (type) {
            ProcedureType.SID -> "standardInstrumentDeparture"
            ProcedureType.STAR -> "standardInstrumentArrival"
            else -> return
        }

        procedure?.let { procedureElement ->
            val procedureName = procedureElement.key ?: return
            val procedureGeom = procedureElement.geom
            val pointId = procedureElement.point

            // The name is written only after the key is known to be non-null. Returning after
            // name() would leave a dangling name, and JsonWriter would then throw
            // IllegalStateException on the next name() or endObject() call.
            out.name(name)
            out.beginObject()

            out.putString("name", procedureName)
            out.putString("point", pointId)

            out.name("geom")
            out.beginArray()
            // Every coordinate is written as a {latitude, longitude} object. parseListCoordinates
            // reads this array back, and it yields null when the array is empty.
            procedureGeom.forEach { coord ->
                out.beginObject()

                out.putDouble("latitude", coord.latitude)
                out.putDouble("longitude", coord.longitude)

                out.endObject()
            }
            out.endArray()

            out.endObject()
        }
    }
}

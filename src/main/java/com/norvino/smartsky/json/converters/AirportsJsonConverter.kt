/*
 * Streams an object whose first member is an "airportHeliports" array into Airport objects. read
 * walks the array and logs how long it took; parseAirport fills each airport; parseListTimeSlices
 * and getObjectTimeSlice read the "timeSlice" array; parseDistrict reads the nested district.
 * Members with unknown names are skipped. write emits nothing, so only decoding is done.
 */
package com.norvino.smartsky.json.converters

import android.util.Log
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.airfields.District
import com.norvino.smartsky.models.procedures.utility.TimeSlice
import com.norvino.smartsky.utils.JsonUtils
import io.realm.RealmList

class AirportsJsonConverter : TypeAdapter<List<Airport>>() {
    override fun write(out: JsonWriter, value: List<Airport>) {}

    override fun read(`in`: JsonReader): List<Airport> {
        // Wall-clock start time, used only for the log line below.
        val measureTimeMillis = System.currentTimeMillis()
        var airports: MutableList<Airport> = mutableListOf()
        `in`.beginObject()
        // Only the first member name is checked, ignoring case; any other first member is skipped
        // and the list stays empty.
        if (`in`.nextName().equals("airportHeliports", true)) {
            `in`.beginArray()
            while (`in`.hasNext()) {
                // apply returns the same list, so reassigning it keeps a single instance.
                airports = airports.apply { add(parseAirport(`in`)) }
            }
            `in`.endArray()
        } else {
            `in`.skipValue()
        }
        `in`.endObject()
        // Logs the elapsed milliseconds under the "UpdatesLoading" tag.
        Log.d("UpdatesLoading", "airports gson ${System.currentTimeMillis() - measureTimeMillis}")
        return airports
    }

    private fun parseAirport(jsonReader: JsonReader): Airport {
        val airport = Airport()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "uuid" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> airport.uuid = jsonReader.nextString()
                }

                "flightRules" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> airport.flightRules = jsonReader.nextString()
                }

                "name" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> airport.name = jsonReader.nextString()
                }

                "dateExpiry" -> when (JsonUtils.checkNull(jsonReader)) {
                    // The JSON "dateExpiry" is stored as accessExpiryDate.
                    false -> airport.accessExpiryDate = JsonUtils.parseDate(jsonReader.nextString())
                }

                "locationIndicatorICAO" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> airport.icaoName = jsonReader.nextString()
                }

                "timeSlice" -> when (JsonUtils.checkNull(jsonReader)) {
                    // The time slices are stored in the remotes field.
                    false -> airport.remotes = parseListTimeSlices(jsonReader)
                }

                "type" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> airport.type = jsonReader.nextString()
                }

                "district" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> airport.district = parseDistrict(jsonReader)
                }

                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return airport
    }

    private fun parseListTimeSlices(jsonReader: JsonReader): RealmList<TimeSlice> {
        val timeSlices = RealmList<TimeSlice>()
        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            // This loop opens and closes each slice object itself, because getObjectTimeSlice
            // reads only its members; the two must stay paired.
            jsonReader.beginObject()
            timeSlices.add(getObjectTimeSlice(jsonReader))
            jsonReader.endObject()
        }
        jsonReader.endArray()
        return timeSlices
    }

    private fun getObjectTimeSlice(jsonReader: JsonReader): TimeSlice {
        val timeSlice = TimeSlice()
        // Reads members until the end of the object opened by the caller.
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "sequenceNumber" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> timeSlice.sequenceNumber = jsonReader.nextInt()
                }

                "beginPosition" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> timeSlice.beginPosition = JsonUtils.parseDate(jsonReader.nextString())
                }

                "endPosition" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> timeSlice.endPosition = JsonUtils.parseDate(jsonReader.nextString())
                }

                "uuid" -> when (JsonUtils.checkNull(jsonReader)) {
                    false -> timeSlice.uuid = jsonReader.nextString()
                }

                else -> jsonReader.skipValue()
            }
        }
        return timeSlice
    }

    private fun parseDistrict(jsonReader: JsonReader): District? {
        var district: District? = null
        // A district given as anything other than an object, such as a string or array, is skipped
        // whole and the result is null.
        if (jsonReader.peek() == JsonToken.BEGIN_OBJECT) {
            jsonReader.beginObject()
            district = District()
            while (jsonReader.hasNext()) {
                val name = jsonReader.nextName()
                when {
                    // Keys are matched ignoring case here, unlike the exact matching in
                    // parseAirport.
                    name.equals("name", true) ->
                        if (!JsonUtils.checkNull(jsonReader)) district.name = jsonReader.nextString()

                    name.equals("uuid", true) ->
                        if (!JsonUtils.checkNull(jsonReader)) district.districtUuid = jsonReader.nextString()

                    else -> jsonReader.skipValue()
                }
            }
            jsonReader.endObject()
        } else {
            jsonReader.skipValue()
        }

        // A district without a uuid is dropped, e.g. {"name":"North"} gives null.
        if (district?.districtUuid == null) {
            return null
        }
        return district
    }
}

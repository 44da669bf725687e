/*
 * Streams a NOTAM response into a list of Notam objects: read finds the top-level "list" array and
 * hands each element to parseNotam, which fills local variables key by key and builds a Notam at
 * the end. Nested values go through small helpers: parseAim pulls the name out of the "code"
 * object, and parseSphere, parseTraffic and parsePurpose map string arrays onto enum constants.
 * Unknown keys are skipped at every level, and the parsing time is logged.
 */
package com.norvino.smartsky.json.converters

import android.util.Log
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.norvino.smartsky.models.FlightRules
import com.norvino.smartsky.models.notam.Notam
import com.norvino.smartsky.models.notam.NotamPurpose
import com.norvino.smartsky.models.notam.NotamSphere
import com.norvino.smartsky.utils.JsonUtils.checkNull
import com.norvino.smartsky.utils.JsonUtils.parseDate
import java.util.Date

class NotamJsonConverter: TypeAdapter<List<Notam>>() {
    // Only reading is implemented
    override fun write(out: JsonWriter, value: List<Notam>) {}
    override fun read(reader: JsonReader): List<Notam> {

        val time = System.currentTimeMillis()
        val notam = mutableListOf<Notam>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            // The key is matched ignoring case, so "List" or "LIST" also counts; if it appears
            // more than once, the entries of every occurrence are appended to the same list.
            if (name.equals("list", true)) {
                reader.beginArray()
                while (reader.hasNext()) {
                    // An exception thrown while parsing one element, such as a missing required
                    // field, leaves read without returning, so no partial list is produced.
                    notam.add(parseNotam(reader))
                }
                reader.endArray()
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()

        Log.d("UpdatesLoading", "notam gson ${System.currentTimeMillis() - time}")
        return notam
    }

    private fun parseNotam(reader: JsonReader): Notam {
        // id defaults to 0 and estimated to false when their keys are absent or null, while the
        // other fields stay null until their key is read.
        var id = 0
        var series: String? = null
        var number: String? = null
        var year: String? = null
        var code: String? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var estimated = false
        var designation: String? = null
        var reglament: String? = null
        var text: String? = null
        var sphere: List<NotamSphere>? = null
        var traffic: List<FlightRules>? = null
        var purpose: List<NotamPurpose>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "id" -> {
                    if (!checkNull(reader)) {
                        id = reader.nextInt()
                    }
                }
                "series" -> {
                    if (!checkNull(reader)) {
                        series = reader.nextString()
                    }
                }
                "number" -> {
                    if (!checkNull(reader)) {
                        number = reader.nextString()
                    }
                }
                "year" -> {
                    if (!checkNull(reader)) {
                        year = reader.nextString()
                    }
                }
                "code" -> {
                    if (!checkNull(reader)) {
                        // code is an object, not a string; only its aim.name is kept, and that may
                        // be null.
                        code = reader.parseAim()
                    }
                }
                "startDate" -> {
                    if (!checkNull(reader)) {
                        // startDate and endDate go through parseDate; a startDate still null at
                        // the end fails the !! check below.
                        startDate = parseDate(reader.nextString())
                    }
                }
                "endDate" -> {
                    if (!checkNull(reader)) {
                        endDate = parseDate(reader.nextString())
                    }
                }
                "estimated" -> {
                    if (!checkNull(reader)) {
                        estimated = reader.nextBoolean()
                    }
                }
                "designation" -> {
                    if (!checkNull(reader)) {
                        designation = reader.nextString()
                    }
                }
                "reglament" -> {
                    if (!checkNull(reader)) {
                        reglament = reader.nextString()
                    }
                }
                "text" -> {
                    if (!checkNull(reader)) {
                        text = reader.nextString()
                    }
                }
                "sphere" -> {
                    if (!checkNull(reader)) {
                        sphere = reader.parseSphere()
                    }
                }
                "traffic" -> {
                    if (!checkNull(reader)) {
                        traffic = reader.parseTraffic()
                    }
                }
                "purpose" -> {
                    if (!checkNull(reader)) {
                        purpose = reader.parsePurpose()
                    }
                }
                else -> reader.skipValue()
            }

        }
        reader.endObject()

        // series, number, year, startDate, designation and text are required: if any is still null
        // here, the !! throws a NullPointerException, which aborts the whole read call. The other
        // fields may stay null.
        return Notam(
            id,
            series!!,
            number!!,
            year!!,
            code,
            startDate!!,
            endDate,
            estimated,
            designation!!,
            reglament,
            text!!,
            sphere,
            traffic,
            purpose
        )
    }

    // Unknown values are dropped
    private fun JsonReader.parseSphere(): MutableList<NotamSphere> {
        val list = mutableListOf<NotamSphere>()
        beginArray()
        while (hasNext()) {
            if (!checkNull(this)) {
                // valueOf needs the exact constant name, case included, so a string that differs
                // only in case is dropped like any unknown value; an empty array gives an empty
                // list, not null.
                val res = try {
                    NotamSphere.valueOf(nextString())
                } catch (ex: Exception) {
                    null
                }
                if(res != null) {
                    list.add(res)
                }
            }

        }
        endArray()
        return list
    }

    // Reads code.aim.name
    private fun JsonReader.parseAim(): String? {
        // Walks from code to aim to name, skipping every other key at both levels; for {"aim":
        // {"name": "X", "id": 1}} it returns "X", and it returns null when aim or name is missing.
        var name: String? = null
        beginObject()
        while (hasNext()) {
            if (nextName() == "aim") {
                if (!checkNull(this)) {
                    beginObject()
                    while (hasNext()) {
                        if (nextName() == "name") {
                            if (!checkNull(this)) {
                                name = nextString()
                            }
                        } else {
                            skipValue()
                        }
                    }
                    endObject()
                }
            } else {
                skipValue()
            }

        }
        endObject()
        return name
    }

    // Unknown values are dropped
    private fun JsonReader.parseTraffic(): MutableList<FlightRules> {
        val list = mutableListOf<FlightRules>()
        beginArray()
        while (hasNext()) {
            if (!checkNull(this)) {
                // Same rule as the sphere list: only exact FlightRules constant names are kept,
                // and other strings are dropped without error.
                val res =  try {
                    FlightRules.valueOf(nextString())
                } catch (ex: Exception) {
                    null
                }
                if(res != null) {
                    list.add(res)
                }
            }

        }
        endArray()
        return list
    }

    // Unknown values are dropped
    private fun JsonReader.parsePurpose(): MutableList<NotamPurpose> {
        val list = mutableListOf<NotamPurpose>()
        beginArray()
        while (hasNext()) {
            if (!checkNull(this)) {
                // Same rule for NotamPurpose: strings that are not exact constant names are
                // dropped, so an array of only unknown values yields an empty list.
                val res = try {
                    NotamPurpose.valueOf(nextString())
                } catch (ex: Exception) {
                    null
                }
                if(res != null) {
                    list.add(res)
                }
            }

        }
        endArray()
        return list
    }
}

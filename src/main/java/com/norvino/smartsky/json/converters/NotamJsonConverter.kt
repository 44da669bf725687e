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
    /**
     * Only the "list" key is read, matched case-insensitively, so "LIST" works too. Other
     * top-level keys are skipped. An exception from any one entry propagates and loses the whole
     * list.
     */
    override fun read(reader: JsonReader): List<Notam> {

        val time = System.currentTimeMillis()
        val notam = mutableListOf<Notam>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (name.equals("list", true)) {
                reader.beginArray()
                while (reader.hasNext()) {
                    // Each element must be an object. parseNotam reads it through its endObject,
                    // so the loop resumes at the next element.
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

    /**
     * Keys may arrive in any order. Values are collected first, and the Notam is built only after
     * endObject.
     */
    private fun parseNotam(reader: JsonReader): Notam {
        // id defaults to 0 and estimated to false when the key is missing or null.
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
                    if (!reader.checkNull()) {
                        // nextInt throws if the id is not an integer, such as 12.5.
                        id = reader.nextInt()
                    }
                }
                "series" -> {
                    if (!reader.checkNull()) {
                        series = reader.nextString()
                    }
                }
                "number" -> {
                    if (!reader.checkNull()) {
                        number = reader.nextString()
                    }
                }
                "year" -> {
                    if (!reader.checkNull()) {
                        year = reader.nextString()
                    }
                }
                "code" -> {
                    if (!reader.checkNull()) {
                        // code must be an object, and only code.aim.name is kept from it.
                        code = reader.parseAim()
                    }
                }
                "startDate" -> {
                    if (!reader.checkNull()) {
                        startDate = reader.nextString().parseDate()
                    }
                }
                "endDate" -> {
                    if (!reader.checkNull()) {
                        endDate = reader.nextString().parseDate()
                    }
                }
                "estimated" -> {
                    if (!reader.checkNull()) {
                        estimated = reader.nextBoolean()
                    }
                }
                "designation" -> {
                    if (!reader.checkNull()) {
                        designation = reader.nextString()
                    }
                }
                "reglament" -> {
                    if (!reader.checkNull()) {
                        reglament = reader.nextString()
                    }
                }
                "text" -> {
                    if (!reader.checkNull()) {
                        text = reader.nextString()
                    }
                }
                "sphere" -> {
                    if (!reader.checkNull()) {
                        sphere = reader.parseSphere()
                    }
                }
                "traffic" -> {
                    if (!reader.checkNull()) {
                        traffic = reader.parseTraffic()
                    }
                }
                "purpose" -> {
                    if (!reader.checkNull()) {
                        purpose = reader.parsePurpose()
                    }
                }
                else -> reader.skipValue()
            }

        }
        reader.endObject()

        // series, number, year, startDate, designation and text are required, so a missing or null
        // one makes !! throw NullPointerException. code, endDate, reglament, sphere, traffic and
        // purpose may stay null.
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
            if (!checkNull()) {
                val res = try {
                    // valueOf needs the exact constant name, case-sensitive, so a value that
                    // differs only in case is dropped.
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
        var name: String? = null
        beginObject()
        while (hasNext()) {
            if (nextName() == "aim") {
                if (!checkNull()) {
                    beginObject()
                    while (hasNext()) {
                        if (nextName() == "name") {
                            if (!checkNull()) {
                                name = nextString()
                            }
                        } else {
                            skipValue()
                        }
                    }
                    endObject()
                } else {
                    skipValue()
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
            if (!checkNull()) {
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
            if (!checkNull()) {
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

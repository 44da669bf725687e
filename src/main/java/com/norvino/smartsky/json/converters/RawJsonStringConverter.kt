/*
 * Lets a String field carry embedded JSON as-is rather than as a quoted string.
 */
package com.norvino.smartsky.json.converters

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

object RawJsonStringConverter : TypeAdapter<String?>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: String?) {
        // jsonValue writes the text verbatim; a null writer writes nothing.
        out?.jsonValue(value)
    }

    @Throws(IOException::class)
    override fun read(`in`: JsonReader): String {
        // Parses the next value of any type into a tree and returns its JSON text.
        return JsonParser().parse(`in`).toString()
    }
}

/*
 * Room type converter that stores a List<NotamPurpose> as a JSON array of the constants' names and
 * reads it back, keeping order. Null passes through as null in both directions.
 */
package com.norvino.smartsky.database.room.notam.converter

import androidx.room.TypeConverter
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.norvino.smartsky.models.notam.NotamPurpose
import kotlin.jvm.JvmStatic

object NotamPurposeListConverter {

    private val jsonParser = JsonParser()

    /**
     * An element that is not a string, or a name with no matching constant, makes reading throw.
     */
    @JvmStatic
    @TypeConverter
    fun readType(json: String?) =
            json?.let { jsonParser.parse(it).asJsonArray.map { item -> NotamPurpose.valueOf(item.asString) } }

    @JvmStatic
    @TypeConverter
    fun writeType(types: List<NotamPurpose>?) = types?.let {
        JsonArray().apply {
            types.forEach { type -> add(type.name) }
        }.toString()
    }

}

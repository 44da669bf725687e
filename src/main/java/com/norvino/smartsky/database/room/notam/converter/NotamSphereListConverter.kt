/*
 * Room type converter that stores a List<NotamSphere> as a JSON array of the constants' names and
 * reads it back in the same order. Null stays null.
 */
package com.norvino.smartsky.database.room.notam.converter

import androidx.room.TypeConverter
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.norvino.smartsky.models.notam.NotamSphere
import kotlin.jvm.JvmStatic

object NotamSphereListConverter {

    private val jsonParser = JsonParser()

    /**
     * A stored name that no longer matches a NotamSphere constant makes valueOf throw while
     * reading.
     */
    @JvmStatic
    @TypeConverter
    fun readType(json: String?): List<NotamSphere>? = json?.let { jsonParser.parse(it).asJsonArray.map { item -> NotamSphere.valueOf(item.asString) } }

    @JvmStatic
    @TypeConverter
    fun writeType(types: List<NotamSphere>?) = types?.let {
        JsonArray().apply {
            types.forEach { type -> add(type.name) }
        }.toString()
    }

}

/*
 * Turns one JSON access object into an Access record holding feature expiry dates and per-source
 * download entitlements. deserialize builds two maps first: parseFunctionality reads expiry dates
 * from the "functionality" array, and the map-building parseSourceAccess overload collects
 * DownloadableDataAccess entries from the navData, mapsBox, proceduresKit and airportHeliport
 * arrays. The single-item parseSourceAccess overload turns one item into an entry, or null when it
 * lacks a uuid or a date, so bad items are dropped without failing the whole object. deserialize
 * then copies each map value into the Access fields by the companion keys.
 */
package com.norvino.smartsky.json.converters

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.norvino.smartsky.extensions.gson.getAsJsonArraySafe
import com.norvino.smartsky.extensions.gson.getAsJsonObjectSafe
import com.norvino.smartsky.extensions.realm.toRealmList
import com.norvino.smartsky.models.user.Access
import com.norvino.smartsky.models.user.DownloadableDataAccess
import com.norvino.smartsky.utils.JsonUtils
import java.lang.reflect.Type
import java.util.Date

class AccessJsonConverter : JsonDeserializer<Access?> {
    /**
     * Feature names looked up in the functionality array; they match the DEVICE, GRID, DOCUMENTS
     * and GEOREFERENCE keys that deserialize reads, and entries for any other name are ignored.
     */
    private val listFunctionallity = listOf("device", "grid", "documents", "georeference")

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Access? {
        // Input that is not a JSON object gives a null Access rather than an exception.
        val access = json.getAsJsonObjectSafe() ?: return null
        val access_functionality = parseFunctionality(access)
        val parsedSourcedaccess = parseSourceAccess(access)

        return Access().apply {
            // With no functionality array the map is empty, so all four dates stay null.
            appAccessExpireDate = access_functionality[DEVICE]
            geoRefChartsAccessExpireDate = access_functionality[GEOREFERENCE]
            documentsAccessExpireDate = access_functionality[DOCUMENTS]
            gridAccessExpireDate = access_functionality[GRID]

            // The map always holds all five source keys, each possibly with an empty list.
            navDataAccess = parsedSourcedaccess[NAVDATA].toRealmList()
            mapsAccess = parsedSourcedaccess[MAPS].toRealmList()
            proceduresAccess = parsedSourcedaccess[PROCEDURES].toRealmList()
            airportsAccess = parsedSourcedaccess[AIRPORT].toRealmList()
            airportsDistrictAccess = parsedSourcedaccess[DISTRICT].toRealmList()
        }
    }

    private fun parseSourceAccess(access: JsonObject): Map<String, MutableList<DownloadableDataAccess>> {
        val sourceAccesses = mutableMapOf<String, MutableList<DownloadableDataAccess>>(
            NAVDATA to mutableListOf(),
            MAPS to mutableListOf(),
            PROCEDURES to mutableListOf(),
        )
        // Each item's nested object is named after its own array, e.g. an item of "navData" looks
        // like {"navData":{"uuid":…},"expiresAt":…}.
        for ((accessType, accesses) in sourceAccesses) {
            addAllAccess(accesses, access.getAsJsonArraySafe(accessType), accessType)
        }

        // Added only after the loop, because putting keys into the map while iterating it would
        // throw ConcurrentModificationException, and these two kinds are read from one shared
        // array below.
        sourceAccesses[AIRPORT] = mutableListOf()
        sourceAccesses[DISTRICT] = mutableListOf()

        // Airport and district accesses share one array; each item carries either key
        access.getAsJsonArraySafe(AIRPORT)?.forEach { airportsAccessItem ->
            airportsAccessItem.getAsJsonObjectSafe()?.let {
                // An item carrying both keys counts only as an airport; an item with neither key
                // is skipped.
                when {
                    it.has(AIRPORT) -> {
                        val downloadAccessAirport = parseSourceAccess(it, AIRPORT)
                        downloadAccessAirport ?: return@forEach
                        sourceAccesses[AIRPORT]!!.add(downloadAccessAirport)
                    }
                    it.has(DISTRICT) -> {
                        val downloadAccessDistrict = parseSourceAccess(it, DISTRICT)
                        downloadAccessDistrict ?: return@forEach
                        sourceAccesses[DISTRICT]!!.add(downloadAccessDistrict)
                    }
                }
            }
        }
        return sourceAccesses
    }

    private fun parseFunctionality(access: JsonObject): MutableMap<String, Date?> {
        val access_functionality = mutableMapOf<String, Date?>()
        access.getAsJsonArraySafe(FUNCTIONALITY)?.let {
            for (functionality in listFunctionallity) {
                access_functionality[functionality] = getFunctionalityExpireDate(it, functionality)
            }
        }
        return access_functionality
    }

    private fun getFunctionalityExpireDate(
        jsonArray: JsonArray,
        functionalityName: String,
    ): Date? {
        // Matching is case-insensitive and the first matching entry wins; a matching entry without
        // expiresAt gives a null date.
        return jsonArray.firstOrNull {
            it.isJsonObject && it.asJsonObject["functionality"]?.asString?.equals(functionalityName, true) == true
        }?.asJsonObject?.get(EXPIRE_AT)?.asString?.let { JsonUtils.parseDate(it) }
    }

    private fun parseSourceAccess(
        sourceAccess: JsonObject,
        key: String,
    ): DownloadableDataAccess? {
        val sourceUuid = sourceAccess.getAsJsonObject(key)?.get("uuid")?.asString ?: return null
        // expiresAt sits on the item itself, beside the nested object, not inside it.
        val expiresAt = JsonUtils.parseDate(sourceAccess["expiresAt"]?.asString) ?: return null
        return DownloadableDataAccess(sourceUuid, expiresAt)
    }

    private fun addAllAccess(
        accessList: MutableList<DownloadableDataAccess>,
        sourceAccessArray: JsonArray?,
        key: String,
    ) {
        // A missing array adds nothing, and items that fail to parse are skipped through
        // return@forEach.
        sourceAccessArray?.let {
            it.forEach { jsonElement ->
                jsonElement.getAsJsonObjectSafe()?.let { jsonObject ->
                    accessList.add(
                        parseSourceAccess(jsonObject, key) ?: return@forEach,
                    )
                }
            }
        }
    }

    companion object {
        const val EXPIRE_AT = "expiresAt"
        const val DEVICE = "device"
        const val GRID = "grid"
        const val DOCUMENTS = "documents"
        const val GEOREFERENCE = "georeference"
        const val FUNCTIONALITY = "functionality"

        /**
         * These are the JSON keys, which differ from the Access property names, e.g. maps come
         * from "mapsBox".
         */
        const val MAPS = "mapsBox"
        const val NAVDATA = "navData"
        const val PROCEDURES = "proceduresKit"
        const val AIRPORT = "airportHeliport"
        const val DISTRICT = "district"
    }
}

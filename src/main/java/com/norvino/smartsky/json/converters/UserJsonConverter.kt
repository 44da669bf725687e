/*
 * Deserializes a user from a wrapper object by reading its "user" member with a private Gson that
 * has adapters registered for Date, Access and the SchemeInfo list. It then sets maxDevices from
 * the "maxInstallation" entry keyed by SmartSkyApp.APPLICATION_NAME.
 */
package com.norvino.smartsky.json.converters

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.extensions.gson.getAsJsonObjectSafe
import com.norvino.smartsky.models.user.Access
import com.norvino.smartsky.models.user.SchemeInfo
import com.norvino.smartsky.models.user.User
import io.realm.RealmList
import java.lang.reflect.Type
import java.util.Date

class UserJsonConverter : JsonDeserializer<User?> {
    /**
     * The TypeToken keeps the full generic RealmList<SchemeInfo?> type, so the scheme adapter is
     * registered for exactly that type.
     */
    private val schemeInfoList: Type = object : TypeToken<RealmList<SchemeInfo?>?>() {}.type
    private val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, UTCDateAdapter())
            .registerTypeAdapter(Access::class.java, AccessJsonConverter())
            .registerTypeAdapter(schemeInfoList, SchemeInfoJsonConverter())
            .create()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): User? {
        val jsonObj = json.getAsJsonObjectSafe()
        // When the wrapper or its "user" object yields null, the let block does not run and the
        // result is null.
        return jsonObj?.getAsJsonObjectSafe("user")?.let { user ->

            val maxInstalations = user.getAsJsonObjectSafe("maxInstallation").run {
                // Yields null when "maxInstallation" or its entry for this application is missing,
                // and maxDevices then stays null.
                this?.get(SmartSkyApp.APPLICATION_NAME)?.asInt
            }

            gson.fromJson(user, User::class.java)?.apply {
                maxDevices = maxInstalations
            }
        }
    }
}

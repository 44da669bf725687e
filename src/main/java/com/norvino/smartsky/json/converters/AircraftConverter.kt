/*
 * Converts a list of aircraft profiles to and from a JSON document whose outer object holds an
 * "aircrafts" array, as a Gson TypeAdapter. Writing streams each profile field by field through
 * put helpers; the optional parts omit their key entirely when null. Performance profiles go
 * through an inner Gson that carries PerfProfileTypeAdapter. Reading mirrors this with one
 * hand-written parser per nested object, each collecting values into locals and building its model
 * only after the closing brace. Unknown keys are skipped, unmatched enum names become null through
 * valueOf, and a missing required field throws NullPointerException.
 */
package com.norvino.smartsky.json.converters

import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.norvino.smartsky.database.sqlite.app.AppDbHelper
import com.norvino.smartsky.extensions.gson.putBoolean
import com.norvino.smartsky.extensions.gson.putInt
import com.norvino.smartsky.extensions.gson.putList
import com.norvino.smartsky.extensions.gson.putString
import com.norvino.smartsky.extensions.gson.putValueUom
import com.norvino.smartsky.extensions.sqlite.allArgsNotNull
import com.norvino.smartsky.extensions.sqlite.allArgsNull
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.AircraftColor
import com.norvino.smartsky.models.profile.AircraftProfile
import com.norvino.smartsky.models.profile.AircraftType
import com.norvino.smartsky.models.profile.AircraftUnitPreferences
import com.norvino.smartsky.models.profile.Category
import com.norvino.smartsky.models.profile.Engine
import com.norvino.smartsky.models.profile.EngineType
import com.norvino.smartsky.models.profile.Glide
import com.norvino.smartsky.models.profile.SpecialHandling
import com.norvino.smartsky.models.profile.WakeCategory
import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeed
import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeedUnit
import com.norvino.smartsky.models.profile.equipment.AircraftNavaid
import com.norvino.smartsky.models.profile.equipment.DinghiesInfo
import com.norvino.smartsky.models.profile.equipment.Equipment
import com.norvino.smartsky.models.profile.equipment.LifeJacket
import com.norvino.smartsky.models.profile.equipment.PerformanceBasedNavigation
import com.norvino.smartsky.models.profile.equipment.RescueEquipment
import com.norvino.smartsky.models.profile.equipment.RescueKit
import com.norvino.smartsky.models.profile.equipment.RescueRadios
import com.norvino.smartsky.models.profile.equipment.Surveillance
import com.norvino.smartsky.models.profile.fuel.Fuel
import com.norvino.smartsky.models.profile.fuel.FuelConsumptionUnit
import com.norvino.smartsky.models.profile.fuel.FuelType
import com.norvino.smartsky.models.profile.fuel.FuelUnit
import com.norvino.smartsky.models.profile.fuel.FuelVolume
import com.norvino.smartsky.models.profile.performance.PerformanceProfile
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.LengthUnit
import com.norvino.smartsky.models.units.SpeedUnits
import com.norvino.smartsky.utils.JsonUtils.checkNull
import java.lang.reflect.Type
import java.util.Date

class AircraftConverter: TypeAdapter<List<AircraftProfile>>() {

    /**
     * Runtime Type for PerformanceProfile, taken from an anonymous TypeToken subclass. The same
     * value is the registration key below and the type handed to fromJson in parseAircraft, which
     * is what makes the custom adapter apply on both paths.
     */
    private val profileType: Type = object : TypeToken<PerformanceProfile>() {}.type

    /**
     * Used only for performance profiles, in both directions; every other field is read and
     * written by hand in this class.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(profileType,
            PerfProfileTypeAdapter()
        )
        .create()

    /**
     * Produces one outer object whose first and only member is the "aircrafts" array, the shape
     * read expects. The reader matches fields by key, so the order of the put calls carries no
     * meaning.
     */
    override fun write(out: JsonWriter, aircrafts: List<AircraftProfile>) {
        out.beginObject()
        out.name("aircrafts")
        out.beginArray()

        aircrafts.forEach { profile ->
            out.beginObject()
            out.putString("uuid", profile.uuid)
            out.putString("type", profile.type.uuid)
            out.putString("customType", profile.customType)
            out.putString("wakeCategory", profile.wakeCategory?.name)
            out.putString("tailNumber", profile.tailNumber)
            out.putString("code", profile.code)
            out.putString("operator", profile.operator)
            out.putString("registerSign", profile.registerSign)

            // Enums are written by constant name, the exact, case-sensitive form that enumValueOf
            // and AircraftColor.valueOf accept when reading back.
            out.putList("color", profile.color?.map { it.name })
            // Unit preferences are non-null on the model, so this object is written for every
            // profile.
            putUnit(out, profile.unit)

            putGlide(out, profile.glide)

            out.putValueUom("defaultCruiseAltitude", profile.defaultCruiseAltitude?.value, profile.defaultCruiseAltitude?.unit?.name)
            out.putValueUom("maxCeiling", profile.maxCeiling?.value, profile.maxCeiling?.unit?.name)

            putFuel(out, profile.fuel)
            putEquipment(out, profile.equipment)
            out.putString("specialHandling", profile.specialHandling?.name)
            putRescueEquipment(out, profile.rescueEquipment)

            out.putString("flightPerformance", profile.flightPerformance)
            // Called for every profile; putProfiles writes an empty array for a null list rather
            // than leaving the key out.
            putProfiles(out, profile.performanceProfiles)

            // Must stay the same format that parseAircraft uses to parse updatedAt, or written
            // timestamps cannot be read back.
            out.putString("updatedAt", AppDbHelper.TIME_FORMAT.format(profile.updatedAt))
            out.putBoolean("isCompany", profile.isCompany)
            out.putBoolean("isDeleted", profile.isDeleted)

            out.endObject()
        }

        out.endArray()
        out.endObject()
    }

    /**
     * Only the first member of the outer object is examined. If its name is "aircrafts" in any
     * letter case, each array element becomes a profile; otherwise its value is skipped and an
     * empty list is returned. endObject follows with no loop over further names, so the outer
     * object must end after that first member. The elapsed milliseconds are logged at debug level.
     */
    override fun read(`in`: JsonReader): List<AircraftProfile> {
        var time = System.currentTimeMillis()
        val aircrafts = mutableListOf<AircraftProfile>()

        `in`.beginObject()
        val name = `in`.nextName()

        if (name.equals("aircrafts", true)) {
            `in`.beginArray()
            while(`in`.hasNext()) {
                aircrafts.add(parseAircraft(`in`))
            }
            `in`.endArray()
        } else {
            `in`.skipValue()
        }
        `in`.endObject()

        Log.d("UpdatesLoading", "aircraft json + ${System.currentTimeMillis() - time}")
        return aircrafts
    }

    /**
     * parseUnit reads these names back and keeps the default for any unit whose name it cannot
     * match.
     */
    private fun putUnit(out: JsonWriter, unit: AircraftUnitPreferences) {
        out.name("unit")
        out.beginObject()
        out.putString("airspeed", unit.airspeed.name)
        out.putString("verticalAirspeed", unit.verticalAirspeed.name)
        out.putString("verticalDistance", unit.verticalDistance.name)
        out.putString("distance", unit.distance.name)
        out.putString("fuel", unit.fuel.name)
        out.putString("fuelConsumption", unit.fuelConsumption.name)
        out.endObject()
    }

    /**
     * A null glide leaves the key out, so parseAircraft leaves its glide null as well.
     */
    private fun putGlide(out: JsonWriter, glide: Glide?) {
        glide ?: return

        out.name("glide")
        out.beginObject()
        out.putValueUom("bestGlideSpeed", glide.bestGlideSpeed?.value, glide.bestGlideSpeed?.uom?.name)
        out.putInt("bestGlideRatio", glide.bestGlideRatio)
        out.endObject()
    }

    private fun putFuel(out: JsonWriter, fuel: Fuel?) {
        fuel ?: return

        out.name("fuel")
        out.beginObject()
        out.putList("type", fuel.type?.map { it.name })
        out.putValueUom("startTaxiTakeOff", fuel.startTaxiTakeOff?.value, fuel.startTaxiTakeOff?.uom?.name)
        out.putValueUom("maximum", fuel.maximum?.value, fuel.maximum?.uom?.name)
        out.endObject()
    }

    /**
     * parseEquipment reads the enum lists back element by element and drops any name that matches
     * no constant.
     */
    private fun putEquipment(out: JsonWriter, equipment: Equipment?) {
        equipment ?: return

        out.name("equipment")
        out.beginObject()

        out.putList("navaids", equipment.navaids?.map { it.name })
        out.putList("surveillance", equipment.surveillance?.map { it.name })
        out.putString("additionalSurveillance", equipment.additionalSurveillance)
        out.putList("performBasedNavigation", equipment.performBasedNavigation?.map { it.name })
        out.putString("communication", equipment.communication)
        out.putString("navigation", equipment.navigation)
        out.putString("selectiveCallingRadioSystem", equipment.selectiveCallingRadioSystem)
        out.putString("data", equipment.data)

        out.endObject()
    }

    private fun putRescueEquipment(out: JsonWriter, rescueEquipment: RescueEquipment?) {
        rescueEquipment ?: return

        out.name("rescueEquipment")
        out.beginObject()
        out.putList("lifeJackets", rescueEquipment.lifeJackets.map { it.name })
        out.putList("radios", rescueEquipment.radios.map { it.name })
        out.putList("kits", rescueEquipment.kits.map { it.name })
        out.name("dinghy")
        out.beginObject()
        out.putInt("count", rescueEquipment.dinghies.count)
        out.putInt("capacity", rescueEquipment.dinghies.capacity)
        out.putList("colors", rescueEquipment.dinghies.colors.map { it.name })
        out.putBoolean("covered", rescueEquipment.dinghies.covered)
        out.endObject()
        out.putString("remark", rescueEquipment.remark)
        out.endObject()
    }



    /**
     * Each profile is serialized to a string by the inner gson and spliced in raw with jsonValue,
     * so the output is exactly what PerfProfileTypeAdapter writes.
     */
    private fun putProfiles(out: JsonWriter, profiles: List<PerformanceProfile>?) {
        out.name("performanceProfiles")
        out.beginArray()
        profiles?.forEach { out.jsonValue(gson.toJson(it)) }
        out.endArray()
    }



    /**
     * Key order does not matter because every value lands in a local first. A repeated key keeps
     * its last value, except performanceProfiles, where each occurrence appends to the same list.
     * uuid, type and tailNumber are required: if any is absent or null, the !! in the constructor
     * call throws NullPointerException.
     */
    private fun parseAircraft(jsonReader: JsonReader): AircraftProfile {
         var aircraftUuid: String? = null
         var type: AircraftType? = null
         var operator: String? = null
         var registerSign: String? = null
         // Begins with the model's defaults; parseUnit overwrites only the units it can read.
         val unitPref = AircraftUnitPreferences()

         var tailNumber: String? = null
         var customType: String? = null
         var wakeCategory: WakeCategory? = null
         var code: String? = null
         var color: List<AircraftColor>? = null
         var fuel: Fuel? = null
         var glide: Glide? = null
         var defaultCruiseAltitude: Altitude? = null
         var maxCeiling: Altitude? = null
         var equipment: Equipment? = null
         var specialHandling: SpecialHandling? = null
         var rescueEquipment: RescueEquipment? = null
         var flightPerformance: String? = null
         val performanceProfiles = mutableListOf<PerformanceProfile>()
         var updatedAt: Date = Date()
         var isCompany: Boolean = false
         var isDeleted: Boolean = false

        jsonReader.beginObject()
        while(jsonReader.hasNext()) {
            // Each branch reads its value only after checkNull returns false. Unlisted keys go to
            // skipValue, which consumes the whole value, nested or not, so the loop stays on the
            // next name.
            when(jsonReader.nextName()) {
                "uuid" -> if(!checkNull(jsonReader)) aircraftUuid = jsonReader.nextString()
                "type" -> if(!checkNull(jsonReader)) type = parseType(jsonReader)
                "operator" -> if(!checkNull(jsonReader)) operator = jsonReader.nextString()
                "registerSign" -> if(!checkNull(jsonReader)) registerSign = jsonReader.nextString()
                "unit" -> if(!checkNull(jsonReader)) parseUnit(jsonReader, unitPref)

                "tailNumber" -> if(!checkNull(jsonReader)) tailNumber = jsonReader.nextString()
                "customType" -> if(!checkNull(jsonReader)) customType = jsonReader.nextString()
                "wakeCategory" -> if(!checkNull(jsonReader)) wakeCategory = valueOf<WakeCategory>(jsonReader)
                "code" -> if(!checkNull(jsonReader)) code = jsonReader.nextString()
                "color" -> if(!checkNull(jsonReader)) color = jsonReader.getJsonReaderArray{ nextString() }?.map { AircraftColor.valueOf(it) }
                "fuel" -> if(!checkNull(jsonReader)) fuel = parseFuel(jsonReader)
                "glide" -> if(!checkNull(jsonReader)) glide = parseGlide(jsonReader)
                "defaultCruiseAltitude" -> if(!checkNull(jsonReader)) defaultCruiseAltitude = jsonReader.getJsonReaderValue<AltitudeUnits>()?.let { (value, unit) -> Altitude(value, unit) }
                "maxCeiling" -> if(!checkNull(jsonReader)) maxCeiling = jsonReader.getJsonReaderValue<AltitudeUnits>()?.let { (value, unit) -> Altitude(value, unit) }
                "equipment" -> if(!checkNull(jsonReader)) equipment = parseEquipment(jsonReader)
                "specialHandling" -> if(!checkNull(jsonReader)) specialHandling = valueOf<SpecialHandling>(jsonReader)
                "rescueEquipment" -> if(!checkNull(jsonReader)) rescueEquipment = parseRescueEquipment(jsonReader)
                "flightPerformance" -> if(!checkNull(jsonReader)) flightPerformance = jsonReader.nextString()
                "performanceProfiles" -> if (!checkNull(jsonReader)) jsonReader.getJsonReaderArray{gson.fromJson<PerformanceProfile>(this, profileType) }?.forEach { performanceProfiles.add(it) }
                "updatedAt" -> if(!checkNull(jsonReader)) updatedAt = AppDbHelper.TIME_FORMAT.parse(jsonReader.nextString())
                "isCompany" -> if(!checkNull(jsonReader)) isCompany = jsonReader.nextBoolean()
                "isDeleted" -> if(!checkNull(jsonReader)) isDeleted = jsonReader.nextBoolean()
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return AircraftProfile(aircraftUuid!!, type!!, tailNumber!!, unitPref, performanceProfiles, isCompany, updatedAt).apply {
            this.customType = customType
            this.wakeCategory = wakeCategory
            this.code = code
            this.operator = operator
            this.registerSign = registerSign
            this.color = color
            this.glide = glide
            this.defaultCruiseAltitude = defaultCruiseAltitude
            this.maxCeiling = maxCeiling
            this.fuel = fuel
            this.equipment = equipment
            this.specialHandling = specialHandling
            this.rescueEquipment = rescueEquipment
            this.flightPerformance = flightPerformance
            this.isDeleted = isDeleted
        }
    }

    /**
     * uuid, manufacturer, model and symbol are required and throw when absent. Category, engine
     * and wake category stay null when missing or unmatched. The key is "wake_category" here,
     * unlike "wakeCategory" at the aircraft level.
     */
    private fun parseType(jsonReader: JsonReader): AircraftType {
        var uuid: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var symbol: String? = null
        var category: Category? = null
        var engine: Engine? = null
        var wakeCategory: WakeCategory? = null

        jsonReader.beginObject()
        while(jsonReader.hasNext()) {
             when(jsonReader.nextName()) {
                "uuid" -> if(!checkNull(jsonReader)) uuid = jsonReader.nextString()
                "manufacturer" -> if(!checkNull(jsonReader)) manufacturer = jsonReader.nextString()
                "model" -> if(!checkNull(jsonReader)) model = jsonReader.nextString()
                "symbol" -> if(!checkNull(jsonReader)) symbol = jsonReader.nextString()
                "category" -> if(!checkNull(jsonReader)) category = valueOf<Category>(jsonReader)
                "engine" -> if(!checkNull(jsonReader)) engine = parseEngine(jsonReader)
                "wake_category" -> if(!checkNull(jsonReader)) wakeCategory = valueOf<WakeCategory>(jsonReader)
                 else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return AircraftType(uuid!!, manufacturer!!, model!!, symbol!!, category, engine, wakeCategory)
    }

    /**
     * Members are read without a null check, so each must hold a real value. An engine is built
     * only when both are found: {"count":2} alone gives null, as does a type name that matches no
     * EngineType.
     */
    private fun parseEngine(jsonReader: JsonReader): Engine? {
        jsonReader.beginObject()
        var type: EngineType? = null
        var count: Int? = null
        while(jsonReader.hasNext()) {
            when(jsonReader.nextName()) {
                "type" -> type = valueOf<EngineType>(jsonReader)
                "count" -> count = jsonReader.nextInt()
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return if (type != null && count != null) Engine(type!!, count!!) else null
    }


    /**
     * Updates the passed-in preferences in place rather than returning a new object, so each unit
     * that is missing or unmatched keeps the default from parseAircraft. There is no null check
     * here, so each value must be a string.
     */
    private fun parseUnit(jsonReader: JsonReader, unit: AircraftUnitPreferences) {

        jsonReader.beginObject()
        while(jsonReader.hasNext()) {
            when(jsonReader.nextName()) {
                "airspeed" -> valueOf<SpeedUnits>(jsonReader)?.let { unit.airspeed = it }
                "verticalAirspeed" -> valueOf<VerticalAirspeedUnit>(jsonReader)?.let { unit.verticalAirspeed = it }
                "verticalDistance" -> valueOf<AltitudeUnits>(jsonReader)?.let { unit.verticalDistance = it }
                "distance" -> valueOf<LengthUnit>(jsonReader)?.let { unit.distance = it }
                "fuel" -> valueOf<FuelUnit>(jsonReader)?.let { unit.fuel = it }
                "fuelConsumption" -> valueOf<FuelConsumptionUnit>(jsonReader)?.let { unit.fuelConsumption = it }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
    }

    /**
     * A Glide is returned when either member was read: {"bestGlideRatio":12} gives a Glide with a
     * null speed, while an empty object gives null. The ratio is read with nextInt, so it must be
     * a whole number.
     */
    private fun parseGlide(jsonReader: JsonReader): Glide? {
        jsonReader.beginObject()
        var bestGlideSpeed: VerticalAirspeed? = null
        var bestGlideRatio: Int? = null
        while(jsonReader.hasNext()) {
            when(jsonReader.nextName()) {
                "bestGlideSpeed" -> if(!checkNull(jsonReader)) bestGlideSpeed = jsonReader.getJsonReaderValue<VerticalAirspeedUnit>()?.let { (value, uom) -> VerticalAirspeed(value, uom) }
                "bestGlideRatio" -> if(!checkNull(jsonReader)) bestGlideRatio = jsonReader.nextInt()
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        return if (bestGlideRatio != null || bestGlideSpeed != null) Glide(bestGlideSpeed, bestGlideRatio) else null
    }

    /**
     * valueOf returns null for type names that match no FuelType, and filterNotNull removes them
     * later. An array holding only unknown names is therefore kept as a non-null list that becomes
     * empty. Null is returned only when allArgsNull reports that none of the three members was
     * read.
     */
    private fun parseFuel(jsonReader: JsonReader): Fuel? {
        jsonReader.beginObject()
        var type: List<FuelType?>? = null
        var startTaxiTakeOff: FuelVolume? = null
        var maximum: FuelVolume? = null
        while(jsonReader.hasNext()) {
            when(jsonReader.nextName()) {
                "type" -> if(!checkNull(jsonReader)) type = jsonReader.getJsonReaderArray { valueOf<FuelType>(jsonReader) }
                "startTaxiTakeOff" -> if(!checkNull(jsonReader)) startTaxiTakeOff = jsonReader.getJsonReaderValue<FuelUnit>()?.let { (value, uom) -> FuelVolume(value, uom) }
                "maximum" -> if(!checkNull(jsonReader)) maximum = jsonReader.getJsonReaderValue<FuelUnit>()?.let { (value, uom) -> FuelVolume(value, uom) }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()

        return if (!allArgsNull(type, startTaxiTakeOff, maximum)) Fuel(type?.filterNotNull(), startTaxiTakeOff, maximum) else null
    }

    /**
     * Same pattern as parseFuel over eight members: unmatched enum names are dropped element by
     * element, and the free-text fields are kept as read.
     */
    private fun parseEquipment(jsonReader: JsonReader): Equipment? {
        jsonReader.beginObject()
        var navaids: List<AircraftNavaid?>? = null
        var surveillance: List<Surveillance?>? = null
        var additionalSurveillance: String? = null
        var performBasedNavigation: List<PerformanceBasedNavigation?>? = null
        var communication: String? = null
        var navigation: String? = null
        var selectiveCallingRadioSystem: String? = null
        var data: String? = null
        while(jsonReader.hasNext()) {
            when(jsonReader.nextName()) {
                "navaids" -> if(!checkNull(jsonReader)) navaids = jsonReader.getJsonReaderArray { valueOf<AircraftNavaid>(jsonReader) }
                "surveillance" -> if(!checkNull(jsonReader)) surveillance = jsonReader.getJsonReaderArray { valueOf<Surveillance>(jsonReader) }
                "additionalSurveillance" -> if(!checkNull(jsonReader)) additionalSurveillance = jsonReader.nextString()
                "performBasedNavigation" -> if(!checkNull(jsonReader)) performBasedNavigation = jsonReader.getJsonReaderArray { valueOf<PerformanceBasedNavigation>(jsonReader) }
                "communication" -> if(!checkNull(jsonReader)) communication = jsonReader.nextString()
                "navigation" -> if(!checkNull(jsonReader)) navigation = jsonReader.nextString()
                "selectiveCallingRadioSystem" -> if(!checkNull(jsonReader)) selectiveCallingRadioSystem = jsonReader.nextString()
                "data" -> if(!checkNull(jsonReader)) data = jsonReader.nextString()
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()

        return if (!allArgsNull(navaids, surveillance, additionalSurveillance, performBasedNavigation, communication, navigation, selectiveCallingRadioSystem, data))
            Equipment(navaids?.filterNotNull(), surveillance?.filterNotNull(), additionalSurveillance, performBasedNavigation?.filterNotNull(), communication, navigation, selectiveCallingRadioSystem, data)
        else null
    }

    /**
     * These members have no checkNull guard, so each must carry a value. getJsonReaderArray turns
     * an empty array into null; the elvis turns it back into an empty list so it still passes the
     * completeness check below.
     */
    private fun parseRescueEquipment(jsonReader: JsonReader): RescueEquipment? {
        var lifeJackets: List<LifeJacket?>? = null
        var radios: List<RescueRadios?>? = null
        var kits: List<RescueKit?>? = null
        var dinghy: DinghiesInfo? = null
        var remark: String? = null

        jsonReader.beginObject()
        while(jsonReader.hasNext()) {
            when(jsonReader.nextName()) {
                "lifeJackets" -> lifeJackets = jsonReader.getJsonReaderArray { valueOf<LifeJacket>(jsonReader) } ?: emptyList()
                "radios" -> radios = jsonReader.getJsonReaderArray { valueOf<RescueRadios>(jsonReader) } ?: emptyList()
                "kits" -> kits = jsonReader.getJsonReaderArray { valueOf<RescueKit>(jsonReader) } ?: emptyList()
                "dinghy" -> dinghy = parseDinghy(jsonReader)
                "remark" -> remark = jsonReader.nextString()
                else ->  jsonReader.skipValue()
            }
        }

        jsonReader.endObject()
        // All five fields must be present and non-null, including remark and a complete dinghy; an
        // empty array is an empty list. If any one is absent or unreadable, the whole rescue
        // equipment is dropped as null.
        return if (allArgsNotNull(lifeJackets, radios, kits, dinghy, remark))
            // Unknown enum names are removed only after the check, so a list of nothing but
            // unknown names still counts as present.
            RescueEquipment(lifeJackets!!.filterNotNull(), radios!!.filterNotNull(), kits!!.filterNotNull(), dinghy!!, remark!!)
        else null
    }

    /**
     * All four members are needed; otherwise the result is null, which in turn makes
     * parseRescueEquipment return null. Colors go through AircraftColor.valueOf directly, so an
     * unknown color name throws IllegalArgumentException instead of being skipped.
     */
    private fun parseDinghy(jsonReader: JsonReader): DinghiesInfo? {
        var count: Int? = null
        var capacity: Int? = null
        var colors: List<AircraftColor>? = null
        var coverage: Boolean? = null
        jsonReader.beginObject()

        while(jsonReader.hasNext()) {
            when(jsonReader.nextName()) {
                "count" -> count = jsonReader.nextInt()
                "capacity" -> capacity = jsonReader.nextInt()
                "colors" -> colors = jsonReader.getJsonReaderArray { nextString() }?.map { AircraftColor.valueOf(it) } ?: emptyList()
                "covered" -> coverage = jsonReader.nextBoolean()
                else ->  jsonReader.skipValue()
            }
        }

        jsonReader.endObject()
        return if (allArgsNotNull(count, capacity, colors, coverage)) DinghiesInfo(count!!, capacity!!, colors!!, coverage!!) else null
    }

    // Returns null when the array has no non-null elements
    private fun <T> JsonReader.getJsonReaderArray(predicate: JsonReader.() -> T): List<T>? {
        // Elements for which checkNull returns true are left out. The predicate runs with this
        // reader as receiver and must consume exactly one value per call, or the loop loses its
        // place. A predicate may still return null, as valueOf does for unknown names, so a
        // non-null result can contain nulls.
        val list = mutableListOf<T>()
        beginArray()
        while(hasNext()) {
            if (!checkNull(this)) list.add(predicate())
        }
        endArray()
        return if (list.isEmpty()) null else list
    }

    // Reads an object with "value" and "uom" fields; null unless both are present and valid
    private inline fun <reified U : Enum<U>> JsonReader.getJsonReaderValue(): Pair<Int, U>? {
        // The two members may come in either order, and any others are skipped. A value of 3500
        // with a unit name that matches no constant gives null for the whole pair. A fractional
        // value makes nextInt throw.
        beginObject()
        var value: Int? = null
        var uom: U? = null
        while(hasNext()) {
            when(nextName()) {
                "value" -> value = nextInt()
                "uom" -> uom = valueOf<U>(this)
                else -> skipValue()
            }
        }
        endObject()
        return if (value != null && uom != null) Pair(value, uom) else null
    }

    /**
     * The value is consumed as a string before matching, so the reader advances even when the name
     * is unknown and the caller's loop stays aligned. enumValueOf needs the exact constant name;
     * its IllegalArgumentException on a failed match is caught and turned into null. Inline with a
     * reified parameter, each call site picks its enum type without passing a Class.
     */
    private inline fun <reified E : Enum<E>> valueOf(jsonReader: JsonReader): E? {
        val value = jsonReader.nextString()
        return try {
            enumValueOf<E>(value)
        } catch (e: Exception) {
            null
        }
    }

}

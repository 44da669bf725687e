/*
 * Holds an aircraft's stored profile and assembles new ones through a nested Builder. A Builder
 * starts with default units, can be filled from an existing AircraftProfile through init, and can
 * then be changed through chained setters. build checks uuid, tail number and type, and returns
 * null if any check fails. On success it turns the flat builder values into nested objects such as
 * Glide, Fuel, Equipment and RescueEquipment, and leaves each one null when none of its inputs are
 * present. The profile gives its uuid as its list item id.
 */
package com.norvino.smartsky.models.profile

import com.norvino.smartsky.extensions.lengthBetween
import com.norvino.smartsky.extensions.sqlite.allArgsNotNull
import com.norvino.smartsky.extensions.sqlite.allArgsNull
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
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
import com.norvino.smartsky.ui.adapters.items.ListItem
import java.util.Date
import java.util.UUID

/**
 * The constructor takes the fields that every built profile must have. All further details are
 * nullable vars, set after construction, that stay null when no value was given.
 */
class AircraftProfile(
    val uuid: String,
    val type: AircraftType,
    val tailNumber: String,
    val unit: AircraftUnitPreferences,
    val performanceProfiles: List<PerformanceProfile>,
    val isCompany: Boolean,
    var updatedAt: Date,
) : ListItem {

    /**
     * Length limits used by the Builder's tail-number and custom-type checks.
     */
    companion object {
        private const val MIN_LENGTH_TAIL_NUMBER = 3
        private const val MAX_LENGTH_TAIL_NUMBER = 14

        /**
         * Type symbol that marks a user-defined type. When the chosen type has it, the Builder
         * requires customType to pass the length check.
         */
        const val USER_TYPE = "ZZZZ"
        private const val MIN_LENGTH_CUSTOM_TYPE = 3
        private const val MAX_LENGTH_CUSTOM_TYPE = 36
    }

    /**
     * Free-text type name. The Builder only checks it when type.symbol equals USER_TYPE, and
     * copies it unchanged otherwise.
     */
    var customType: String? = null
    var wakeCategory: WakeCategory? = null

    /**
     * Each of these is null when the Builder found none of its parts set. specialHandling is also
     * null when NONE was chosen.
     */
    var equipment: Equipment? = null
    var specialHandling: SpecialHandling? = null
    var rescueEquipment: RescueEquipment? = null

    var code: String? = null
    var operator: String? = null
    var registerSign: String? = null
    var color: List<AircraftColor>? = null

    /**
     * These carry the Builder's units. Glide speed uses the vertical airspeed unit, both altitudes
     * use the vertical distance unit, and fuel volumes use the fuel unit.
     */
    var glide: Glide? = null
    var defaultCruiseAltitude: Altitude? = null
    var maxCeiling: Altitude? = null
    var fuel: Fuel? = null

    var flightPerformance: String? = null

    var isDeleted: Boolean = false


    /**
     * The uuid serves as the list item id.
     */
    override fun getItemId(): Any = this.uuid

    /**
     * Mutable, chainable assembler. Each setter returns the Builder itself through apply, lists
     * are held as private mutable lists, and build reads its values back through the same getters
     * it exposes.
     */
    class Builder {
        private var uuid: String? = null
        private var type: AircraftType? = null
        private var tailNumber: String? = null
        private var customType: String? = null
        /**
         * This default is used when neither a setter nor init supplies a value. init only
         * overwrites it with a non-null value.
         */
        private var wakeCategory: WakeCategory = WakeCategory.L

        private var code: String? = null
        private var operator: String? = null
        private var registerSign: String? = null

        /**
         * Lists start empty instead of null. build treats an empty list as absent for fuel types
         * and equipment, but passes performance profiles, colours and rescue lists through as they
         * are.
         */
        private var localPerformanceProfiles: MutableList<PerformanceProfile> = mutableListOf()
        private var localAircraftColor: MutableList<AircraftColor> = mutableListOf()

        /**
         * These are lateinit but are always assigned by setDefaultUnits in the init block, so the
         * getters below never meet an uninitialized property.
         */
        private lateinit var unitAirspeed: SpeedUnits
        private lateinit var unitVerticalAirspeed: VerticalAirspeedUnit
        private lateinit var unitVerticalDistance: AltitudeUnits
        private lateinit var unitDistance: LengthUnit
        private lateinit var unitFuel: FuelUnit
        private lateinit var unitFuelConsumption: FuelConsumptionUnit

        /**
         * These are plain numbers. build wraps them in unit-bearing objects using the unit fields
         * at build time, so changing a unit later relabels the number without converting it.
         */
        private var glideSpeed: Int? = null
        private var glideRatio: Int? = null
        private var cruiseAltitude: Int? = null
        private var maxCeiling: Int? = null
        private var localFuelType: MutableList<FuelType> = mutableListOf()
        private var fuelStart: Int? = null
        private var fuelMax: Int? = null

        private var localEquipmentNavaids: MutableList<AircraftNavaid> = mutableListOf()
        private var localEquipmentSurveillance: MutableList<Surveillance> = mutableListOf()
        private var equipmentOtherSurveillance: String? = null
        private var localEquipmentPBN: MutableList<PerformanceBasedNavigation> = mutableListOf()
        private var equipmentCommunication: String? = null
        private var equipmentNavigation: String? = null
        private var equipmentSelcal: String? = null
        private var equipmentData: String? = null
        /**
         * build stores NONE as a null specialHandling, and init maps a null back to this default.
         */
        private var specialHandling: SpecialHandling = SpecialHandling.NONE

        private var localLifeJackets: MutableList<LifeJacket> = mutableListOf()
        private var localRescueRadios: MutableList<RescueRadios> = mutableListOf()
        private var localRescueKit: MutableList<RescueKit> = mutableListOf()
        /**
         * Nullable so that "not entered" can be told apart from 0 or false.
         */
        private var dinghyCount: Int? = null
        private var dinghyCapacity: Int? = null
        private var localDinghyColor: MutableList<AircraftColor> = mutableListOf()
        private var dinghyCovered: Boolean? = null
        private var rescueRemark: String? = null

        private var flightPerformance: String? = null

        /**
         * init copies this flag, but build does not read it; build always sets isCompany to false
         * on the new profile.
         */
        private var isCompany: Boolean = false


        fun getUuid(): String? = this.uuid
        fun getType(): AircraftType? = this.type
        fun getCustomType(): String? = this.customType
        fun getWakeCategory(): WakeCategory = this.wakeCategory
        fun getTailNumber(): String? = this.tailNumber
        fun getUnitAirspeed(): SpeedUnits = this.unitAirspeed
        fun getUnitVerticalAirspeed(): VerticalAirspeedUnit = this.unitVerticalAirspeed
        fun getUnitVerticalDistance(): AltitudeUnits = this.unitVerticalDistance
        fun getUnitDistance(): LengthUnit = this.unitDistance
        fun getUnitFuel(): FuelUnit = this.unitFuel
        fun getUnitFuelConsumption(): FuelConsumptionUnit = this.unitFuelConsumption
        /**
         * Returns the builder's own list, not a copy. build hands this same list object to the new
         * profile, and getColor does likewise for colours.
         */
        fun getPerformanceProfiles(): List<PerformanceProfile> = this.localPerformanceProfiles
        fun getCode(): String? = this.code
        fun getOperator(): String? = this.operator
        fun getRegisterSign(): String? = this.registerSign
        fun getColor(): List<AircraftColor> = this.localAircraftColor
        fun getGlideSpeed(): Int? = this.glideSpeed
        fun getGlideRatio(): Int? = this.glideRatio
        fun getCruiseAltitude(): Int? = this.cruiseAltitude
        fun getMaxCeiling(): Int? = this.maxCeiling
        fun getFuelType(): List<FuelType> = this.localFuelType
        fun getFuelStart(): Int? = this.fuelStart
        fun getFuelMax(): Int? = this.fuelMax
        fun getEquipmentNavaids(): List<AircraftNavaid> = this.localEquipmentNavaids
        fun getEquipmentSurveillance(): List<Surveillance> = this.localEquipmentSurveillance
        fun getEquipmentOtherSurveillance(): String? = this.equipmentOtherSurveillance
        fun getEquipmentPBN(): List<PerformanceBasedNavigation> =
            this.localEquipmentPBN

        fun getEquipmentCommunication(): String? = this.equipmentCommunication
        fun getEquipmentNavigation(): String? = this.equipmentNavigation
        fun getEquipmentSelcal(): String? = this.equipmentSelcal
        fun getEquipmentData(): String? = this.equipmentData
        fun getSpecialHandling(): SpecialHandling = this.specialHandling
        fun getLifeJackets(): List<LifeJacket> = this.localLifeJackets
        fun getRescueRadios(): List<RescueRadios> = this.localRescueRadios
        fun getRescueKit(): List<RescueKit> = this.localRescueKit
        fun getDinghyCount(): Int? = this.dinghyCount
        fun getDinghyCapacity(): Int? = this.dinghyCapacity
        fun getDinghyColor(): List<AircraftColor> = this.localDinghyColor
        fun getDinghyCovered(): Boolean? = this.dinghyCovered
        fun getRescueRemark(): String? = this.rescueRemark
        fun getFlightPerformance(): String? = this.flightPerformance
        fun isCompany(): Boolean = this.isCompany


        init {
            setDefaultUnits()
        }


        /**
         * Reads the units from a freshly constructed AircraftUnitPreferences, so the builder
         * starts with that class's defaults.
         */
        private fun setDefaultUnits() {
            with(AircraftUnitPreferences()) {
                unitAirspeed = this.airspeed
                unitVerticalAirspeed = this.verticalAirspeed
                unitVerticalDistance = this.verticalDistance
                unitDistance = this.distance
                unitFuel = this.fuel
                unitFuelConsumption = this.fuelConsumption
            }
        }

        /**
         * Loads every field from an existing profile so it can be edited, and a null profile
         * leaves the builder unchanged. Scalars are assigned even when null, which clears earlier
         * setter values. Lists and the defaulted wakeCategory and specialHandling are only
         * replaced when the source has them.
         */
        fun init(aircraft: AircraftProfile?) {
            if (null == aircraft) return

            // Company aircraft are copied under a fresh uuid
            uuid = if (aircraft.isCompany) UUID.randomUUID().toString() else aircraft.uuid
            type = aircraft.type
            tailNumber = aircraft.tailNumber

            unitAirspeed = aircraft.unit.airspeed
            unitVerticalAirspeed = aircraft.unit.verticalAirspeed
            unitVerticalDistance = aircraft.unit.verticalDistance
            unitDistance = aircraft.unit.distance
            unitFuel = aircraft.unit.fuel
            unitFuelConsumption = aircraft.unit.fuelConsumption
            localPerformanceProfiles = aircraft.performanceProfiles.toMutableList()

            customType = aircraft.customType
            aircraft.wakeCategory?.let { wakeCategory = it }
            code = aircraft.code
            operator = aircraft.operator
            registerSign = aircraft.registerSign
            aircraft.color?.let { localAircraftColor = it.toMutableList() }
            // Only the numeric values are kept. Their units come from the unit fields copied
            // above, and build reapplies them.
            glideSpeed = aircraft.glide?.bestGlideSpeed?.value
            glideRatio = aircraft.glide?.bestGlideRatio
            cruiseAltitude = aircraft.defaultCruiseAltitude?.value
            maxCeiling = aircraft.maxCeiling?.value

            // Fuel type, start and maximum come from the nested Fuel. A null Fuel leaves fuelStart
            // and fuelMax null and keeps the type list as it was.
            aircraft.fuel?.type?.let { localFuelType = it.toMutableList() }
            fuelStart = aircraft.fuel?.startTaxiTakeOff?.value
            fuelMax = aircraft.fuel?.maximum?.value

            aircraft.equipment?.navaids?.let { localEquipmentNavaids = it.toMutableList() }
            aircraft.equipment?.surveillance?.let { localEquipmentSurveillance = it.toMutableList() }
            equipmentOtherSurveillance = aircraft.equipment?.additionalSurveillance
            aircraft.equipment?.performBasedNavigation?.let {
                localEquipmentPBN = it.toMutableList()
            }
            equipmentCommunication = aircraft.equipment?.communication
            equipmentNavigation = aircraft.equipment?.navigation
            equipmentSelcal = aircraft.equipment?.selectiveCallingRadioSystem
            equipmentData = aircraft.equipment?.data
            aircraft.specialHandling?.let { specialHandling = it }

            aircraft.rescueEquipment?.lifeJackets?.let { localLifeJackets = it.toMutableList() }
            aircraft.rescueEquipment?.radios?.let { localRescueRadios = it.toMutableList() }
            aircraft.rescueEquipment?.kits?.let { localRescueKit = it.toMutableList() }
            // Dinghy values are flattened. A source without dinghies clears count, capacity and
            // covered, so build produces no rescue equipment until all three are set again.
            dinghyCount = aircraft.rescueEquipment?.dinghies?.count
            dinghyCapacity = aircraft.rescueEquipment?.dinghies?.capacity
            aircraft.rescueEquipment?.dinghies?.colors?.let {
                localDinghyColor = it.toMutableList()
            }
            dinghyCovered = aircraft.rescueEquipment?.dinghies?.covered
            rescueRemark = aircraft.rescueEquipment?.remark

            flightPerformance = aircraft.flightPerformance
            // With a company source, this becomes true while uuid was already replaced above.
            // build then yields a non-company profile under the new uuid.
            isCompany = aircraft.isCompany
        }


        // region Builder property setter
        fun setUuid(value: String) = apply { uuid = value }
        /**
         * Chainable setters. Each list setter stores a new mutable copy, so later changes to the
         * caller's list do not reach the builder.
         */
        fun setType(value: AircraftType?) = apply { type = value }
        fun setTailNumber(value: String?) = apply { tailNumber = value }
        fun setUnitAirspeed(value: SpeedUnits) = apply { unitAirspeed = value }
        fun setUnitVerticalAirspeed(value: VerticalAirspeedUnit) = apply { unitVerticalAirspeed = value }
        fun setUnitVerticalDistance(value: AltitudeUnits) = apply { unitVerticalDistance = value }
        fun setUnitDistance(value: LengthUnit) = apply { unitDistance = value }
        fun setUnitFuel(value: FuelUnit) = apply { unitFuel = value }
        fun setUnitFuelConsumption(value: FuelConsumptionUnit) = apply { unitFuelConsumption = value }
        fun setCustomType(value: String?) = apply { customType = value }
        fun setWakeCategory(value: WakeCategory) = apply { wakeCategory = value }
        fun setCode(value: String?) = apply { code = value }
        fun setOperator(value: String?) = apply { operator = value }
        fun setRegisterSign(value: String?) = apply { registerSign = value }
        fun setAircraftColor(value: List<AircraftColor>) = apply { localAircraftColor = value.toMutableList() }
        fun setGlideSpeed(value: Int?) = apply { glideSpeed = value }
        fun setGlideRatio(value: Int?) = apply { glideRatio = value }
        fun setCruiseAltitude(value: Int?) = apply { cruiseAltitude = value }
        fun setMaxCeiling(value: Int?) = apply { maxCeiling = value }
        fun setFuelType(value: List<FuelType>) = apply { localFuelType = value.toMutableList() }
        fun setFuelStart(value: Int?) = apply { fuelStart = value }
        fun setFuelMax(value: Int?) = apply { fuelMax = value }
        fun setEquipmentNavaids(value: List<AircraftNavaid>) = apply { localEquipmentNavaids = value.toMutableList() }
        fun setEquipmentSurveillance(value: List<Surveillance>) = apply { localEquipmentSurveillance = value.toMutableList() }
        fun setEquipmentOtherSurveillance(value: String?) = apply { equipmentOtherSurveillance = value }
        fun setEquipmentPBN(value: List<PerformanceBasedNavigation>) = apply { localEquipmentPBN = value.toMutableList() }
        fun setEquipmentCommunication(value: String?) = apply { equipmentCommunication = value }
        fun setEquipmentNavigation(value: String?) = apply { equipmentNavigation = value }
        fun setEquipmentSelcal(value: String?) = apply { equipmentSelcal = value }
        fun setEquipmentData(value: String?) = apply { equipmentData = value }
        fun setSpecialHandling(value: SpecialHandling) = apply { specialHandling = value }
        fun setLifeJackets(value: List<LifeJacket>) = apply { localLifeJackets = value.toMutableList() }
        fun setRadios(value: List<RescueRadios>) = apply { localRescueRadios = value.toMutableList() }
        fun setKits(value: List<RescueKit>) = apply { localRescueKit = value.toMutableList() }
        fun setDinghyCount(value: Int?) = apply { dinghyCount = value }
        fun setDinghyCapacity(value: Int?) = apply { dinghyCapacity = value }
        fun setDinghyColors(value: List<AircraftColor>) = apply { localDinghyColor = value.toMutableList() }
        /**
         * Takes a non-null Boolean, so once the covered flag is set it cannot be cleared through a
         * setter. Only init can reset it to null.
         */
        fun setDinghyCovered(value: Boolean) = apply { dinghyCovered = value }
        fun setRescueRemark(value: String?) = apply { rescueRemark = value }
        fun setFlightPerformance(value: String?) = apply { flightPerformance = value }
        // endregion Builder property setter



        fun build(): AircraftProfile? {
            // Returns null when isValidAircraft fails. That check also guarantees uuid, type and
            // tailNumber are non-null for the !! below.
            if (!isValidAircraft()) {
                return null
            }

            // updatedAt is stamped with the current time, and isCompany is always false, whatever
            // the builder held.
            return AircraftProfile(
                uuid = uuid!!,
                type = type!!,
                tailNumber = tailNumber!!,
                unit = buildUnit(),
                performanceProfiles = getPerformanceProfiles(),
                isCompany = false,
                updatedAt = Date(),
            ).apply {
                // Optional parts are set after construction. Each helper below returns null when
                // none of its inputs are present.
                customType = getCustomType()
                wakeCategory = getWakeCategory()

                code = getCode()
                operator = getOperator()
                registerSign = getRegisterSign()
                color = getColor()

                glide = buildGlide()
                defaultCruiseAltitude = buildAltitude(getCruiseAltitude())
                maxCeiling = buildAltitude(getMaxCeiling())
                fuel = buildFuel()

                equipment = buildEquipment()
                // A NONE selection is stored as null, and init maps null back to NONE.
                specialHandling = if (getSpecialHandling() != SpecialHandling.NONE) getSpecialHandling() else null
                rescueEquipment = buildRescueEquipment()

                flightPerformance = getFlightPerformance()
            }

        }

        // region Build helper methods
        private fun buildUnit() = AircraftUnitPreferences().apply {
            // Copies the six unit choices into a new preferences object.
            airspeed = getUnitAirspeed()
            verticalAirspeed = getUnitVerticalAirspeed()
            verticalDistance = getUnitVerticalDistance()
            distance = getUnitDistance()
            fuel = getUnitFuel()
            fuelConsumption = getUnitFuelConsumption()
        }

        private fun buildGlide(): Glide? {
            // Glide speed is wrapped with the vertical airspeed unit, not the airspeed unit.
            val speed = getGlideSpeed()?.let { VerticalAirspeed(it, getUnitVerticalAirspeed()) }
            val ratio = getGlideRatio()

            // Glide is built when either value is set, so it may carry a null speed or a null
            // ratio. For example, ratio 12 with no speed gives Glide(null, 12).
            if (allArgsNull(speed, ratio)) {
                return null
            }

            return Glide(speed, ratio)
        }

        /**
         * Both cruise altitude and ceiling use the vertical distance unit. For example, 9500
         * becomes Altitude(9500, current vertical distance unit).
         */
        private fun buildAltitude(value: Int?): Altitude? = if (value != null) {
            Altitude(value, getUnitVerticalDistance())
        } else null

        private fun buildFuel(): Fuel? {
            // An empty fuel-type list counts as absent. A fuel with only a start volume therefore
            // keeps type null rather than an empty list.
            val type = getFuelType().takeIf { it.isNotEmpty() }
            val start = getFuelStart()?.let { FuelVolume(it, getUnitFuel()) }
            val max = getFuelMax()?.let { FuelVolume(it, getUnitFuel()) }

            // Fuel is returned with any mix of its three parts set; only when all three are absent
            // is null returned.
            if (allArgsNull(type, start, max)) {
                return null
            }

            return Fuel(type, start, max)
        }

        private fun buildEquipment(): Equipment? {
            // Empty lists become null, so that equipment with no entries at all is dropped rather
            // than stored as a set of empty lists.
            val navaids = getEquipmentNavaids().takeIf { it.isNotEmpty() }
            val surveillance = getEquipmentSurveillance().takeIf { it.isNotEmpty() }
            val otherSurveillance = getEquipmentOtherSurveillance()
            val pbn = getEquipmentPBN().takeIf { it.isNotEmpty() }
            val communication = getEquipmentCommunication()
            val navigation = getEquipmentNavigation()
            val selcal = getEquipmentSelcal()
            val data = getEquipmentData()

            // For example, only selcal set gives an Equipment holding selcal and seven nulls,
            // while nothing set gives null.
            return if (allArgsNull(navaids, surveillance, otherSurveillance, pbn, communication, navigation, selcal, data)) {
                null
            } else {
                Equipment(
                    navaids, surveillance, otherSurveillance, pbn,
                    communication, navigation, selcal, data
                )
            }
        }

        private fun buildRescueEquipment(): RescueEquipment? {
            // These lists are passed through even when empty. Only the dinghies and the remark
            // decide whether anything is built.
            val lifeJackets = getLifeJackets()
            val radios =  getRescueRadios()
            val kits = getRescueKit()
            val dinghyColors = getDinghyColor()
            // Dinghy info needs a count, a capacity and the covered flag; the colours may be none.
            // If any one is missing, the dinghies are dropped.
            val dinghies = if (allArgsNotNull(
                    getDinghyCount(),
                    getDinghyCapacity(),
                    getDinghyCovered()
                ))  DinghiesInfo(
                getDinghyCount()!!,
                getDinghyCapacity()!!,
                dinghyColors,
                getDinghyCovered()!!
            ) else null

            // Rescue equipment is only built when the dinghies are complete and the remark is
            // non-null. An empty list stands for none of that kind, as RescueEquipment keeps it.
            val rescueEquipment = if (allArgsNotNull(dinghies, getRescueRemark())) {
                RescueEquipment(lifeJackets, radios, kits, dinghies!!, getRescueRemark()!!)
            } else null
            return rescueEquipment
        }
        // endregion Build helper methods



        private fun isValidAircraft(): Boolean {
            // Checks run in order and stop at the first failure. Performance profiles, units and
            // the optional fields are not checked.
            if (uuid == null) return false
            if (!isValidTailNumber()) return false
            if (!isValidType()) return false

            return true
        }

        /**
         * Public, so the tail number can be checked on its own; a null tail number fails.
         */
        fun isValidTailNumber(): Boolean {
            val tailNumber = this.tailNumber ?: return false

            // The length is checked first against the MIN/MAX constants, and then the pattern is
            // applied.
            if (!tailNumber.lengthBetween(MIN_LENGTH_TAIL_NUMBER, MAX_LENGTH_TAIL_NUMBER)) return false

            // Up to three alphanumeric groups, optionally separated by '-' or a space
            val alphaNumeric = "[A-Za-z0-9]"
            // The longest possible match is 4+1+5+1+1+2 = 14 characters, equal to
            // MAX_LENGTH_TAIL_NUMBER. For example, "D-EABC" matches as D, -, EABC, and "AB CD"
            // matches as AB, space, CD. "A B C" fails because only one space is allowed.
            val regex = alphaNumeric +"{1,4}" +
                "-?" +
                alphaNumeric +"{0,5} ?" +
                "-?" +
                alphaNumeric +"{0,2}"
            val pattern = Regex(regex)
            // matches requires the whole string to fit the pattern, not just a part of it.
            return tailNumber.matches(pattern)
        }

        /**
         * A null type fails, and any type other than USER_TYPE passes without looking at
         * customType.
         */
        fun isValidType(): Boolean {
            val type = type ?: return false

            return if (type.symbol == USER_TYPE) {
                // A custom type needs a name whose length is within MIN/MAX_LENGTH_CUSTOM_TYPE,
                // checked by lengthBetween on the nullable customType.
                customType.lengthBetween(MIN_LENGTH_CUSTOM_TYPE, MAX_LENGTH_CUSTOM_TYPE)
            } else true
        }


        private fun <T> Iterable<T>.addOrReplace(element: T, predicate: (T) -> Boolean): List<T> {
            val result = arrayListOf<T>()
            var replaced = false
            for (item in this) {
                if (!predicate(item)) {
                    result.add(element)
                    replaced = true
                } else {
                    result.add(item)
                }
            }
            if (!replaced) {
                result.add(element)
            }
            return result
        }
    }

}

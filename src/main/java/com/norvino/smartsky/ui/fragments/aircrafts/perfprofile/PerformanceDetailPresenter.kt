/*
 * Drives a screen that creates or edits one aircraft's performance profile. Any saved profile is
 * loaded into a single shared builder, and the builder is shown as list items whose input
 * callbacks write edits straight back into it. On save, the name, cruise airspeed and cruise fuel
 * are checked in that order. The first failure redraws just that item with an error and scrolls to
 * it; otherwise the built profile is saved under the aircraft and the view closes.
 * setupAircraftUuid must run before the first view attach, because initBuilder reads aircraftUuid
 * at that point.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import android.content.Context
import android.text.InputType

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource
import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSource
import com.norvino.smartsky.extensions.replace
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.profile.performance.PerformanceProfile
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.OneTextFieldItem
import com.norvino.smartsky.ui.adapters.items.TextFieldItem
import com.norvino.smartsky.ui.adapters.items.TwoTextFieldItem
import com.norvino.smartsky.ui.adapters.items.inputstrategy.EditTextStrategy
import com.norvino.smartsky.ui.adapters.items.inputstrategy.ErrorStrategy
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter

@InjectViewState
class PerformanceDetailPresenter(
    private val context: Context,
    private val localDataSource: PerfProfileLocalDataSource,
    private val localAircraftDataSource: AircraftLocalDataSource,
    val router: AircraftsRouter
) : BasePresenter<PerformanceDetailView>() {
    /**
     * lateinit, so reading it before setupAircraftUuid has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aircraftUuid: String
    /**
     * When this stays null, no saved profile is loaded and the builder starts with its own
     * defaults.
     */
    private var performanceUuid: String? = null
    /**
     * Every field callback writes into this one instance, and every item builder reads from it, so
     * a rebuilt list shows the values typed so far.
     */
    private val builder = PerformanceProfile.Builder()

    /**
     * Passed only to the name and cruise fields; the climb and descent fields pass false.
     */
    private val isRequired = true
    private val nameEditTextStrategy = EditTextStrategy(528528, maxLength = 36)
    /**
     * Numeric keyboard with at most 5 characters, used for every number field except the last
     * descent field.
     */
    private val digitEditTextStrategy = EditTextStrategy(InputType.TYPE_CLASS_NUMBER, maxLength = 5)
    /**
     * Same numeric limits as digitEditTextStrategy, but with its own IME option; it is used only
     * for descent fuel consumption, the last field in the list.
     */
    private val descentFuelStrategy = EditTextStrategy(InputType.TYPE_CLASS_NUMBER, maxLength = 5, imeOption = 6)
    /**
     * One instance is shared by every field shown in its error state.
     */
    private val errorStrategy = ErrorStrategy()

    var isNewAircraft = false

    override fun onFirstViewAttach() {
        // The builder must be filled first, because the title and the items both read from it.
        initBuilder()
        updateTitle()

        val performanceDetailItems = getPerformanceDetailItems()
        viewState.setData(performanceDetailItems)
    }

    fun setupAircraftUuid(uuid: String) {
        aircraftUuid = uuid
    }

    fun setupPerformanceUuid(uuid: String?) {
        performanceUuid = uuid
    }

    private fun initBuilder() {
        performanceUuid?.let {
            // Saved profile values are applied before the aircraft's units. If no aircraft matches
            // aircraftUuid, the units step is skipped.
            val performanceProfile = localDataSource.get(it)
            builder.init(performanceProfile)
        }

        localAircraftDataSource.get(aircraftUuid)?.let {
            builder.applyAircraftUnits(it.unit)
        }
    }

    private fun updateTitle() {
        // A null or empty name gives the generic new-profile title. This also runs from the name
        // callback, so the title follows what the user types.
        val title = if (builder.name.isNullOrEmpty()) {
            context.getString(R.string.title_new_performance_profile)
        } else {
            builder.name ?: ""
        }
        viewState.setTitle(title)
    }

    fun onClickSave() {
        // On a validation failure the method returns before build, so nothing is saved and the
        // view stays open.
        if (isFocusedInvalidDetail()) return

        val performanceProfile = builder.build()
        localDataSource.save(performanceProfile!!, aircraftUuid)
        viewState.close()
    }

    // Shows the error on the first invalid field and scrolls to it
    private fun isFocusedInvalidDetail(): Boolean {
        // The list is rebuilt from the builder's current values, so the fields that are not in
        // error keep the text already entered.
        val data = getPerformanceDetailItems()

        when {
            // Comparing with == false means only an explicit false selects a branch; a null result
            // is treated as passing.
            builder.isValidName() == false -> {
                val invalidNameItem = buildNameSection(true)
                scrollToInvalidField(data, invalidNameItem)
            }
            builder.isValidAirspeed() == false -> {
                val invalidAirspeedItem = buildCruiseTextFieldItem(true)
                scrollToInvalidField(data, invalidAirspeedItem)
            }
            builder.isValidFuel() == false -> {
                // The airspeed flag is false and the fuel flag is true, so only the fuel half of
                // the cruise row gets error text.
                val invalidFuelItem = buildCruiseTextFieldItem(false, true)
                scrollToInvalidField(data, invalidFuelItem)
            }
            else -> return false
        }
        return true
    }

    private fun scrollToInvalidField(details: List<ListItem>, invalidField: ListItem) {
        // The error item is matched to its normal counterpart by itemId. For the cruise row the
        // list begins name, cruise header, cruise row, so the scroll index is 2. If nothing
        // matched, indexOf returns -1.
        val list = details.replace(invalidField) { it.itemId == invalidField.itemId }
        viewState.setData(list)
        viewState.scrollToInvalidField(list.indexOf(invalidField))
    }

    /**
     * Order is name, cruise, climb, descent: 1 + 2 + 4 + 4 = 11 items. Each call creates new items
     * bound to the same builder.
     */
    private fun getPerformanceDetailItems(): List<ListItem> {
        val items = mutableListOf<ListItem>()
        items += buildNameSection()
        items += buildCruiseSection()
        items += buildClimbSection()
        items += buildDescentSection()
        return items
    }

    private fun buildNameSection(isInvalid: Boolean = false): ListItem {
        // The string resource is formatted with 3 as its argument.
        val errorText = if(isInvalid) context.getString(R.string.error_at_least_characters_and_only_english, 3) else null
        val field = TextFieldItem(
            R.string.name,
            builder.name,
            isRequired,
            null,
            errorText,
            { inputText ->
                builder.name = inputText
                updateTitle()

            }
        )
        val strategy = if (isInvalid) errorStrategy else nameEditTextStrategy
        return OneTextFieldItem(field, strategy)
    }

    private fun buildClimbSection(): List<ListItem> {
        val items = mutableListOf<ListItem>()
        items += Section(R.string.title_climb)

        // Climb fields are optional and never get error text. A null input clears the builder
        // value through the safe call on toInt.
        val climbAirspeedItem = TextFieldItem(
            R.string.unit_airspeed,
            builder.climbAirspeedValue?.toString(),
            false,
            context.getString(builder.climbAirspeedUnit.displayRes),
            null,
            { inputText -> builder.climbAirspeedValue = inputText?.toInt() }
        )

        val climbVerticalAirspeedItem = TextFieldItem(
            R.string.unit_vertical_airspeed,
            builder.climbVerticalAirspeedValue?.toString(),
            false,
            context.getString(builder.climbVerticalAirspeedUnit.abbreviation),
            null,
            { inputText -> builder.climbVerticalAirspeedValue = inputText?.toInt() }
        )

        val climbFuelConsumptionItem = TextFieldItem(
            R.string.unit_fuel_consumption,
            builder.climbFuelConsumptionValue?.toString(),
            false,
            context.getString(builder.climbFuelConsumptionUnit.abbreviation),
            null,
            { inputText -> builder.climbFuelConsumptionValue = inputText?.toInt() }
        )

        items += OneTextFieldItem(climbAirspeedItem, digitEditTextStrategy)
        items += OneTextFieldItem(climbVerticalAirspeedItem, digitEditTextStrategy)
        items += OneTextFieldItem(climbFuelConsumptionItem, digitEditTextStrategy)
        return items
    }

    private fun buildCruiseSection(): List<ListItem> {
        val items = mutableListOf<ListItem>()
        items += Section(R.string.title_cruise)
        items += buildCruiseTextFieldItem()
        return items
    }

    /**
     * Both flags default to false, giving the normal cruise row. Airspeed and fuel share one row,
     * so an error in either one redraws the whole row.
     */
    private fun buildCruiseTextFieldItem(isAirspeedError: Boolean = false, isFuelError: Boolean = false): ListItem {
        val airspeedErrorText = if (isAirspeedError) context.getString(R.string.error_enter_digit) else null
        val airspeedItem = TextFieldItem(
            R.string.cruise_airspeed,
            builder.cruiseAirspeedValue?.toString(),
            isRequired,
            context.getString(builder.cruiseAirspeedUnit.displayRes),
            airspeedErrorText,
            { inputText -> builder.cruiseAirspeedValue = inputText?.toInt() }
        )

        // Uses the same digit error message as airspeed, but it is set only by its own flag.
        val fuelErrorText = if (isFuelError) context.getString(R.string.error_enter_digit) else null
        val fuelItem = TextFieldItem(
            R.string.cruise_fuel_consumption,
            builder.cruiseFuelConsumptionValue?.toString(),
            isRequired,
            context.getString(builder.cruiseFuelConsumptionUnit.abbreviation),
            fuelErrorText,
            { inputText -> builder.cruiseFuelConsumptionValue = inputText?.toInt() }
        )

        // Each half switches to the shared error strategy on its own, so the other half keeps its
        // numeric input settings.
        val airspeedStrategy = if (isAirspeedError) errorStrategy else digitEditTextStrategy
        val fuelStrategy = if (isFuelError) errorStrategy else digitEditTextStrategy
        return TwoTextFieldItem(airspeedItem, airspeedStrategy, fuelItem, fuelStrategy)
    }

    private fun buildDescentSection(): List<ListItem> {
        val items = mutableListOf<ListItem>()
        items += Section(R.string.title_descent)

        // Mirrors the climb section, with the same optional fields, units and null handling.
        val descentAirspeedItem = TextFieldItem(
            R.string.unit_airspeed,
            builder.descentAirspeedValue?.toString(),
            false,
            context.getString(builder.descentAirspeedUnit.displayRes),
            null,
            { inputText -> builder.descentAirspeedValue = inputText?.toInt() }
        )

        val descentVerticalAirspeedItem = TextFieldItem(
            R.string.unit_vertical_airspeed,
            builder.descentVerticalAirspeedValue?.toString(),
            false,
            context.getString(builder.descentVerticalAirspeedUnit.abbreviation),
            null,
            { inputText -> builder.descentVerticalAirspeedValue = inputText?.toInt() }
        )

        val descentFuelConsumptionItem = TextFieldItem(
            R.string.unit_fuel_consumption,
            builder.descentFuelConsumptionValue?.toString(),
            false,
            context.getString(builder.descentFuelConsumptionUnit.abbreviation),
            null,
            { inputText -> builder.descentFuelConsumptionValue = inputText?.toInt() }
        )

        items += OneTextFieldItem(descentAirspeedItem, digitEditTextStrategy)
        items += OneTextFieldItem(descentVerticalAirspeedItem, digitEditTextStrategy)
        // Only this last field uses descentFuelStrategy; the other descent fields use the standard
        // digit strategy.
        items += OneTextFieldItem(descentFuelConsumptionItem, descentFuelStrategy)
        return items
    }
}

/*
 * Backs the aircraft detail screen: it loads a stored profile into an AircraftProfile.Builder,
 * turns the builder's current values into a flat list of rows for the view, and writes each edit
 * back into the same builder. Every rebuild of the list reads from the builder, so the builder is
 * the single state that rows, dialogs and saving share. setupAircraftUuid must run before
 * onFirstViewAttach, because aircraftUuid is lateinit and is read there. Edits set
 * hasUnsavedChanges, which controls the back-press prompt and whether Save does anything. Save and
 * Next check the tail number and the type first, then build the profile and pass it to
 * SaveAircraftUseCase.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import android.content.Context
import android.text.InputType
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource
import com.norvino.smartsky.domain.aircraft.SaveAircraftUseCase
import com.norvino.smartsky.domain.aircraft.SearchTypeUseCase
import com.norvino.smartsky.extensions.replace
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.profile.AircraftColor
import com.norvino.smartsky.models.profile.AircraftProfile
import com.norvino.smartsky.models.profile.AircraftType
import com.norvino.smartsky.models.profile.DisplayableEnum
import com.norvino.smartsky.models.profile.WakeCategory
import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeedUnit
import com.norvino.smartsky.models.profile.fuel.FuelConsumptionUnit
import com.norvino.smartsky.models.profile.fuel.FuelType
import com.norvino.smartsky.models.profile.fuel.FuelUnit
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.LengthUnit
import com.norvino.smartsky.models.units.SpeedUnits
import com.norvino.smartsky.ui.adapters.delegates.aircraft.AircraftTypeAdapter
import com.norvino.smartsky.ui.adapters.items.CheckableItem
import com.norvino.smartsky.ui.adapters.items.ChoiceItem
import com.norvino.smartsky.ui.adapters.items.ColorItem
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.NavigationItem
import com.norvino.smartsky.ui.adapters.items.OneTextFieldItem
import com.norvino.smartsky.ui.adapters.items.TextFieldItem
import com.norvino.smartsky.ui.adapters.items.TwoTextFieldItem
import com.norvino.smartsky.ui.adapters.items.inputstrategy.AutoCompleteStrategy
import com.norvino.smartsky.ui.adapters.items.inputstrategy.EditTextStrategy
import com.norvino.smartsky.ui.adapters.items.inputstrategy.ErrorStrategy
import com.norvino.smartsky.ui.adapters.items.inputstrategy.SpinnerStrategy
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter
import java.util.UUID

/**
 * Presenter provides functionality for verifying and changing data in the adapter
 * and saving/updating the aircraft profile
 */
@InjectViewState
class AircraftDetailPresenter(
        private val context: Context,
        private val localDataSource: AircraftLocalDataSource,
        private val searchTypeUseCase: SearchTypeUseCase,
        private val saveAircraftUseCase: SaveAircraftUseCase,
        val router: AircraftsRouter)
    : BasePresenter<AircraftDetailView>() {

  /**
   * Set by every edit through onChangedAircraftDetail and cleared only after a successful save in
   * onClickSave. It decides whether back shows the save dialog and whether Save closes without
   * saving.
   */
  private var hasUnsavedChanges = false
  /**
   * True when no uuid was supplied. It picks the Next or Save toolbar button, hides the
   * performance rows and is passed to the save use case.
   */
  private var isNewAircraft = false
  /**
   * lateinit, so reading it before setupAircraftUuid throws UninitializedPropertyAccessException.
   */
  lateinit private var aircraftUuid: String
  val builder = AircraftProfile.Builder()
  /**
   * The raw text last typed in the type field. The type row shows it when the builder holds no
   * type, so the text stays visible when the list is rebuilt during a search.
   */
  private var userEnterTypeIcao: String? = null

  private val isRequiredDetail = true

  //region strategies
  private val tailNumberStrategy = EditTextStrategy(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, 14)
  private val customTypeStrategy = EditTextStrategy(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, 36)
  private val maximumAltitudeStrategy = EditTextStrategy(InputType.TYPE_CLASS_NUMBER, 5, 6)
  private val digitEditTextStrategy = EditTextStrategy(InputType.TYPE_CLASS_NUMBER, 5)
  private val errorStrategy = ErrorStrategy()
  private val spinnerStrategy = SpinnerStrategy()
  /**
   * Starts with an empty suggestion list that searchTypes fills. This instance is reused on every
   * rebuild, so its suggestions survive refreshes, and a picked suggestion goes to onTypeSelected.
   */
  private val typesStrategy = AutoCompleteStrategy(AircraftTypeAdapter(emptyList())) {
    type -> onTypeSelected(type)
  }
  //endregion


  override fun onFirstViewAttach() {
    // Loads the stored profile into the builder before any rows are built, so that the first list
    // shows its values.
    builder.init(localDataSource.get(aircraftUuid))
    initAircraftDetailAdapter()
    setupToolbar()
  }

  private fun setupToolbar() {
    updateTitle()
    if(isNewAircraft) {
      viewState.setToolbarNextButton()
    } else {
      viewState.setToolbarSaveButton()
    }
  }

  fun setupAircraftUuid(aircraftUuid: String?) {
    // A null uuid marks a new aircraft, and a random UUID is generated so the builder, the saves
    // and the routing all have an id.
    isNewAircraft = aircraftUuid == null
    this.aircraftUuid = aircraftUuid ?: UUID.randomUUID().toString()
    builder.setUuid(this.aircraftUuid)
  }

  private fun initAircraftDetailAdapter() =
      viewState.setData(getDetailsItem())

  private fun updateTitle() {
    // Falls back to the generic title when the tail number is null or "", for example while a new
    // aircraft has no tail number yet.
    val title = if (builder.getTailNumber().isNullOrEmpty())
      context.getString(R.string.title_new_aircraft)
    else
      builder.getTailNumber()

    // The else branch is reached only when getTailNumber is non-null and non-empty.
    viewState.setTitle(title!!)
  }

  private fun searchTypes(searchQuery: String?) {
    // Each query clears the chosen type, so the builder holds no type until a suggestion is picked
    // again.
    builder.setType(null)
    // Results replace the suggestions, an error empties them, and the subscription is disposed
    // with the presenter.
    searchTypeUseCase.invoke(searchQuery)
        .subscribe({
          result -> typesStrategy.setData(result)
        }, {
          typesStrategy.setData(listOf())
        })
        .disposeOnDestroy()
  }

  private fun onTypeSelected(type: AircraftType) {
    builder.setType(type)
    // Refreshes the list because the chosen type decides which extra rows appear, such as a custom
    // type row or a wake category row.
    onChangedAircraftDetail(true)
  }

  fun showPerfProfilesFragment(tag: Any) {
    // Only the navigation item built with PROFILES_SCREEN_TAG opens the profile list, and other
    // tags are ignored.
    if(tag == PROFILES_SCREEN_TAG) {
      router.showPerformanceListFragment(aircraftUuid)
    }
  }

  /**
   * Text edits pass false and leave the list as it is, since their value already lives in the
   * builder. Type choices and dialog choices pass true so that dependent rows and unit labels are
   * rebuilt.
   */
  private fun onChangedAircraftDetail(refreshDetails: Boolean = false) {
    hasUnsavedChanges = true
    if(refreshDetails) {
      initAircraftDetailAdapter()
    }
  }

  fun onClickSave() {
    // With nothing changed, Save just closes without calling the use case.
    if (!hasUnsavedChanges) {
      viewState.close()
      return
    }

    if(isFocusedInvalidDetail()) return

    // Runs only after isFocusedInvalidDetail has returned false.
    val result = builder.build()!!
    saveAircraftUseCase.invoke(result, isNewAircraft)
        .subscribe({
          // Cleared only on success, so after a failed save a back press still prompts.
          hasUnsavedChanges = false
          viewState.close()
        },{
          viewState.showToast(R.string.error_save_aircraft)
        })
        .disposeOnDestroy()
  }

  fun onClickNext() {
    // Unlike onClickSave, this saves even when nothing has changed.
    if(isFocusedInvalidDetail()) return

    val result = builder.build()!!
    saveAircraftUseCase.invoke(result, isNewAircraft)
            .subscribe({
              // A successful save opens the performance detail screen with isNewAircraft = true. A
              // save error shows a toast and stays on this screen.
              router.showPerformanceDetailFragment(aircraftUuid, isNewAircraft = true)
            },{
              viewState.showToast(R.string.error_save_aircraft)
            }).disposeOnDestroy()
  }

  /**
   * The tail number is checked before the type, so only the first invalid field is flagged per
   * call. If both are invalid, only the tail number shows an error until it is corrected.
   */
  private fun isFocusedInvalidDetail(): Boolean {
    val details = getDetailsItem()
    when {
      !builder.isValidTailNumber() -> {
        scrollToInvalidField(details, buildRequiredSection(invalidTailNumber = true))
        return true
      }
      !builder.isValidType() -> {
        scrollToInvalidField(details, buildRequiredSection(invalidType = true))
        return true
      }
    }
    return false
  }

  /**
   * Swaps in the error version of the row by matching item ids, then scrolls to its index in the
   * new list.
   */
  private fun scrollToInvalidField(details: List<ListItem>, invalidField: ListItem) {
    val updateDetails = details.replace(invalidField) {
      it.getItemId() == invalidField.getItemId()
    }
    viewState.setData(updateDetails)
    viewState.scrollToInvalidField(updateDetails.indexOf(invalidField))
  }

  /**
   * Returns true to consume the back press while changes are unsaved, and false lets the caller
   * handle it normally.
   */
  fun onBackPressed(): Boolean {
    if(hasUnsavedChanges) {
      viewState.showSaveChangesDialog()
      return true
    }
    return false
  }

  //region build AircraftDetailItems
  private fun getDetailsItem(): List<ListItem> {
    // Rebuilt from the builder on each call, in this order: general, performance (existing
    // aircraft only), fuel, altitude and units.
    val detailsItem = mutableListOf<ListItem>()

    detailsItem.addAll(buildGeneralSection())
    detailsItem.addAll(buildPerformanceSectionIfNeeded())
    detailsItem.addAll(buildFuelSection())
    detailsItem.addAll(buildAltitudeSection())
    detailsItem.addAll(buildUnitSection())

    return detailsItem
  }

  private fun buildGeneralSection(): List<ListItem> {
    // The general section holds a header, the tail number and type pair, any type-dependent rows,
    // and the color row.
    val generalSection = mutableListOf<ListItem>(Section(R.string.aircraft_detail_section_general))

    val color = TextFieldItem(R.string.aircraft_color, toDisplay(builder.getColor())) {
      onClickShowColorDialog()
    }

    generalSection.add(buildRequiredSection())
    generalSection.addAll(buildTypeDetailsIfNeeded(builder.getType()))
    generalSection.add(OneTextFieldItem(color, inputStrategy = spinnerStrategy))

    return generalSection
  }

  /**
   * Each error flag adds the error text to its field and swaps that field's input strategy for
   * errorStrategy. With no flags set, the row is the normal editable pair.
   */
  private fun buildRequiredSection(invalidTailNumber: Boolean = false, invalidType: Boolean = false): ListItem {
    val tail = TextFieldItem(
            title = R.string.tail_number,
            value = builder.getTailNumber(),
            isRequired = isRequiredDetail,
            errorText = if (invalidTailNumber) context.getString(R.string.error_aircraft_tail_number) else null,
            listener = {
              builder.setTailNumber(it)
              updateTitle()
              onChangedAircraftDetail()
            })
    // Shows the chosen type's symbol, or else the text the user has typed. Typing stores the text
    // and starts a new search.
    val type = TextFieldItem(
            title = R.string.aircraft_type,
            value = builder.getType()?.symbol ?: userEnterTypeIcao,
            isRequired = isRequiredDetail,
            errorText = if (invalidType) context.getString(R.string.error_aircraft_type) else null,
            listener = {
              userEnterTypeIcao = it
              searchTypes(it)
            })

    return TwoTextFieldItem(
        tail, leftInputStrategy = if (invalidTailNumber) errorStrategy else tailNumberStrategy,
        rightTextField = type, rightInputStrategy = if (invalidType) errorStrategy else typesStrategy)
  }

  private fun buildTypeDetailsIfNeeded(typeIcao: AircraftType?): List<ListItem> {
    val section = mutableListOf<ListItem>()

    // With no type chosen, no type-dependent rows are added.
    if (typeIcao == null) return section;

    // A type whose symbol is "ZZZZ" gets an extra required custom type field.
    if (typeIcao.symbol == "ZZZZ") {
      val customType = TextFieldItem(
              title = R.string.aircraft_custom_type,
              value = builder.getCustomType(),
              isRequired = isRequiredDetail,
              listener = {
                builder.setCustomType(it)
                onChangedAircraftDetail()
              })
      section.add(OneTextFieldItem(customType, inputStrategy = customTypeStrategy))
    }

    // The wake category row appears only when the chosen type carries no category of its own.
    if (typeIcao.category == null) {
      val wakeCategory = TextFieldItem(
          title = R.string.aircraft_category, value = toDisplay(builder.getWakeCategory())) {
        onClickShowWakeCategoryDialog()
      }
      section.add(OneTextFieldItem(wakeCategory, inputStrategy = spinnerStrategy))
    }

    return section
  }

  private fun buildPerformanceSectionIfNeeded(): List<ListItem> {
    // New aircraft get no performance rows. From this screen they reach performance through
    // onClickNext instead.
    if(isNewAircraft) return emptyList()
    val perfSection = Section(R.string.aircraft_detail_section_performance)
    // The id PROFILES_SCREEN_TAG is the tag that showPerfProfilesFragment checks for.
    val perfProfile = NavigationItem(id = PROFILES_SCREEN_TAG,
        title = R.string.performance_profiles) {
      router.showPerformanceListFragment(aircraftUuid)
    }

    return listOf(perfSection, perfProfile)
  }

  private fun buildFuelSection(): List<ListItem> {
    val fuelSection = mutableListOf<ListItem>(Section(R.string.aircraft_detail_section_fuel))

    // The unit label follows the builder's fuel unit. Changing that unit refreshes the list, so
    // the label updates.
    val maximumFuel = TextFieldItem(title = R.string.fuel_maximum,
        value = builder.getFuelMax()?.toString(),
        unit = context.getString(builder.getUnitFuel().abbreviation),
        listener = {
          builder.setFuelMax(it?.toInt())
          onChangedAircraftDetail()
        })
    val fuelTypes = TextFieldItem(title = R.string.fuel_type,
        value = toDisplay(builder.getFuelType())) {
      onClickShowFuelTypeDialog()
    }

    val fuelUsedStartToTakeoff = TextFieldItem(title = R.string.fuel_start_taxi_takeoff,
        value = builder.getFuelStart()?.toString(),
        unit = context.getString(builder.getUnitFuel().abbreviation),
        listener = {
          builder.setFuelStart(it?.toInt())
          onChangedAircraftDetail()
        })

    fuelSection.add(TwoTextFieldItem(
        leftTextField = maximumFuel, leftInputStrategy = digitEditTextStrategy,
        rightTextField = fuelTypes, rightInputStrategy = spinnerStrategy
    ))
    fuelSection.add(OneTextFieldItem(fuelUsedStartToTakeoff, inputStrategy = digitEditTextStrategy))

    return fuelSection
  }

  private fun buildAltitudeSection(): List<ListItem> {
    val altitudeSection = mutableListOf<ListItem>(Section(R.string.aircraft_detail_section_altitude))

    // Both altitude labels follow the vertical distance unit. The ceiling uses
    // maximumAltitudeStrategy instead of the plain digit strategy.
    val cruiseAltitude = TextFieldItem(title = R.string.default_cruise_altitude,
        value = builder.getCruiseAltitude()?.toString(),
        unit = context.getString(builder.getUnitVerticalDistance().displayRes),
        listener = {
          builder.setCruiseAltitude(it?.toInt())
          onChangedAircraftDetail()
        })
    val ceiling = TextFieldItem(title = R.string.maximum_ceiling,
        value = builder.getMaxCeiling()?.toString(),
        unit = context.getString(builder.getUnitVerticalDistance().displayRes),
        listener = {
          builder.setMaxCeiling(it?.toInt())
          onChangedAircraftDetail()
        })

    altitudeSection.add(TwoTextFieldItem(
        leftTextField = cruiseAltitude, leftInputStrategy = digitEditTextStrategy,
        rightTextField = ceiling, rightInputStrategy = maximumAltitudeStrategy)
    )

    return altitudeSection
  }

  private fun buildUnitSection(): List<ListItem> {
    val unitSection = mutableListOf<ListItem>(Section(R.string.aircraft_detail_section_units))

    val unitAirspeed = TextFieldItem(title = R.string.unit_airspeed,
        value = toDisplayUnit(builder.getUnitAirspeed())) {
      // enumConstants lists every constant in declaration order, with the current unit checked.
      // The picked tag's string is resolved by name, a null result keeps the old unit, and the
      // list refreshes either way.
      val items = SpeedUnits::class.java.enumConstants?.toList() ?: emptyList()
      val checked = buildSingleCheckList(items, builder.getUnitAirspeed()) { item, checked -> toCheckableUnit(item, checked) }
      viewState.showSingleChoiceDialog(R.string.unit_airspeed, checked, {
        val tag = it.getTag()
        val unit = enumValueOrNull<SpeedUnits>(tag)
        unit?.let { builder.setUnitAirspeed(unit) }
        onChangedAircraftDetail(true)
      })
    }
    val unitVerticalAirspeed = TextFieldItem(title = R.string.unit_vertical_airspeed,
        value = toDisplayUnit(builder.getUnitVerticalAirspeed())) {
      val items = VerticalAirspeedUnit::class.java.enumConstants?.toList() ?: emptyList()
      val checked = buildSingleCheckList(items, builder.getUnitVerticalAirspeed()) { item, checked -> toCheckableUnit(item, checked) }
      viewState.showSingleChoiceDialog(R.string.unit_vertical_airspeed, checked, {
        val tag = it.getTag()
        val unit = enumValueOrNull<VerticalAirspeedUnit>(tag)
        unit?.let { builder.setUnitVerticalAirspeed(unit) }
        onChangedAircraftDetail(true)
      })
    }
    val unitDistance = TextFieldItem(title = R.string.unit_distance,
        value = toDisplayUnit(builder.getUnitDistance())) {
      val items = LengthUnit::class.java.enumConstants?.toList() ?: emptyList()
      val checked = buildSingleCheckList(items, builder.getUnitDistance()) { item, checked -> toCheckableUnit(item, checked) }
      viewState.showSingleChoiceDialog(R.string.unit_distance, checked, {
        val tag = it.getTag()
        val unit = enumValueOrNull<LengthUnit>(tag)
        unit?.let { builder.setUnitDistance(unit) }
        onChangedAircraftDetail(true)
      })
    }
    val unitVerticalDistance = TextFieldItem(title = R.string.unit_vertical_distance,
        value = toDisplayUnit(builder.getUnitVerticalDistance())) {
      val items = AltitudeUnits::class.java.enumConstants?.toList() ?: emptyList()
      val checked = buildSingleCheckList(items, builder.getUnitVerticalDistance()) { item, checked -> toCheckableUnit(item, checked) }
      viewState.showSingleChoiceDialog(R.string.unit_vertical_distance, checked, {
        val tag = it.getTag()
        val unit = enumValueOrNull<AltitudeUnits>(tag)
        unit?.let { builder.setUnitVerticalDistance(unit) }
        onChangedAircraftDetail(true)
      })
    }
    val unitFuel = TextFieldItem(title = R.string.unit_fuel,
        value = toDisplayUnit(builder.getUnitFuel())) {
      val items = FuelUnit::class.java.enumConstants?.toList() ?: emptyList()
      val checked = buildSingleCheckList(items, builder.getUnitFuel()) { item, checked -> toCheckableUnit(item, checked) }
      viewState.showSingleChoiceDialog(R.string.unit_fuel, checked, {
        val tag = it.getTag()
        val unit = enumValueOrNull<FuelUnit>(tag)
        unit?.let { builder.setUnitFuel(unit) }
        onChangedAircraftDetail(true)
      })
    }
    val unitFuelConsumption = TextFieldItem(title = R.string.unit_fuel_consumption,
        value = toDisplayUnit(builder.getUnitFuelConsumption())) {
      val items = FuelConsumptionUnit::class.java.enumConstants?.toList() ?: emptyList()
      val checked = buildSingleCheckList(items, builder.getUnitFuelConsumption()) { item, checked -> toCheckableUnit(item, checked) }
      viewState.showSingleChoiceDialog(R.string.unit_fuel_consumption, checked, {
        val tag = it.getTag()
        val unit = enumValueOrNull<FuelConsumptionUnit>(tag)
        unit?.let { builder.setUnitFuelConsumption(unit) }
        onChangedAircraftDetail(true)
      })
    }

    // The unit rows are laid out as three pairs: airspeed, distance and fuel on the left, each
    // beside its vertical or consumption counterpart.
    unitSection.add(TwoTextFieldItem(
        unitAirspeed, spinnerStrategy, unitVerticalAirspeed, spinnerStrategy))
    unitSection.add(TwoTextFieldItem(
        unitDistance, spinnerStrategy, unitVerticalDistance, spinnerStrategy))
    unitSection.add(TwoTextFieldItem(
        unitFuel, spinnerStrategy, unitFuelConsumption, spinnerStrategy))

    return unitSection
  }

  private fun onClickShowWakeCategoryDialog() {
    // A single-choice dialog over all wake categories. An unresolved tag keeps the current
    // category.
    val items = WakeCategory::class.java.enumConstants?.toList() ?: emptyList()
    val checked = buildSingleCheckList(items, builder.getWakeCategory()) { item, checked -> toCheckable(item, checked) }
    viewState.showSingleChoiceDialog(R.string.aircraft_category, checked, {
      val tag = it.getTag()
      val category = enumValueOrNull<WakeCategory>(tag)
      category?.let { builder.setWakeCategory(category) }
      onChangedAircraftDetail(true)
    })
  }

  private fun onClickShowColorDialog() {
    val items = AircraftColor::class.java.enumConstants?.toList() ?: emptyList()
    // Every checked tag is resolved and any unknown names are dropped. The whole color list is
    // replaced, so clearing every box stores an empty list.
    val checked = buildMultiCheckList(items, builder.getColor()) { item, checked -> toCheckableColor(item, checked) }
    viewState.showMultiChoiceDialog(R.string.aircraft_color, checked, {
      val colors = it.getTags().map { enumValueOrNull<AircraftColor>(it) }
              .filterNotNull()
      builder.setAircraftColor(colors)
      onChangedAircraftDetail(true)
    })
  }

  private fun onClickShowFuelTypeDialog() {
    // Works like the color dialog, so the selection replaces the builder's fuel types entirely.
    val items = FuelType::class.java.enumConstants?.toList() ?: emptyList()
    val checked = buildMultiCheckList(items, builder.getFuelType()) { item, checked -> toCheckable(item, checked) }
    viewState.showMultiChoiceDialog(R.string.fuel_type, checked, {
      val fuelTypes = it.getTags().map { enumValueOrNull<FuelType>(it) }
              .filterNotNull()
      builder.setFuelType(fuelTypes)
      onChangedAircraftDetail(true)
    })
  }
  //endregion

  //region built list of items to multi- or single-select from the list
  private fun <T, K : CheckableItem> buildSingleCheckList(
          items: Collection<T>,
          checked: T,
          transform: (T, Boolean) -> K
  ): List<CheckableItem> = buildCheckList(items, listOf(checked), transform)

  private fun <T, K : CheckableItem> buildMultiCheckList(
          items: Collection<T>,
          checked: Collection<T>,
          transform: (T, Boolean) -> K
  ): List<CheckableItem> = buildCheckList(items, checked, transform)

  /**
   * Each item is transformed with a flag telling whether it is in checked. For example, items [A,
   * B, C] with checked [B] give [A unchecked, B checked, C unchecked].
   */
  private fun <T, K : CheckableItem> buildCheckList(
          items: Collection<T>,
          checked: Collection<T>,
          transform: (T, Boolean) -> K
  ): List<CheckableItem> =
          items.asSequence()
                  .map { transform(it, checked.contains(it)) }
                  .toList()

  /**
   * The description is the item's toString with underscores turned into spaces.
   */
  private fun toCheckable(item: DisplayableEnum, checked: Boolean): CheckableItem =
          ChoiceItem(tag = item, isChecked = checked, name = item.displayRes,
                  description = item.toString().replace("_", " "))

  /**
   * Unit choices carry only the display name, with no description.
   */
  internal fun toCheckableUnit(item: DisplayableEnum, checked: Boolean): CheckableItem =
          ChoiceItem(tag = item, isChecked = checked, name = item.displayRes)

  private fun toCheckableColor(item: AircraftColor, checked: Boolean): CheckableItem =
          ColorItem(tag = item, name = item.displayRes, colorRes = item.colorRes, isChecked = checked)
  //endregion

  //region for convert object to display
  private fun <T> toDisplay(value: T): String =
          value.toString().replace("_", " ")

  /**
   * Turns underscores into slashes, so a constant printing as FT_MIN shows as "FT/MIN".
   */
  private fun <T> toDisplayUnit(value: T): String =
          value.toString().replace("_", "/")

  /**
   * Each element's string, with underscores turned into spaces, is joined by ", ", and an empty
   * list gives "".
   */
  private fun <T> toDisplay(list: List<T>): String =
          list.joinToString(transform = { toDisplay(it.toString()) })
  //endregion

  private fun List<CheckableItem>.getTag(): String? =
          firstOrNull()?.tag?.toString()

  /**
   * Single-choice callbacks read only the first item's tag, which is null for an empty list.
   * Multi-choice callbacks read every non-null tag.
   */
  private fun List<CheckableItem>.getTags(): List<String> =
          mapNotNull { it.tag?.toString() }

  companion object {
    /**
     * This tag is shared by the performance NavigationItem id and the check in
     * showPerfProfilesFragment.
     */
    private const val PROFILES_SCREEN_TAG = "PROFILES_SCREEN_TAG"
  }
}

// Resolves an enum constant by name, null when the name is null or unknown
private inline fun <reified T : Enum<T>> enumValueOrNull(name: String?): T? =
        try {
          // Enum.valueOf throws IllegalArgumentException for an unknown name and
          // NullPointerException for null, and the catch below maps both to null.
          java.lang.Enum.valueOf(T::class.java, name)
        } catch (e: Exception) {
          null
        }

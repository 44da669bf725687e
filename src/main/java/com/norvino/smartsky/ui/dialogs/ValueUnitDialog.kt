package com.norvino.smartsky.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.models.profile.DisplayableEnum
import com.norvino.smartsky.models.profile.fuel.FuelConsumption
import com.norvino.smartsky.models.profile.fuel.FuelConsumptionUnit
import com.norvino.smartsky.models.profile.fuel.FuelUnit
import com.norvino.smartsky.models.profile.fuel.FuelVolume
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.SpeedUnits
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog

/**
 * Asks for one or more whole values, each with its unit. Save hands one Result per field, in the
 * order of the fields, to the callback; an empty field gives 0. The arguments are not kept in a
 * Bundle, so only the factory functions below create this dialog, and one restored from saved
 * state closes at once.
 */
class ValueUnitDialog private constructor(
    private val fields: List<Field>,
    private val onSave: (List<Result>) -> Unit
) : BaseDialogFragment() {

    /**
     * tag names the field the value belongs to; unit is one of the field's unit constants.
     */
    class Result(val tag: String, val value: Int, val unit: Any)

    private class Field(
        val tag: String,
        @StringRes val title: Int,
        val value: Int,
        val units: List<DisplayableEnum>,
        val unit: DisplayableEnum
    )

    private val inputs = mutableListOf<Pair<EditText, Spinner>>()

    /**
     * The one the framework calls when it restores the dialog after the app was ended.
     */
    constructor() : this(emptyList(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields and the callback went with the ended app.
        if (savedInstanceState != null) dismiss()
    }

    override fun fragmentLayout(): Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomAlertDialog.Builder(context, R.style.AlertDialogStyle)
            .setView(createView())
            .setPositiveButton(R.string.save) { _, _ -> onSave(readResults()) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    private fun createView(): ViewGroup {
        val context = context
        val padding = DisplayUtils.convertDpToPx(16f)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, 0)
        }
        inputs.clear()
        fields.forEach { field ->
            root.addView(TextView(context).apply {
                setText(field.title)
                setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary))
            })
            val editText = EditText(context).apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                // 0 stands for no value, so the field starts empty.
                setText(if (field.value != 0) field.value.toString() else "")
                setSelection(text.length)
            }
            val spinner = Spinner(context).apply {
                adapter = ArrayAdapter(
                    context,
                    android.R.layout.simple_spinner_item,
                    field.units.map { context.getString(it.displayRes) }
                ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
                setSelection(field.units.indexOf(field.unit).coerceAtLeast(0))
            }
            root.addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(editText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(spinner, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            })
            inputs += editText to spinner
        }
        return root
    }

    /**
     * Text that is not a whole number counts as empty.
     */
    private fun readResults(): List<Result> = fields.mapIndexed { index, field ->
        val (editText, spinner) = inputs[index]
        val value = editText.text.toString().trim().toIntOrNull() ?: 0
        val unit = field.units.getOrNull(spinner.selectedItemPosition) ?: field.unit
        Result(field.tag, value, unit)
    }

    companion object {

        fun createSpeedDialog(airspeed: Int, unit: SpeedUnits, onSave: (List<Result>) -> Unit): ValueUnitDialog =
            ValueUnitDialog(
                listOf(Field("airspeed", R.string.cruise_airspeed, airspeed, SpeedUnits.values().toList(), unit)),
                onSave
            )

        fun createAltitudeDialog(altitude: Int, unit: AltitudeUnits, onSave: (List<Result>) -> Unit): ValueUnitDialog =
            ValueUnitDialog(
                listOf(Field("altitude", R.string.altitude, altitude, AltitudeUnits.values().toList(), unit)),
                onSave
            )

        /**
         * Missing values start empty, in litres and litres per hour.
         */
        fun createFuelDialog(max: FuelVolume?, consumption: FuelConsumption?, onSave: (List<Result>) -> Unit): ValueUnitDialog =
            ValueUnitDialog(
                listOf(
                    Field("fuel_volume", R.string.fuel_maximum, max?.value ?: 0,
                        FuelUnit.values().toList(), max?.uom ?: FuelUnit.L),
                    Field("fuel_consumption", R.string.cruise_fuel_consumption, consumption?.value ?: 0,
                        FuelConsumptionUnit.values().toList(), consumption?.uom ?: FuelConsumptionUnit.L_H)
                ),
                onSave
            )
    }
}

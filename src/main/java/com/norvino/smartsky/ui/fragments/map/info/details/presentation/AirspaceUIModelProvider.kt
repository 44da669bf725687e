/*
 * Turns an AirspaceInfo into the strings shown on an airspace details card: a title, a localized
 * type label, a formatted vertical volume and a description. Airspace types in restrictedAreaType
 * take a separate path in both getTitle and getDescription. In getTitle they are named by
 * designator, name or NOTAM number rather than by their type. In getDescription they get an extra
 * type line and a coloured active/inactive line. Meteorological zones are described by their
 * service kind instead of their volume. Resources are read from the given Context on every access.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.norvino.smartsky.R
import com.norvino.smartsky.extensions.android.getColorCompat
import com.norvino.smartsky.extensions.navdata.format
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceType
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceVolume
import com.norvino.smartsky.models.navdata.aeronautical.properties.ServiceInformationType

import java.util.Locale

class AirspaceUIModelProvider(private val context: Context) {

    private val resources: Resources get() = context.resources

    /**
     * Types handled as restricted areas; both getTitle and getDescription check membership here,
     * so adding a type changes the title and the description together.
     */
    private val restrictedAreaType by lazy {
        listOf(
            AirspaceType.RESTRICTED,
            AirspaceType.PROHIBITED,
            AirspaceType.DANGEROUS,
            AirspaceType.WARNING,
            AirspaceType.ALERT,
            AirspaceType.NOTAM,
            AirspaceType.TRAINING
        )
    }

    fun getTitle(airspaceInfo: AirspaceInfo): CharSequence {
        // Restricted areas prefer "designator name", then the designator alone, then the related
        // NOTAM number; with none of these the call throws IllegalStateException.
        if (restrictedAreaType.contains(airspaceInfo.type)) {
            return (airspaceInfo.designator?.let { designator ->
                airspaceInfo.name?.let { name ->
                    return@let "$designator $name"
                } ?: designator
            } ?: airspaceInfo.relatedNotam?.number ?: throw IllegalStateException())
        }

        // Other types build "<type> <short name> (<designator>)", and each part is skipped when
        // its value is null.
        val builder = StringBuilder()

        val typeString = airspaceInfo.type?.let { type -> getAirspaceTypeString(type) }
        typeString?.let(builder::append)

        // The name is shown without the type, which is already in front of it
        airspaceInfo.name?.let { name ->
            val shortName = airspaceInfo.type?.let { type ->
                typeString?.let { name.replace(type.name, "").replace(it, "") }
            } ?: name
            builder.append(' ').append(shortName.trim())
        }
        airspaceInfo.designator?.let { builder.append(" ").append("($it)") }

        // The final trim drops the leading space left when no type string was appended.
        return builder.toString().trim()
    }

    /**
     * MDP and VMDP share one label; types without a branch fall back to their raw enum name.
     */
    fun getAirspaceTypeString(type: AirspaceType): String = when (type) {
        AirspaceType.FIR -> resources.getString(R.string.fir)
        AirspaceType.MDP, AirspaceType.VMDP -> resources.getString(R.string.mdp)
        AirspaceType.KDP -> resources.getString(R.string.kdp)
        AirspaceType.SECTOR -> resources.getString(R.string.sector)
        AirspaceType.MET -> resources.getString(R.string.meteo_zone)
        AirspaceType.RESTRICTED -> resources.getString(R.string.restricted_area)
        AirspaceType.DANGEROUS -> resources.getString(R.string.dangerous_area)
        AirspaceType.PROHIBITED -> resources.getString(R.string.prohibited_area)
        AirspaceType.WARNING -> resources.getString(R.string.warning_area)
        AirspaceType.ALERT -> resources.getString(R.string.alert_area)
        AirspaceType.TRAINING -> resources.getString(R.string.training_area)
        AirspaceType.NOTAM -> resources.getString(R.string.temporary_restricted_area)
        else -> type.name
    }

    fun getAirspaceVolumeFormatted(airspaceVolume: AirspaceVolume?): String =
        airspaceVolume.format(resources)

    /**
     * For MET zones the description is only the service label; for all other types it starts with
     * the formatted airspace volume.
     */
    fun getDescription(airspaceInfo: AirspaceInfo): CharSequence =
        when (airspaceInfo.type) {
            AirspaceType.MET -> getServiceFormatted(airspaceInfo.service)
            else -> {
                val description = getAirspaceVolumeFormatted(airspaceInfo.airspaceVolume)

                SpannableStringBuilder(description).apply {
                    if (restrictedAreaType.contains(airspaceInfo.type)) {
                        airspaceInfo.type?.let { type ->
                            append('\n').append(getAirspaceTypeString(type))
                        }

                        // The when has only true and false branches, so isActive() is used as a
                        // non-null Boolean; true selects the alert colour and false the inactive
                        // colour.
                        val (stringId, colorId) = when (airspaceInfo.isActive()) {
                            true -> R.string.restricted_area_active to R.color.text_color_alert
                            false -> R.string.restricted_area_inactive to R.color.text_inactive
                        }

                        // The span covers the whole uppercased status text, and
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text
                        // appended after it.
                        append('\n').append (
                            resources.getString(stringId)
                                .uppercase(Locale.getDefault())
                                .let(::SpannableString)
                                .apply {
                                    setSpan(
                                        ForegroundColorSpan(context.getColorCompat(colorId)),
                                        0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                })
                    }
                }
            }
        }

    /**
     * The when has no else branch, so a new ServiceInformationType constant will not compile until
     * it gets a branch here; null gives the literal "UnknownType".
     */
    fun getServiceFormatted(service: ServiceInformationType?): String = when (service) {
        ServiceInformationType.METAR -> resources.getString(R.string.service_metar)

        ServiceInformationType.RAF -> resources.getString(R.string.service_raf)

        ServiceInformationType.TAF -> resources.getString(R.string.service_taf)

        null -> "UnknownType"
    }
}

/*
 * Builds the details panel for a navaid. The title and subtitle come straight from the NavaidInfo
 * passed in. The detail rows come from a fuller record loaded through NavaidRepository by the
 * navaid's uuid when the first view attaches. That record is turned into list items inside an
 * RxJava Single and sent to the view with setDetails. The subscription is handed to
 * disposeOnDestroy.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import android.content.Context
import android.content.res.Resources

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.navdata.aeronautical.displayable.NavaidInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.NavaidType
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.PropertyValueItem
import com.norvino.smartsky.utils.GeoUtils

import io.reactivex.Single

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import javax.inject.Inject

@InjectViewState
class NavaidDetailsPresenter(
        private val navaidInfo: NavaidInfo
) : PointFeatureDetailsPresenter(navaidInfo) {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var navaidRepository: NavaidRepository

    @Inject
    lateinit var resources: Resources

    init {
        SmartSkyApp.getMapComponent().inject(this)
    }

    override fun getTitle(): CharSequence =
        getTitle(navaidInfo)

    override fun getDescription(): CharSequence =
        getSubtitle(navaidInfo)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A null record is turned into an exception, so the Single fails and the empty error
        // consumer leaves the view without details. No scheduler is set, so the lookup runs on the
        // thread that calls subscribe.
        Single.fromCallable { navaidRepository.getDetails(navaidInfo.uuid) ?: throw IllegalStateException() }
                .map { navaid ->
                    val details = mutableListOf<ListItem>()
                    details.add(Section(R.string.information))
                    details.add(PropertyValueItem(propertyRes = R.string.type, value = getDisplayType(navaid.type)))
                    // The channel is shown only when there is no frequency
                    navaid.frequencyValue?.let { details.add(PropertyValueItem(propertyRes = R.string.frequency, value = String.format(Locale.US, "%.1f", it))) }
                            ?: navaid.channel?.let { details.add(PropertyValueItem(propertyRes = R.string.channel, value = it)) }
                    // The order of the add calls is the order of the rows shown, and optional rows
                    // such as elevation are simply left out when null.
                    details.add(PropertyValueItem(propertyRes = R.string.magnetic_variation, value = GeoUtils.getMagneticDeclinationFormatted(navaid.coordinates)))
                    navaid.elevation?.let { details.add(PropertyValueItem(propertyRes = R.string.elevation, value = it.toString())) }
                    navaid.coordinates.let { details.add(PropertyValueItem(propertyRes = R.string.coordinates, value = it.toString())) }

                    details
                }
                .subscribe({ viewState.setDetails(it) }, { })
                .disposeOnDestroy()
    }

    /**
     * Joins the designator and the optional name with a space and trims the result. For example,
     * designator "ABC" with no name gives "ABC".
     */
    private fun getTitle(info: NavaidInfo): String {
        val sb = StringBuilder(info.designator)
        info.name?.run { sb.append(' ').append(this) }
        return sb.trim().toString()
    }

    /**
     * RSNN gets a fixed label, and every other type shows its enum name with underscores turned
     * into slashes, so a name "A_B" becomes "A/B".
     */
    private fun getDisplayType(type: NavaidType): String {
        return when (type) {
            NavaidType.RSNN -> "РСБН"
            else -> type.name.replace("_", "/")
        }
    }

    /**
     * The type is read from the presenter's navaidInfo, while frequency and channel come from the
     * argument. Unlike the details rows, both frequency and channel are appended when present. The
     * frequency uses pattern "0.#", so 114.0 shows as "114" here but as "114.0" in the details
     * row.
     */
    private fun getSubtitle(subtitle: NavaidInfo): String {

        val type = getDisplayType(navaidInfo.type)

        val sb = StringBuilder(type)
        subtitle.frequencyValue?.run {
            sb.append(' ').append(DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(this.toDouble()))
        }
        subtitle.channel?.run { sb.append(' ').append(this) }
        return sb.trim().toString()
    }
}

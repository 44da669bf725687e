/*
 * Builds the meteo screen's presenter and remote data source, passing in the airport code and mode
 * from the MeteoParams the module is created with. Both providers are MeteoScope, so within one
 * subcomponent each is created once and shared.
 */
package com.norvino.smartsky.dagger.map.meteo

import android.content.Context

import com.norvino.smartsky.network.baiservices.MeteoApi
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoParams
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoPresenter
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoRemoteDataSource
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoRemoteDataSourceImpl
import com.norvino.smartsky.utils.TimeUtils

import dagger.Module
import dagger.Provides

import java.text.SimpleDateFormat
import java.util.Locale

@Module
class MeteoModule(val params: MeteoParams) {

    /**
     * Formats timestamps in UTC rather than the device's time zone, while month names follow the
     * default locale; the module owns both formatters and hands them to the presenter it builds.
     */
    private val dateFormat = SimpleDateFormat("dd MMM y HH:mm 'UTC'", Locale.getDefault()).apply {
        timeZone = TimeUtils.utcTimeZone
    }

    private val timeFormat = SimpleDateFormat("HH:mm 'UTC'", Locale.getDefault()).apply {
        timeZone = TimeUtils.utcTimeZone
    }

    @MeteoScope
    @Provides
    fun provideMeteoRemoteDataSource(meteoApi: MeteoApi): MeteoRemoteDataSource {
        return MeteoRemoteDataSourceImpl(meteoApi)
    }

    @MeteoScope
    @Provides
    fun provideMeteoPresenter(
        context: Context,
        meteoRemoteDataSource: MeteoRemoteDataSource
    ): MeteoPresenter {
        return MeteoPresenter(
            context = context,
            meteoRemoteDataSource = meteoRemoteDataSource,
            icaoCode = params.icaoCode,
            mode = params.mode,
            dateFormat = dateFormat,
            timeFormat = timeFormat
        )
    }
}

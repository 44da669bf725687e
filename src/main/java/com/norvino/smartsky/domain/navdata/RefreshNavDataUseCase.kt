/*
 * Defines an operation that fetches fresh navigation data and returns the stored record.
 */
package com.norvino.smartsky.domain.navdata

import com.norvino.smartsky.data.navdata.NavData

import io.reactivex.Single

interface RefreshNavDataUseCase {
    operator fun invoke(): Single<NavData>
}

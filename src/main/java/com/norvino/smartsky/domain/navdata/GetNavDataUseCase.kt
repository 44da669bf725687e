/*
 * Defines an operation that yields the current navigation data as one value.
 */
package com.norvino.smartsky.domain.navdata

import com.norvino.smartsky.data.navdata.NavData

import io.reactivex.Single

interface GetNavDataUseCase {
    operator fun invoke(): Single<NavData>
}

/*
 * Contract for deleting a downloaded airport by its uuid, as a Completable.
 */
package com.norvino.smartsky.domain.airport

import io.reactivex.Completable

interface DeleteAirportUseCase {

    operator fun invoke(uuid: String): Completable

}

/*
 * Contract for syncing airports, completing when the sync is done.
 */
package com.norvino.smartsky.domain.airport

import io.reactivex.Completable

interface SyncAirportsUseCase {

    operator fun invoke(): Completable

}

/*
 * Defines an operation that removes navigation data and signals completion.
 */
package com.norvino.smartsky.domain.navdata

import io.reactivex.Completable

interface DeleteNavDataUseCase {
    operator fun invoke(): Completable
}
